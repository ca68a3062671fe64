/*
 * Gives typed access to the views of a product card in the newest section of the shop. The card is
 * a MaterialCardView with a product image, name, price, main price, discount badge, stock text and
 * an image named tomans. inflate creates the layout and forwards its root to bind; bind can also
 * wrap a view that was inflated elsewhere. bind resolves seven children by id in a fixed order and
 * throws a NullPointerException carrying the resource name of the first missing one, so a returned
 * binding never holds a null field.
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

public final class ItemShopNewestNormalBinding implements ViewBinding {
  /**
   * Same view as itemShopNewestMCard, exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemShopNewestAImgProduct;

  @NonNull
  public final MaterialCardView itemShopNewestMCard;

  @NonNull
  public final TextView itemShopNewestTxtDiscountBadge;

  @NonNull
  public final TextView itemShopNewestTxtMainPrice;

  @NonNull
  public final TextView itemShopNewestTxtName;

  @NonNull
  public final TextView itemShopNewestTxtPrice;

  @NonNull
  public final TextView itemShopNewestTxtUnavailableInStock;

  @NonNull
  public final AppCompatImageView tomans;

  private ItemShopNewestNormalBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemShopNewestAImgProduct,
      @NonNull MaterialCardView itemShopNewestMCard,
      @NonNull TextView itemShopNewestTxtDiscountBadge, @NonNull TextView itemShopNewestTxtMainPrice,
      @NonNull TextView itemShopNewestTxtName, @NonNull TextView itemShopNewestTxtPrice,
      @NonNull TextView itemShopNewestTxtUnavailableInStock, @NonNull AppCompatImageView tomans) {
    this.rootView = rootView;
    this.itemShopNewestAImgProduct = itemShopNewestAImgProduct;
    this.itemShopNewestMCard = itemShopNewestMCard;
    this.itemShopNewestTxtDiscountBadge = itemShopNewestTxtDiscountBadge;
    this.itemShopNewestTxtMainPrice = itemShopNewestTxtMainPrice;
    this.itemShopNewestTxtName = itemShopNewestTxtName;
    this.itemShopNewestTxtPrice = itemShopNewestTxtPrice;
    this.itemShopNewestTxtUnavailableInStock = itemShopNewestTxtUnavailableInStock;
    this.tomans = tomans;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNewestNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated card has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNewestNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the card rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.item_shop_newest_normal, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNewestNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Order: product image, discount badge, main price, name, price, stock text, tomans. If a
    // layout lacks both the badge and tomans, id still holds itemShopNewest_txt_discountBadge at
    // the break, and only that id is reported.
    missingId: {
      id = R.id.itemShopNewest_aImg_product;
      AppCompatImageView itemShopNewestAImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestAImgProduct == null) {
        break missingId;
      }

      // The card is the root itself, cast after the product image has been found; any other root
      // type throws ClassCastException.
      MaterialCardView itemShopNewestMCard = (MaterialCardView) rootView;

      id = R.id.itemShopNewest_txt_discountBadge;
      TextView itemShopNewestTxtDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestTxtDiscountBadge == null) {
        break missingId;
      }

      id = R.id.itemShopNewest_txt_mainPrice;
      TextView itemShopNewestTxtMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestTxtMainPrice == null) {
        break missingId;
      }

      id = R.id.itemShopNewest_txt_name;
      TextView itemShopNewestTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestTxtName == null) {
        break missingId;
      }

      id = R.id.itemShopNewest_txt_price;
      TextView itemShopNewestTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestTxtPrice == null) {
        break missingId;
      }

      id = R.id.itemShopNewest_txt_unavailableInStock;
      TextView itemShopNewestTxtUnavailableInStock = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNewestTxtUnavailableInStock == null) {
        break missingId;
      }

      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      return new ItemShopNewestNormalBinding((MaterialCardView) rootView,
          itemShopNewestAImgProduct, itemShopNewestMCard, itemShopNewestTxtDiscountBadge,
          itemShopNewestTxtMainPrice, itemShopNewestTxtName, itemShopNewestTxtPrice,
          itemShopNewestTxtUnavailableInStock, tomans);
    }
    // Produces the id's resource name for the message; this is reached only through a break, so id
    // is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
