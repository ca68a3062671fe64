/*
 * Gives typed access to the views of the item_wishlist_product layout. Calling inflate builds the
 * view tree and passes its root to bind. bind resolves nine child views by id in declaration order
 * and stops at the first one it cannot find. The root ConstraintLayout is exposed twice, as
 * getRoot() and as clytParent, so the two fields always refer to the same object.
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

public final class ItemWishlistProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgProduct;

  @NonNull
  public final ConstraintLayout clytParent;

  @NonNull
  public final AppCompatImageView imgInquiry;

  @NonNull
  public final AppCompatImageView tomans;

  @NonNull
  public final TextView txtDiscountBadge;

  @NonNull
  public final TextView txtInquiry;

  @NonNull
  public final TextView txtPrePrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnAvailableStock;

  private ItemWishlistProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgProduct, @NonNull ConstraintLayout clytParent,
      @NonNull AppCompatImageView imgInquiry, @NonNull AppCompatImageView tomans,
      @NonNull TextView txtDiscountBadge, @NonNull TextView txtInquiry,
      @NonNull TextView txtPrePrice, @NonNull TextView txtPrice, @NonNull TextView txtTitle,
      @NonNull TextView txtUnAvailableStock) {
    this.rootView = rootView;
    this.aImgProduct = aImgProduct;
    this.clytParent = clytParent;
    this.imgInquiry = imgInquiry;
    this.tomans = tomans;
    this.txtDiscountBadge = txtDiscountBadge;
    this.txtInquiry = txtInquiry;
    this.txtPrePrice = txtPrePrice;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtUnAvailableStock = txtUnAvailableStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching is done separately so
    // that bind receives the inflated root; with attach set to true in inflate, the parent would
    // be returned instead.
    View root = inflater.inflate(R.layout.item_wishlist_product, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistProductBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup, so when a lookup returns null the code
    // after this block knows which id was missing.
    missingId: {
      id = R.id.aImgProduct;
      AppCompatImageView aImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (aImgProduct == null) {
        break missingId;
      }

      // clytParent is the root cast rather than a found child. A root of another type throws
      // ClassCastException only after aImgProduct has already been found.
      ConstraintLayout clytParent = (ConstraintLayout) rootView;

      id = R.id.imgInquiry;
      AppCompatImageView imgInquiry = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiry == null) {
        break missingId;
      }

      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      id = R.id.txtDiscountBadge;
      TextView txtDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountBadge == null) {
        break missingId;
      }

      id = R.id.txtInquiry;
      TextView txtInquiry = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiry == null) {
        break missingId;
      }

      id = R.id.txtPrePrice;
      TextView txtPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrePrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. If several views are missing, only the
      // first one in this sequence is reported.
      id = R.id.txtUnAvailableStock;
      TextView txtUnAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnAvailableStock == null) {
        break missingId;
      }

      return new ItemWishlistProductBinding((ConstraintLayout) rootView, aImgProduct, clytParent,
          imgInquiry, tomans, txtDiscountBadge, txtInquiry, txtPrePrice, txtPrice, txtTitle,
          txtUnAvailableStock);
    }
    // If txtPrice is the missing view, id still equals R.id.txtPrice here, and the exception text
    // ends in id/txtPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
