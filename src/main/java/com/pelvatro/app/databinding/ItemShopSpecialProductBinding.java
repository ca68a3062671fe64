/*
 * Wraps the inflated item_shop_special_product layout, whose root is a CardView, and keeps typed
 * references to nine child views plus the root itself, so callers skip repeated lookups. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds each required child
 * by ID and builds the instance through the private constructor. bind can also be called on a view
 * inflated elsewhere. All fields are final and set once, so a binding stays tied to the view tree
 * it was built from.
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

public final class ItemShopSpecialProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView itemShopDiscountedTxtDiscountBadge;

  @NonNull
  public final TextView itemShopDiscountedTxtMainPrice;

  @NonNull
  public final TextView itemShopDiscountedTxtPrice;

  @NonNull
  public final AppCompatImageView itemSpecialProductAImgBookmark;

  /**
   * Not found by search: bind fills this by casting the root view, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final CardView itemSpecialProductCard;

  @NonNull
  public final ImageView itemSpecialProductImg;

  @NonNull
  public final TextView itemSpecialProductTxtName;

  @NonNull
  public final AppCompatImageView tomans;

  @NonNull
  public final TextView txt;

  private ItemShopSpecialProductBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView itemShopDiscountedTxtDiscountBadge,
      @NonNull TextView itemShopDiscountedTxtMainPrice,
      @NonNull TextView itemShopDiscountedTxtPrice,
      @NonNull AppCompatImageView itemSpecialProductAImgBookmark,
      @NonNull CardView itemSpecialProductCard, @NonNull ImageView itemSpecialProductImg,
      @NonNull TextView itemSpecialProductTxtName, @NonNull AppCompatImageView tomans,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.itemShopDiscountedTxtDiscountBadge = itemShopDiscountedTxtDiscountBadge;
    this.itemShopDiscountedTxtMainPrice = itemShopDiscountedTxtMainPrice;
    this.itemShopDiscountedTxtPrice = itemShopDiscountedTxtPrice;
    this.itemSpecialProductAImgBookmark = itemSpecialProductAImgBookmark;
    this.itemSpecialProductCard = itemSpecialProductCard;
    this.itemSpecialProductImg = itemSpecialProductImg;
    this.itemSpecialProductTxtName = itemSpecialProductTxtName;
    this.tomans = tomans;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSpecialProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSpecialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left to the addView below, so bind sees the same root either way. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_shop_special_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSpecialProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labeled block leaves id
    // naming the first child that was not found. Lookups run in a fixed order, so a later missing
    // view is reported only when every earlier one exists.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      id = R.id.itemShopDiscounted_txt_price;
      TextView itemShopDiscountedTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDiscountedTxtPrice == null) {
        break missingId;
      }

      id = R.id.itemSpecialProduct_aImg_bookmark;
      AppCompatImageView itemSpecialProductAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialProductAImgBookmark == null) {
        break missingId;
      }

      // No lookup here: the root supplies this field. The cast throws ClassCastException if bind
      // receives a view that is not a CardView.
      CardView itemSpecialProductCard = (CardView) rootView;

      id = R.id.itemSpecialProduct_img;
      ImageView itemSpecialProductImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialProductImg == null) {
        break missingId;
      }

      id = R.id.itemSpecialProduct_txt_name;
      TextView itemSpecialProductTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialProductTxtName == null) {
        break missingId;
      }

      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ItemShopSpecialProductBinding((CardView) rootView, card,
          itemShopDiscountedTxtDiscountBadge, itemShopDiscountedTxtMainPrice,
          itemShopDiscountedTxtPrice, itemSpecialProductAImgBookmark, itemSpecialProductCard,
          itemSpecialProductImg, itemSpecialProductTxtName, tomans, txt);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string. For example, a layout lacking the tomans image reports that ID
    // once the seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
