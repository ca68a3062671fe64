/*
 * Binds the views of layout action_bar_fav, whose root is a RelativeLayout. bind looks up the back
 * image and the toolbar by ID. It takes actionBarForAllRlyt directly from the root, so that field
 * and rootView refer to the same object. inflate always ends in bind.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarFavBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull RelativeLayout actionBarForAllRlyt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. It is attached through addView only when the flag is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFavBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID could not be found
      // that way. The root is cast instead, which throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      // If the toolbar is missing, the block is left with id set to R.id.toolbar, and the message
      // ends in id/toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionBarFavBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForAllRlyt, toolbar);
    }
    // This line is reached only through a break, and the resource name comes from whichever lookup
    // failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
