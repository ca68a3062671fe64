/*
 * Binds the item_order_child layout, whose root is a single AppCompatImageView, so bind does no
 * child lookups and only checks the root and casts it. Both fields hold that same image view.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class ItemOrderChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final AppCompatImageView itemOrederChildAImg;

  private ItemOrderChildBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemOrederChildAImg) {
    this.rootView = rootView;
    this.itemOrederChildAImg = itemOrederChildAImg;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by hand below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so the only check is for a null root, and
    // the message names that parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException here.
    AppCompatImageView itemOrederChildAImg = (AppCompatImageView) rootView;

    return new ItemOrderChildBinding((AppCompatImageView) rootView, itemOrederChildAImg);
  }
}
