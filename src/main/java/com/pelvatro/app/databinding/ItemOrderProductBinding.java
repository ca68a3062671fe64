/*
 * Holds typed references to the views of the item_order_product layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes the root to bind. bind
 * finds an image, a button, a card, a second image and four text views by id, casts the root, and
 * throws an error naming the first view it cannot find. On success every field is set once, and
 * the root is exposed through getRoot.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * The constructor is private, so a binding can only be made through inflate or bind.
 */
public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgProduct;

  @NonNull
  public final MaterialButton btnReturnable;

  @NonNull
  public final CardView cardColor;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clytParent;

  @NonNull
  public final AppCompatImageView colorView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProperty;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once every lookup has succeeded, so no argument is null.
   */
  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgProduct, @NonNull MaterialButton btnReturnable,
      @NonNull CardView cardColor, @NonNull ConstraintLayout clytParent,
      @NonNull AppCompatImageView colorView, @NonNull TextView txtCount,
      @NonNull TextView txtPrice, @NonNull TextView txtProperty, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImgProduct = aImgProduct;
    this.btnReturnable = btnReturnable;
    this.cardColor = cardColor;
    this.clytParent = clytParent;
    this.colorView = colorView;
    this.txtCount = txtCount;
    this.txtPrice = txtPrice;
    this.txtProperty = txtProperty;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call; the parent is passed only so the root's layout
    // params can be created.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A missing view breaks out to the error path. Lookups run from aImgProduct to txtTitle, so
    // when several views are absent only the first in that order is named.
    missingId: {
      id = R.id.aImgProduct;
      AppCompatImageView aImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (aImgProduct == null) {
        break missingId;
      }

      id = R.id.btnReturnable;
      // The generic lookup is cast to MaterialButton by this assignment, so a different view type
      // under this id throws ClassCastException instead of taking the missing-view path.
      MaterialButton btnReturnable = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnable == null) {
        break missingId;
      }

      id = R.id.cardColor;
      CardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      // No id is recorded for the root cast, so the root is never reported missing; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clytParent = (ConstraintLayout) rootView;

      id = R.id.colorView;
      AppCompatImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProperty;
      TextView txtProperty = ViewBindings.findChildViewById(rootView, id);
      if (txtProperty == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clytParent.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, aImgProduct, btnReturnable,
          cardColor, clytParent, colorView, txtCount, txtPrice, txtProperty, txtTitle);
    }
    // For example, "com.pelvatro.app:id/colorView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
