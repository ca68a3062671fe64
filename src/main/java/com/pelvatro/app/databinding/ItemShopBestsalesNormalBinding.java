/*
 * Gives typed access to the item_shop_bestsales_normal layout. Its MaterialCardView root is
 * exposed both by getRoot and as itemShopBestSalesMCard, alongside a product image, five text
 * views and the image view tomans, all found by id. inflate creates the tree from the layout and
 * hands it to bind. bind looks the children up in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a caller gets either a fully populated binding or an
 * exception.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemShopBestsalesNormalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemShopBestSalesAImgProduct;

  /**
   * Not looked up by id: bind assigns the root cast to MaterialCardView, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final MaterialCardView itemShopBestSalesMCard;

  @NonNull
  public final TextView itemShopBestSalesTxtDiscountBadge;

  @NonNull
  public final TextView itemShopBestSalesTxtMainPrice;

  @NonNull
  public final TextView itemShopBestSalesTxtName;

  @NonNull
  public final TextView itemShopBestSalesTxtPrice;

  @NonNull
  public final TextView itemShopBestSalesTxtUnavailableInStock;

  @NonNull
  public final AppCompatImageView tomans;

  /**
   * Only stores references. bind is its sole caller and does every check first.
   */
  private ItemShopBestsalesNormalBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemShopBestSalesAImgProduct,
      @NonNull MaterialCardView itemShopBestSalesMCard,
      @NonNull TextView itemShopBestSalesTxtDiscountBadge,
      @NonNull TextView itemShopBestSalesTxtMainPrice, @NonNull TextView itemShopBestSalesTxtName,
      @NonNull TextView itemShopBestSalesTxtPrice,
      @NonNull TextView itemShopBestSalesTxtUnavailableInStock,
      @NonNull AppCompatImageView tomans) {
    this.rootView = rootView;
    this.itemShopBestSalesAImgProduct = itemShopBestSalesAImgProduct;
    this.itemShopBestSalesMCard = itemShopBestSalesMCard;
    this.itemShopBestSalesTxtDiscountBadge = itemShopBestSalesTxtDiscountBadge;
    this.itemShopBestSalesTxtMainPrice = itemShopBestSalesTxtMainPrice;
    this.itemShopBestSalesTxtName = itemShopBestSalesTxtName;
    this.itemShopBestSalesTxtPrice = itemShopBestSalesTxtPrice;
    this.itemShopBestSalesTxtUnavailableInStock = itemShopBestSalesTxtUnavailableInStock;
    this.tomans = tomans;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBestsalesNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBestsalesNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params for it, while attaching
    // is done by hand in the next step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_bestsales_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBestsalesNormalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the lookup that returned null.
    int id;
    missingId: {
      // The resource ids keep underscores while the field names drop them. For example,
      // R.id.itemShopBestSales_txt_price is stored in itemShopBestSalesTxtPrice.
      id = R.id.itemShopBestSales_aImg_product;
      AppCompatImageView itemShopBestSalesAImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesAImgProduct == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only after the product image was found.
      MaterialCardView itemShopBestSalesMCard = (MaterialCardView) rootView;

      id = R.id.itemShopBestSales_txt_discountBadge;
      TextView itemShopBestSalesTxtDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesTxtDiscountBadge == null) {
        break missingId;
      }

      id = R.id.itemShopBestSales_txt_mainPrice;
      TextView itemShopBestSalesTxtMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesTxtMainPrice == null) {
        break missingId;
      }

      id = R.id.itemShopBestSales_txt_name;
      TextView itemShopBestSalesTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesTxtName == null) {
        break missingId;
      }

      id = R.id.itemShopBestSales_txt_price;
      TextView itemShopBestSalesTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesTxtPrice == null) {
        break missingId;
      }

      id = R.id.itemShopBestSales_txt_unavailableInStock;
      TextView itemShopBestSalesTxtUnavailableInStock = ViewBindings.findChildViewById(rootView, id);
      if (itemShopBestSalesTxtUnavailableInStock == null) {
        break missingId;
      }

      // tomans is the last lookup. If it alone is missing, the message names tomans even though
      // all the other views were found.
      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemShopBestSalesMCard.
      return new ItemShopBestsalesNormalBinding((MaterialCardView) rootView,
          itemShopBestSalesAImgProduct, itemShopBestSalesMCard, itemShopBestSalesTxtDiscountBadge,
          itemShopBestSalesTxtMainPrice, itemShopBestSalesTxtName, itemShopBestSalesTxtPrice,
          itemShopBestSalesTxtUnavailableInStock, tomans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
