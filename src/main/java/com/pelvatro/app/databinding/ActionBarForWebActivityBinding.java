/*
 * Gives typed access to the action_bar_for_web_activity layout, whose only bound view is its
 * RelativeLayout root. inflate builds the view and passes it to bind. Because no children are
 * looked up, bind never fails for a missing child and only rejects a null root. getRoot and
 * actionBarForAllRlyt return the same object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class ActionBarForWebActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarForWebActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarForAllRlyt) {
    this.rootView = rootView;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, because attachToRoot is false. Attaching is done
    // below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForWebActivityBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root its own message, "rootView", since no child lookup
    // would report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the only validation of the view's type: a root that is not a RelativeLayout throws a
    // ClassCastException here.
    RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

    return new ActionBarForWebActivityBinding((RelativeLayout) rootView, actionBarForAllRlyt);
  }
}
