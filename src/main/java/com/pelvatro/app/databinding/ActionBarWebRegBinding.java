/*
 * Gives typed access to the views of the action_bar_web_reg layout: a back image, a title
 * TextView, a lock image and a ProgressBar under a RelativeLayout root. inflate creates the layout
 * and delegates to bind. bind finds the four children by id, builds the binding when all exist,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarWebRegBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final TextView appbarTxtTitle;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final ProgressBar progressbar;

  private ActionBarWebRegBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull TextView appbarTxtTitle,
      @NonNull AppCompatImageView lock, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.appbarTxtTitle = appbarTxtTitle;
    this.lock = lock;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarWebRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarWebRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent as true the root is added afterwards, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.action_bar_web_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarWebRegBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Any break below skips the return and reaches the throw, with id identifying the missing
    // view.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.appbar_txt_title;
      TextView appbarTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTxtTitle == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Only here is the root cast to RelativeLayout. A root of another type passes all four
      // lookups and then fails with ClassCastException.
      return new ActionBarWebRegBinding((RelativeLayout) rootView, actionAImgBack, appbarTxtTitle,
          lock, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
