/*
 * Gives typed access to the views of the action_bar_for_callcenter layout. Callers either inflate
 * the layout, which passes the new view on to bind, or call bind on a view they already have. bind
 * requires the back image to be present and otherwise throws, naming the missing ID. The root
 * RelativeLayout is exposed twice: through getRoot and through actionBarForAllRlyt.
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

public final class ActionBarForCallcenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarForCallcenterBinding(@NonNull RelativeLayout rootView,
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
  public static ActionBarForCallcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForCallcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the inflater can build layout params
    // from it without adding the view. The view is attached by hand only when asked, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_callcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForCallcenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // This is the same object as the root, cast again, so both fields refer to one view. A root
      // that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarForCallcenterBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForAllRlyt);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
