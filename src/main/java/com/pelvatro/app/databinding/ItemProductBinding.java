/*
 * Binds the item_product layout, whose CardView root contains a MaterialCardView, an image and two
 * TextViews for name and brand. Callers inflate through either overload or bind an existing root.
 * bind searches for each child in a fixed order and throws a NullPointerException that names the
 * first one missing; otherwise it returns an immutable holder.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * card is a child found by R.id.card, while itemProductCard is the root itself, so the two
   * fields refer to different views.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * This is the same CardView as the private rootView, taken by casting the root rather than by an
   * id search.
   */
  @NonNull
  public final CardView itemProductCard;

  @NonNull
  public final ImageView itemProductImg;

  @NonNull
  public final TextView itemProductTxtBrand;

  @NonNull
  public final TextView itemProductTxtName;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull CardView itemProductCard, @NonNull ImageView itemProductImg,
      @NonNull TextView itemProductTxtBrand, @NonNull TextView itemProductTxtName) {
    this.rootView = rootView;
    this.card = card;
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
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Each lookup first stores its id, so a break reports the id of the child that was not found.
    missingId: {
      // This lookup runs before the cast, so a root lacking R.id.card gets the missing-view error
      // even if it is not a CardView.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast here; a non-CardView
      // root throws ClassCastException.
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

      // The root is cast again for rootView, so itemProductCard and getRoot() return the same
      // object.
      return new ItemProductBinding((CardView) rootView, card, itemProductCard, itemProductImg,
          itemProductTxtBrand, itemProductTxtName);
    }
    // Example: with the brand text absent, id is R.id.itemProduct_txt_brand, and the message gives
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
