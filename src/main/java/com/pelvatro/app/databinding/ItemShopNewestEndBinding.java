/*
 * Wraps the item_shop_newest_end layout, whose root is a single MaterialCardView with no bound
 * children. inflate builds the layout and passes the root to bind, which only checks it for null
 * and casts it, so no lookup by id can fail here.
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

public final class ItemShopNewestEndBinding implements ViewBinding {
  /**
   * Same object as itemShopNewestEndMCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemShopNewestEndMCard;

  private ItemShopNewestEndBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemShopNewestEndMCard) {
    this.rootView = rootView;
    this.itemShopNewestEndMCard = itemShopNewestEndMCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNewestEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNewestEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card itself; the optional add below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shop_newest_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNewestEndBinding bind(@NonNull View rootView) {
    // Explicit null check because no lookup would touch rootView before the cast; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the only field; a non-MaterialCardView root throws ClassCastException.
    MaterialCardView itemShopNewestEndMCard = (MaterialCardView) rootView;

    return new ItemShopNewestEndBinding((MaterialCardView) rootView, itemShopNewestEndMCard);
  }
}
