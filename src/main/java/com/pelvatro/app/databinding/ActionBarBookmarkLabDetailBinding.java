/*
 * Binds the views of the action_bar_bookmark_lab_detail layout: the RelativeLayout root and four
 * image views for back, bookmark, report and share, each fetched once by id into a final field.
 * The inflate overloads build the layout and pass its root to bind. bind either returns a binding
 * with every view present or throws a NullPointerException naming the first missing one.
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

public final class ActionBarBookmarkLabDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmark;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final AppCompatImageView actionAImgShare;

  /**
   * Holds the same object as rootView, since bind casts the root separately for each of the two
   * fields.
   */
  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarBookmarkLabDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmark,
      @NonNull AppCompatImageView actionAImgReport, @NonNull AppCompatImageView actionAImgShare,
      @NonNull RelativeLayout actionBarForAllRlyt) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmark = actionAImgBookmark;
    this.actionAImgReport = actionAImgReport;
    this.actionAImgShare = actionAImgShare;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout parameters and is not attached.
   */
  @NonNull
  public static ActionBarBookmarkLabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and then added to parent by hand, so parent only
   * supplies layout parameters. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActionBarBookmarkLabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_bookmark_lab_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkLabDetailBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break id identifies the absent view. With back
    // missing, for instance, the loop stops at once and the message names action_aImg_back.
    int id;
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

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarBookmarkLabDetailBinding((RelativeLayout) rootView, actionAImgBack,
          actionAImgBookmark, actionAImgReport, actionAImgShare, actionBarForAllRlyt);
    }
    // getResourceName gives the id as package:type/name, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
