/*
 * Binds layout action_bar_for_all_with_txt, a RelativeLayout holding a back image and a title
 * TextView. inflate loads the layout and calls bind, which finds both views by ID and builds the
 * binding through the private constructor. Every field of a returned binding is therefore set.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarForAllWithTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final TextView appbarTxtTitle;

  private ActionBarForAllWithTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull TextView appbarTxtTitle) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.appbarTxtTitle = appbarTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForAllWithTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForAllWithTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // addView attaches afterwards when the flag is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_all_with_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForAllWithTxtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The back image is checked first. If it is missing, the title is never looked up, and the
    // message names id/action_aImg_back.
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

      // Reached only when both views exist. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActionBarForAllWithTxtBinding((RelativeLayout) rootView, actionAImgBack,
          appbarTxtTitle);
    }
    // The failing ID is converted to its package:type/entry name, so a missing title produces a
    // message ending in id/appbar_txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
