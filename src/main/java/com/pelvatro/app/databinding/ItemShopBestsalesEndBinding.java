/*
 * Wraps the item_shop_bestsales_end layout, which has no child views to bind. The root
 * MaterialCardView is the only reference, returned by getRoot and also held as
 * itemShopBestSalesEndMCard.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemShopBestsalesEndBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemShopBestSalesEndMCard;

  private ItemShopBestsalesEndBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemShopBestSalesEndMCard) {
    this.rootView = rootView;
    this.itemShopBestSalesEndMCard = itemShopBestSalesEndMCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBestsalesEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBestsalesEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_bestsales_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBestsalesEndBinding bind(@NonNull View rootView) {
    // No child lookup is done, so this null test is the only check. It throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same root object. A root of any other type throws
    // ClassCastException here.
    MaterialCardView itemShopBestSalesEndMCard = (MaterialCardView) rootView;

    return new ItemShopBestsalesEndBinding((MaterialCardView) rootView, itemShopBestSalesEndMCard);
  }
}
