/*
 * Binds the cart-item card layout to typed references for its ten child views. inflate builds the
 * view tree from R.layout.item_cart and hands the root to bind. bind looks up each child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Callers that already hold an inflated view can call bind directly; every path ends in bind, so a
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.ItemAddToCartButton;

public final class ItemCartBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept with its MaterialCardView type so getRoot can return it
   * without a cast by the caller.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aImgProduct;

  @NonNull
  public final AppCompatImageView aImgRemove;

  @NonNull
  public final ItemAddToCartButton btnAddToCart;

  @NonNull
  public final CardView cardColor;

  @NonNull
  public final AppCompatImageView colorView;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtNotesPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProperty;

  @NonNull
  public final TextView txtTitle;

  private ItemCartBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView aImgProduct,
      @NonNull AppCompatImageView aImgRemove, @NonNull ItemAddToCartButton btnAddToCart,
      @NonNull CardView cardColor, @NonNull AppCompatImageView colorView,
      @NonNull TextView txtDiscount, @NonNull TextView txtNotesPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtProperty, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImgProduct = aImgProduct;
    this.aImgRemove = aImgRemove;
    this.btnAddToCart = btnAddToCart;
    this.cardColor = cardColor;
    this.colorView = colorView;
    this.txtDiscount = txtDiscount;
    this.txtNotesPrice = txtNotesPrice;
    this.txtPrice = txtPrice;
    this.txtProperty = txtProperty;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView; the value is the same view bind
   * received.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the null parent is never dereferenced because
   * attachToParent is false.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's root, which bind needs. The parent is still passed so the
    // root gets layout parameters suited to it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found,
    // and later ids go unchecked. If both aImgRemove and txtTitle are absent, only aImgRemove is
    // reported.
    missingId: {
      id = R.id.aImgProduct;
      AppCompatImageView aImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (aImgProduct == null) {
        break missingId;
      }

      id = R.id.aImgRemove;
      AppCompatImageView aImgRemove = ViewBindings.findChildViewById(rootView, id);
      if (aImgRemove == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      ItemAddToCartButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.cardColor;
      CardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.colorView;
      AppCompatImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtNotesPrice;
      TextView txtNotesPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesPrice == null) {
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

      // The cast runs only after all ten lookups succeed, so a root that is not a MaterialCardView
      // fails with ClassCastException rather than the missing-view error.
      return new ItemCartBinding((MaterialCardView) rootView, aImgProduct, aImgRemove, btnAddToCart,
          cardColor, colorView, txtDiscount, txtNotesPrice, txtPrice, txtProperty, txtTitle);
    }
    // The message carries the full resource name, e.g. "com.pelvatro.app:id/txtTitle" when only
    // txtTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
