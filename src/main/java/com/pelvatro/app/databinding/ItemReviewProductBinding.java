/*
 * Gives typed access to the item_review_product layout. Its root ConstraintLayout is exposed both
 * by getRoot and as clyt, alongside one image view and one text view found by id. inflate builds
 * the tree and passes it to bind, which throws a NullPointerException naming the first missing id.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemReviewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyt;

  @NonNull
  public final AppCompatImageView itemReviewProduct;

  @NonNull
  public final TextView txt;

  private ItemReviewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyt, @NonNull AppCompatImageView itemReviewProduct,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.clyt = clyt;
    this.itemReviewProduct = itemReviewProduct;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clyt is the root cast to ConstraintLayout, not a looked-up child. The cast runs before any
      // lookup, so a root of the wrong type throws ClassCastException first.
      ConstraintLayout clyt = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: if both views are missing, the message names
      // item_review_product.
      id = R.id.item_review_product;
      AppCompatImageView itemReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewProduct == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ItemReviewProductBinding((ConstraintLayout) rootView, clyt, itemReviewProduct,
          txt);
    }
    // id still holds the id of the failed lookup. Here it is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
