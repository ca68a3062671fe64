/*
 * Binds layout action_bar_for_all_profile, whose root is a RelativeLayout containing a back image.
 * Either inflate overload ends in bind. bind requires that image and stores the root twice, as
 * rootView and as actionBarForAllRlyt.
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

public final class ActionBarForAllProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarForAllProfileBinding(@NonNull RelativeLayout rootView,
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
  public static ActionBarForAllProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForAllProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true it is then added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_all_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForAllProfileBinding bind(@NonNull View rootView) {
    int id;
    // A missing back image breaks out of this block with id still set, so the code below can
    // report it.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is this layout. findChildViewById searches
      // only its children. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarForAllProfileBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForAllRlyt);
    }
    // The back image is the only lookup, so any failure reports id/action_aImg_back as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
