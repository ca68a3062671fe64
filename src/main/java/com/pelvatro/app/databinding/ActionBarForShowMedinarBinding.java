/*
 * Gives typed access to the views of the action_bar_for_show_medinar layout. inflate creates the
 * view hierarchy and hands it to bind; bind can also be called directly on an existing view. One
 * child lookup, for the back image, must succeed, or bind throws with that ID's resource name.
 * actionBarForVideoRlyt is the root RelativeLayout under a second name.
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

public final class ActionBarForShowMedinarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForVideoRlyt;

  private ActionBarForShowMedinarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull RelativeLayout actionBarForVideoRlyt) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionBarForVideoRlyt = actionBarForVideoRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForShowMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForShowMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. Attaching is then done
    // explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_for_show_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForShowMedinarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // This is the root view, not a looked-up child, so it needs no null check. The cast requires
      // the layout's root to be a RelativeLayout.
      RelativeLayout actionBarForVideoRlyt = (RelativeLayout) rootView;

      return new ActionBarForShowMedinarBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForVideoRlyt);
    }
    // The label block is left early only on a failed lookup, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
