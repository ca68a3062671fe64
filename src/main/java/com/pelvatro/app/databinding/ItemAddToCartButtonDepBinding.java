/*
 * Holds typed references to the views of the item_add_to_cart_button_dep layout: a
 * MaterialCardView root with minus and plus images, a count label and a SpinKitView. Both inflate
 * paths finish in bind, which finds each child by id in a fixed order and throws on the first one
 * missing. The private constructor is called only from there. The cardParent field and getRoot
 * return the same card object.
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
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemAddToCartButtonDepBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aImgMinus;

  @NonNull
  public final AppCompatImageView aImgPlus;

  @NonNull
  public final MaterialCardView cardParent;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView txtCount;

  private ItemAddToCartButtonDepBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView aImgMinus, @NonNull AppCompatImageView aImgPlus,
      @NonNull MaterialCardView cardParent, @NonNull SpinKitView spinkit,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.aImgMinus = aImgMinus;
    this.aImgPlus = aImgPlus;
    this.cardParent = cardParent;
    this.spinkit = spinkit;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToCartButtonDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToCartButtonDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after a detached inflate, so the binding always wraps the
    // card itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_to_cart_button_dep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToCartButtonDepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // cardParent is the root card itself, obtained by a cast rather than a lookup because the
      // child search does not match the root. A root of any other type throws ClassCastException
      // here.
      MaterialCardView cardParent = (MaterialCardView) rootView;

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

      return new ItemAddToCartButtonDepBinding((MaterialCardView) rootView, aImgMinus, aImgPlus,
          cardParent, spinkit, txtCount);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    // For example, it is R.id.spinkit if the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
