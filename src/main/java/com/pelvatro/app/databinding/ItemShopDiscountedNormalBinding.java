/*
 * Gives typed access to the views of a discounted product card in the shop. The card is a
 * MaterialCardView holding a product image, name, price, main price, discount badge, stock text
 * and an image named tomans. inflate creates the layout and passes its root to bind; bind may also
 * wrap a view that was inflated elsewhere. bind resolves seven children by id in a fixed order
 * and, if any is missing, throws a NullPointerException with the resource name of the first id
 * that failed, so every field of a returned binding is non-null.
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

public final class ItemShopDiscountedNormalBinding implements ViewBinding {
  /**
   * Same view as itemShopDiscountedMCard; it is returned through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemShopDiscountedAImgProduct;

  @NonNull
  public final MaterialCardView itemShopDiscountedMCard;

  @NonNull
  public final TextView itemShopDiscountedTxtDiscountBadge;

  @NonNull
  public final TextView itemShopDiscountedTxtMainPrice;

  @NonNull
  public final TextView itemShopDiscountedTxtName;

  @NonNull
  public final TextView itemShopDiscountedTxtPrice;

  @NonNull
  public final TextView itemShopDiscountedTxtUnavailableInStock;

  @NonNull
  public final AppCompatImageView tomans;

  private ItemShopDiscountedNormalBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemShopDiscountedAImgProduct,
      @NonNull MaterialCardView itemShopDiscountedMCard,
      @NonNull TextView itemShopDiscountedTxtDiscountBadge,
      @NonNull TextView itemShopDiscountedTxtMainPrice, @NonNull TextView itemShopDiscountedTxtName,
      @NonNull TextView itemShopDiscountedTxtPrice,
      @NonNull TextView itemShopDiscountedTxtUnavailableInStock, @NonNull AppCompatImageView tomans) {
    this.rootView = rootView;
    this.itemShopDiscountedAImgProduct = itemShopDiscountedAImgProduct;
    this.itemShopDiscountedMCard = itemShopDiscountedMCard;
    this.itemShopDiscountedTxtDiscountBadge = itemShopDiscountedTxtDiscountBadge;
    this.itemShopDiscountedTxtMainPrice = itemShopDiscountedTxtMainPrice;
    this.itemShopDiscountedTxtName = itemShopDiscountedTxtName;
    this.itemShopDiscountedTxtPrice = itemShopDiscountedTxtPrice;
    this.itemShopDiscountedTxtUnavailableInStock = itemShopDiscountedTxtUnavailableInStock;
    this.tomans = tomans;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDiscountedNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDiscountedNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the card rather than the parent; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_shop_discounted_normal, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDiscountedNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in this order: product image, discount badge, main price, name, price, stock
    // text, tomans. If the name and price views are both absent, the break happens while id holds
    // itemShopDiscounted_txt_name, so that name is reported.
    missingId: {
      id = R.id.itemShopDiscounted_aImg_product;
      AppCompatImageView itemShopDiscountedAImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedAImgProduct == null) {
        break missingId;
      }

      // The card is the root itself rather than a child; the cast fails with ClassCastException
      // for any other root type.
      MaterialCardView itemShopDiscountedMCard = (MaterialCardView) rootView;

      id = R.id.itemShopDiscounted_txt_discountBadge;
      TextView itemShopDiscountedTxtDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtDiscountBadge == null) {
        break missingId;
      }

      id = R.id.itemShopDiscounted_txt_mainPrice;
      TextView itemShopDiscountedTxtMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtMainPrice == null) {
        break missingId;
      }

      id = R.id.itemShopDiscounted_txt_name;
      TextView itemShopDiscountedTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtName == null) {
        break missingId;
      }

      id = R.id.itemShopDiscounted_txt_price;
      TextView itemShopDiscountedTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtPrice == null) {
        break missingId;
      }

      id = R.id.itemShopDiscounted_txt_unavailableInStock;
      TextView itemShopDiscountedTxtUnavailableInStock = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtUnavailableInStock == null) {
        break missingId;
      }

      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      return new ItemShopDiscountedNormalBinding((MaterialCardView) rootView,
          itemShopDiscountedAImgProduct, itemShopDiscountedMCard,
          itemShopDiscountedTxtDiscountBadge, itemShopDiscountedTxtMainPrice,
          itemShopDiscountedTxtName, itemShopDiscountedTxtPrice,
          itemShopDiscountedTxtUnavailableInStock, tomans);
    }
    // Turns the numeric id into its resource name, so the message shows the id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
