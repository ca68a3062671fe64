/*
 * Gives typed access to the item_added_to_cart layout: a MaterialCardView holding a product image,
 * an inquiry image, title, price and discount labels, a LinearLayout and a SimpleAddToCartButton.
 * Creation always runs through bind, which looks up the seven children in declaration order. It
 * either builds the binding with all of them or throws naming the first absent id. No field can be
 * reassigned after construction, and the binding keeps no other state.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.SimpleAddToCartButton;

public final class ItemAddedToCartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aImgProduct;

  @NonNull
  public final SimpleAddToCartButton btnAddToCart;

  @NonNull
  public final AppCompatImageView imgInquiry;

  @NonNull
  public final LinearLayout lyt;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemAddedToCartBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView aImgProduct, @NonNull SimpleAddToCartButton btnAddToCart,
      @NonNull AppCompatImageView imgInquiry, @NonNull LinearLayout lyt,
      @NonNull TextView txtDiscount, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImgProduct = aImgProduct;
    this.btnAddToCart = btnAddToCart;
    this.imgInquiry = imgInquiry;
    this.lyt = lyt;
    this.txtDiscount = txtDiscount;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_added_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedToCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aImgProduct;
      AppCompatImageView aImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (aImgProduct == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      // The custom button is matched by id and cast to SimpleAddToCartButton. If the layout
      // declares a different view class under btnAddToCart, this assignment throws
      // ClassCastException instead of the missing-view error.
      SimpleAddToCartButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.imgInquiry;
      AppCompatImageView imgInquiry = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiry == null) {
        break missingId;
      }

      id = R.id.lyt;
      LinearLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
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

      // Reached only when all seven lookups succeeded. The root cast requires the layout's top
      // view to be a MaterialCardView.
      return new ItemAddedToCartBinding((MaterialCardView) rootView, aImgProduct, btnAddToCart,
          imgInquiry, lyt, txtDiscount, txtPrice, txtTitle);
    }
    // The message is built from the resource name. For example, a missing txtPrice is reported by
    // its package-qualified id name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
