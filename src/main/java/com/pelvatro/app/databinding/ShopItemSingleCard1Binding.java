/*
 * Gives typed access to the shop_item_single_card1 layout: one MaterialCardView and one
 * AppCompatImageView under a ConstraintLayout root. inflate delegates to bind, which finds both
 * children by id and then uses the root itself as singleCard1. A missing child ends binding with
 * an exception naming its resource.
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

public final class ShopItemSingleCard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shopItemSingleAImgCard1;

  @NonNull
  public final MaterialCardView shopItemSingleMCard1;

  @NonNull
  public final ConstraintLayout singleCard1;

  private ShopItemSingleCard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shopItemSingleAImgCard1,
      @NonNull MaterialCardView shopItemSingleMCard1, @NonNull ConstraintLayout singleCard1) {
    this.rootView = rootView;
    this.shopItemSingleAImgCard1 = shopItemSingleAImgCard1;
    this.shopItemSingleMCard1 = shopItemSingleMCard1;
    this.singleCard1 = singleCard1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemSingleCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemSingleCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root that bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.shop_item_single_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemSingleCard1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopItemSingle_aImg_card1;
      AppCompatImageView shopItemSingleAImgCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shopItemSingleAImgCard1 == null) {
        break missingId;
      }

      id = R.id.shopItemSingle_mCard1;
      MaterialCardView shopItemSingleMCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shopItemSingleMCard1 == null) {
        break missingId;
      }

      // This cast comes after both lookups, so missing children are reported before a root of the
      // wrong type causes ClassCastException.
      ConstraintLayout singleCard1 = (ConstraintLayout) rootView;

      return new ShopItemSingleCard1Binding((ConstraintLayout) rootView, shopItemSingleAImgCard1,
          shopItemSingleMCard1, singleCard1);
    }
    // id is the last id tried. For example, R.id.shopItemSingle_mCard1 when the card is absent,
    // which gives a message ending in id/shopItemSingle_mCard1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
