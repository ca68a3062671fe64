/*
 * Gives typed access to the views of the add_to_cart_button layout, whose root is a
 * MaterialCardView holding minus and plus images, an add button, a spinner and a count label.
 * inflate builds the tree and defers to bind, which looks up five children in a fixed order and
 * throws naming the first one missing. The root card is exposed twice, through getRoot and through
 * cardParent, because the layout gives the root its own id. All fields are final and set only by
 * the private constructor.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class AddToCartButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aImgMinus;

  @NonNull
  public final AppCompatImageView aImgPlus;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final MaterialButton mBtnAddToCart;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView txtCount;

  private AddToCartButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView aImgMinus, @NonNull AppCompatImageView aImgPlus,
      @NonNull MaterialCardView cardParent, @NonNull MaterialButton mBtnAddToCart,
      @NonNull SpinKitView spinkit, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.aImgMinus = aImgMinus;
    this.aImgPlus = aImgPlus;
    this.cardParent = cardParent;
    this.mBtnAddToCart = mBtnAddToCart;
    this.spinkit = spinkit;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the card is attached below and only when
    // asked, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_to_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run minus, plus, button, spinner, count, so a missing minus image is reported even
      // if later views are missing too.
      id = R.id.aImg_minus;
      AppCompatImageView aImgMinus = ViewBindings.findChildViewById(rootView, id);
      if (aImgMinus == null) {
        break missingId;
      }

      id = R.id.aImg_plus;
      AppCompatImageView aImgPlus = ViewBindings.findChildViewById(rootView, id);
      if (aImgPlus == null) {
        break missingId;
      }

      // The card with this id is the root itself, so it is taken by casting rather than by a child
      // lookup. A non-card root throws ClassCastException here, before the remaining ids are
      // checked.
      MaterialCardView cardParent = (MaterialCardView) rootView;

      id = R.id.mBtn_addToCart;
      MaterialButton mBtnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAddToCart == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // rootView and cardParent are the same object, so changes made through either field act on
      // one view.
      return new AddToCartButtonBinding((MaterialCardView) rootView, aImgMinus, aImgPlus,
          cardParent, mBtnAddToCart, spinkit, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
