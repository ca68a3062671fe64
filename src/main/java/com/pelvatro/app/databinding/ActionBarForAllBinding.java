/*
 * Binds layout action_bar_for_all, whose root is a RelativeLayout holding a back image. inflate
 * loads the layout and calls bind. bind finds the image and reuses the root as
 * actionBarForAllRlyt, so that field and rootView are the same object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarForAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarForAllBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull RelativeLayout actionBarForAllRlyt) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. It is attached by addView only when the flag is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForAllBinding bind(@NonNull View rootView) {
    int id;
    // If the back image is missing, the code breaks out of this block and the code below throws
    // with that ID's resource name.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // The root is taken as is, because findChildViewById looks only at descendants. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarForAllBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForAllRlyt);
    }
    // Only the back image lookup can fail, so the message always names id/action_aImg_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
