/*
 * Binds the item_product_old layout, a CardView root with only an image and a name TextView below
 * it. Callers inflate through either overload or bind an existing root. bind casts the root first,
 * then looks up the two required children, and throws naming the first one that is missing.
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

import com.pelvatro.app.R;

public final class ItemProductOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView; this layout has no separate inner card field.
   */
  @NonNull
  public final CardView itemProductCard;

  @NonNull
  public final ImageView itemProductImg;

  @NonNull
  public final TextView itemProductTxtName;

  private ItemProductOldBinding(@NonNull CardView rootView, @NonNull CardView itemProductCard,
      @NonNull ImageView itemProductImg, @NonNull TextView itemProductTxtName) {
    this.rootView = rootView;
    this.itemProductCard = itemProductCard;
    this.itemProductImg = itemProductImg;
    this.itemProductTxtName = itemProductTxtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params; attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_product_old, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any child is checked.
      CardView itemProductCard = (CardView) rootView;

      // id is first assigned here, before either break can run, so the error path always has an id
      // to report.
      id = R.id.itemProduct_img;
      ImageView itemProductImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImg == null) {
        break missingId;
      }

      id = R.id.itemProduct_txt_name;
      TextView itemProductTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTxtName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and itemProductCard return the same
      // view.
      return new ItemProductOldBinding((CardView) rootView, itemProductCard, itemProductImg,
          itemProductTxtName);
    }
    // Reached only when itemProduct_img or itemProduct_txt_name is absent; the message gives the
    // full resource name of the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
