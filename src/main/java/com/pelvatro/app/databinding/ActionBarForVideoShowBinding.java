/*
 * Gives typed access to the views of the action_bar_for_video_show layout: four image children
 * (back, report, share and bookmark) under a RelativeLayout root. inflate creates the hierarchy
 * and passes it to bind, which finds each child by ID in a fixed order. bind stops at the first
 * one missing and throws with its resource name. actionBarForVideoRlyt is the root itself.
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

public final class ActionBarForVideoShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final AppCompatImageView actionAImgShare;

  @NonNull
  public final AppCompatImageView actionBarForVideoAImgBookmark;

  @NonNull
  public final RelativeLayout actionBarForVideoRlyt;

  private ActionBarForVideoShowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack,
      @NonNull AppCompatImageView actionAImgReport,
      @NonNull AppCompatImageView actionAImgShare,
      @NonNull AppCompatImageView actionBarForVideoAImgBookmark,
      @NonNull RelativeLayout actionBarForVideoRlyt) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgReport = actionAImgReport;
    this.actionAImgShare = actionAImgShare;
    this.actionBarForVideoAImgBookmark = actionBarForVideoAImgBookmark;
    this.actionBarForVideoRlyt = actionBarForVideoRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets it supply layout params. The explicit addView
    // then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForVideoShowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // The lookups run in the order back, report, share, bookmark, and id is reassigned before
      // each one. For example, if back and report exist but share does not, the break happens with
      // id set to R.id.action_aImg_share, and bookmark is never checked.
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

      // findChildViewById is generic, so the variable's type sets the cast. A view with this ID
      // that is not an AppCompatImageView throws a ClassCastException here rather than being
      // reported as missing.
      id = R.id.actionBar_forVideo_aImg_bookmark;
      AppCompatImageView actionBarForVideoAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (actionBarForVideoAImgBookmark == null) {
        break missingId;
      }

      // Set only after all four lookups succeed. It is the root cast again, so a
      // non-RelativeLayout root fails at this point.
      RelativeLayout actionBarForVideoRlyt = (RelativeLayout) rootView;

      return new ActionBarForVideoShowBinding((RelativeLayout) rootView, actionAImgBack,
          actionAImgReport, actionAImgShare, actionBarForVideoAImgBookmark, actionBarForVideoRlyt);
    }
    // id holds the first ID, in lookup order, that returned null. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
