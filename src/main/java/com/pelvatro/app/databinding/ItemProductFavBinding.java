/*
 * Binds the item_product_fav layout: the same CardView-rooted product card as the plain product
 * binding, plus an AppCompatImageView under its own bookmark id. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and pass it to bind. bind searches for
 * the required children in a fixed order and builds the holder only when all are found. A missing
 * child ends the lookups at once with an exception naming it.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemProductFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a descendant found by R.id.card, not the root; the root is exposed separately as
   * itemProductCard.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The only child this binding has that the plain product binding lacks.
   */
  @NonNull
  public final AppCompatImageView itemProductAImgBookmark;

  /**
   * Same object as the private rootView, obtained by casting the root.
   */
  @NonNull
  public final CardView itemProductCard;

  @NonNull
  public final ImageView itemProductImg;

  @NonNull
  public final TextView itemProductTxtBrand;

  @NonNull
  public final TextView itemProductTxtName;

  private ItemProductFavBinding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemProductAImgBookmark,
      @NonNull CardView itemProductCard, @NonNull ImageView itemProductImg,
      @NonNull TextView itemProductTxtBrand, @NonNull TextView itemProductTxtName) {
    this.rootView = rootView;
    this.card = card;
    this.itemProductAImgBookmark = itemProductAImgBookmark;
    this.itemProductCard = itemProductCard;
    this.itemProductImg = itemProductImg;
    this.itemProductTxtBrand = itemProductTxtBrand;
    this.itemProductTxtName = itemProductTxtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no container layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does it, so bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.item_product_fav, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFavBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id tracks the lookup in progress, so the exception below names the first child found
    // missing.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This lookup comes before the root cast, so a missing bookmark view is reported even if the
      // root is not a CardView.
      id = R.id.itemProduct_aImg_bookmark;
      AppCompatImageView itemProductAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemProductAImgBookmark == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both card and the
      // bookmark view have been found.
      CardView itemProductCard = (CardView) rootView;

      id = R.id.itemProduct_img;
      ImageView itemProductImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImg == null) {
        break missingId;
      }

      id = R.id.itemProduct_txt_brand;
      TextView itemProductTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTxtBrand == null) {
        break missingId;
      }

      id = R.id.itemProduct_txt_name;
      TextView itemProductTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTxtName == null) {
        break missingId;
      }

      // rootView and itemProductCard come from the same cast root, so they refer to one view.
      return new ItemProductFavBinding((CardView) rootView, card, itemProductAImgBookmark,
          itemProductCard, itemProductImg, itemProductTxtBrand, itemProductTxtName);
    }
    // Example: with itemProduct_aImg_bookmark missing, the loop of checks stops at it, and this
    // line reports that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
