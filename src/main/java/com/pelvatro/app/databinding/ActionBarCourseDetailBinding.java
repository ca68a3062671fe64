/*
 * Binds the views of layout action_bar_course_detail to typed fields. inflate loads the layout and
 * calls bind, which finds five image views and one TextView by ID and builds the binding through
 * the private constructor. Since only bind constructs instances, every field of a returned binding
 * refers to a view that exists. getRoot returns the LinearLayout root.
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

public final class ActionBarCourseDetailBinding implements ViewBinding {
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

  private ActionBarCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmark,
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
  public static ActionBarCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and attaching is done by addView afterwards.
   * A null parent with attachToParent true therefore throws NullPointerException at addView.
   */
  @NonNull
  public static ActionBarCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCourseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each check that fails breaks out of this block with id left at the failing ID, and the code
    // after the block reports that ID. For example, if the share image is missing, id is
    // R.id.action_aImg_share and the lookup for txtTitle is never attempted.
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This runs only when all six views were found. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActionBarCourseDetailBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmark, actionAImgMedinarHelp, actionAImgReport, actionAImgShare, txtTitle);
    }
    // getResourceName converts the ID to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
