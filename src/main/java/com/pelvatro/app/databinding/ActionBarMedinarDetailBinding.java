/*
 * Gives typed access to the views of the action_bar_medinar_detail layout: five image views and a
 * title TextView under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the six children by id, returns a fully populated binding, or throws
 * a NullPointerException naming the first id it could not resolve. Nothing is looked up again
 * after construction; the fields keep the references found at bind time.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarMedinarDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the layout's top-level element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmark;

  @NonNull
  public final AppCompatImageView actionAImgMedinarHelp;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final AppCompatImageView actionAImgShare;

  @NonNull
  public final TextView txtTitle;

  private ActionBarMedinarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack,
      @NonNull AppCompatImageView actionAImgBookmark,
      @NonNull AppCompatImageView actionAImgMedinarHelp,
      @NonNull AppCompatImageView actionAImgReport, @NonNull AppCompatImageView actionAImgShare,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmark = actionAImgBookmark;
    this.actionAImgMedinarHelp = actionAImgMedinarHelp;
    this.actionAImgReport = actionAImgReport;
    this.actionAImgShare = actionAImgShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMedinarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned free-standing, without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMedinarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attachment happens only through the explicit addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_medinar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMedinarDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, bypassing the return, so control can only reach
    // the throw with id set to the missing view.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_bookmark;
      AppCompatImageView actionAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBookmark == null) {
        break missingId;
      }

      id = R.id.action_aImg_medinarHelp;
      AppCompatImageView actionAImgMedinarHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMedinarHelp == null) {
        break missingId;
      }

      id = R.id.action_aImg_report;
      AppCompatImageView actionAImgReport = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReport == null) {
        break missingId;
      }

      id = R.id.action_aImg_share;
      AppCompatImageView actionAImgShare = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgShare == null) {
        break missingId;
      }

      // Checked last among the six. If the title and an earlier image are both missing, the
      // earlier image is the one reported.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is first checked here, after all lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view message.
      return new ActionBarMedinarDetailBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmark, actionAImgMedinarHelp, actionAImgReport, actionAImgShare, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
