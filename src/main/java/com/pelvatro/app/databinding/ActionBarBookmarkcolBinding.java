/*
 * Gives typed access to the views of the action_bar_bookmarkcol layout, whose RelativeLayout root
 * holds three image views. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and throws with the resource name of the first view that is absent;
 * otherwise it returns one instance with every field set.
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

public final class ActionBarBookmarkcolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  private ActionBarBookmarkcolBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgReport, @NonNull RelativeLayout actionBarForAllRlyt) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgReport = actionAImgReport;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBookmarkcolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBookmarkcolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because true would make the inflater return the parent rather than the new
    // root; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.action_bar_bookmarkcol, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkcolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_bookmarkcol;
      AppCompatImageView actionAImgBookmarkcol = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBookmarkcol == null) {
        break missingId;
      }

      id = R.id.action_aImg_report;
      AppCompatImageView actionAImgReport = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReport == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      return new ActionBarBookmarkcolBinding((RelativeLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgReport, actionBarForAllRlyt);
    }
    // If back and bookmarkcol resolve but report does not, id still holds R.id.action_aImg_report,
    // and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
