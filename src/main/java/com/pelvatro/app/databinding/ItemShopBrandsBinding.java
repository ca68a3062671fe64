/*
 * Gives typed access to the item_shop_brands layout. It holds a ConstraintLayout root returned by
 * getRoot, plus a brand image and a MaterialCardView, both found by id. inflate creates the tree
 * and passes it to bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemShopBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shopItemBrandAImg;

  /**
   * This card is a child looked up by id, not the root, which is a ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView shopItemBrandMCard;

  private ItemShopBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shopItemBrandAImg,
      @NonNull MaterialCardView shopItemBrandMCard) {
    this.rootView = rootView;
    this.shopItemBrandAImg = shopItemBrandAImg;
    this.shopItemBrandMCard = shopItemBrandMCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_shop_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the card, so if both are missing the message names
      // shopItemBrand_aImg.
      id = R.id.shopItemBrand_aImg;
      AppCompatImageView shopItemBrandAImg = ViewBindings.findChildViewById(rootView, id);
      if (shopItemBrandAImg == null) {
        break missingId;
      }

      id = R.id.shopItemBrand_mCard;
      MaterialCardView shopItemBrandMCard = ViewBindings.findChildViewById(rootView, id);
      if (shopItemBrandMCard == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups. A root of any other type throws
      // ClassCastException here.
      return new ItemShopBrandsBinding((ConstraintLayout) rootView, shopItemBrandAImg,
          shopItemBrandMCard);
    }
    // id holds the id of the lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
