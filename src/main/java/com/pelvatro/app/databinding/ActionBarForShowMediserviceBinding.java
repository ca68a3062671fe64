/*
 * Gives typed access to the views of the action_bar_for_show_mediservice layout: a back image and
 * a refresh image under a RelativeLayout root. inflate builds the hierarchy and delegates to bind,
 * which checks both children in a fixed order and throws on the first one missing.
 * actionBarForVideoRlyt and getRoot both return the root.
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

public final class ActionBarForShowMediserviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final RelativeLayout actionBarForVideoRlyt;

  @NonNull
  public final AppCompatImageView imgRefresh;

  private ActionBarForShowMediserviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull RelativeLayout actionBarForVideoRlyt,
      @NonNull AppCompatImageView imgRefresh) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionBarForVideoRlyt = actionBarForVideoRlyt;
    this.imgRefresh = imgRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarForShowMediserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarForShowMediserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, because attachToRoot is false.
    // Attaching happens below, on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_for_show_mediservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarForShowMediserviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      // This alias of the root is set between the two lookups and needs no null check. A
      // non-RelativeLayout root throws a ClassCastException here.
      RelativeLayout actionBarForVideoRlyt = (RelativeLayout) rootView;

      // id is overwritten before this lookup. If the back image was found but this one is not, the
      // message names R.id.imgRefresh rather than the back image.
      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      return new ActionBarForShowMediserviceBinding((RelativeLayout) rootView, actionAImgBack,
          actionBarForVideoRlyt, imgRefresh);
    }
    // id is the last ID assigned before the break. For example, with the back image present and
    // the refresh image absent, id is R.id.imgRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
