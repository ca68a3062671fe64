/*
 * Gives typed access to the views of the action_bar_for_register_login_activity layout. Both
 * inflate overloads end in bind, which is also the entry point for a view inflated elsewhere. bind
 * needs one child, the back image; without it, bind throws a NullPointerException carrying that
 * ID's resource name. actionBarForAllRlyt and getRoot return the same RelativeLayout.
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

public final class ActionBarForRegisterLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarForRegisterLoginActivityBinding(@NonNull RelativeLayout rootView,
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
  public static ActionBarForRegisterLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForRegisterLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The following addView is
    // the only attach step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.action_bar_for_register_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForRegisterLoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // Refers to the root itself, not a child. If the root is not a RelativeLayout, the cast
      // throws before any object is built.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarForRegisterLoginActivityBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForAllRlyt);
    }
    // Only the break above lands here. At that point id is R.id.action_aImg_back, the single ID
    // this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
