/*
 * Gives typed access to the views of the item_shop_discounted_end layout. Its root is a
 * MaterialCardView that contains an image and a "see all" text view. inflate builds the layout and
 * hands its root to bind; bind can also be called directly on a view inflated from that layout.
 * bind looks up both children by id and reports the first one missing in a NullPointerException.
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

public final class ItemShopDiscountedEndBinding implements ViewBinding {
  /**
   * Also exposed publicly as itemShopDiscountedEndMCard; both refer to the view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgDiscounted;

  @NonNull
  public final MaterialCardView itemShopDiscountedEndMCard;

  @NonNull
  public final TextView txtSeeAll;

  private ItemShopDiscountedEndBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgDiscounted,
      @NonNull MaterialCardView itemShopDiscountedEndMCard, @NonNull TextView txtSeeAll) {
    this.rootView = rootView;
    this.imgDiscounted = imgDiscounted;
    this.itemShopDiscountedEndMCard = itemShopDiscountedEndMCard;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDiscountedEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDiscountedEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the card itself, which bind requires;
    // attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_discounted_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDiscountedEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The image is looked up before the text, so if both are absent the message names
    // imgDiscounted.
    missingId: {
      id = R.id.imgDiscounted;
      AppCompatImageView imgDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscounted == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      MaterialCardView itemShopDiscountedEndMCard = (MaterialCardView) rootView;

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      return new ItemShopDiscountedEndBinding((MaterialCardView) rootView, imgDiscounted,
          itemShopDiscountedEndMCard, txtSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
