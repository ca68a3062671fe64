/*
 * Gives typed access to the views of the action_bar_bookmarkcol_shop layout, a LinearLayout root
 * with five image views: back, bookmarkcol, filter, menu and report. The inflate overloads build
 * the tree and pass it to bind. bind resolves the five children by id in that order and either
 * throws a NullPointerException naming the first absent one or returns one instance holding them
 * all. Callers use the public fields and getRoot from then on.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarBookmarkcolShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgFilter;

  @NonNull
  public final AppCompatImageView actionAImgMenu;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  /**
   * Private, so every instance is built by bind with all five views already confirmed non-null.
   */
  private ActionBarBookmarkcolShopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgFilter, @NonNull AppCompatImageView actionAImgMenu,
      @NonNull AppCompatImageView actionAImgReport) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgFilter = actionAImgFilter;
    this.actionAImgMenu = actionAImgMenu;
    this.actionAImgReport = actionAImgReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBookmarkcolShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBookmarkcolShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because attaching here would make inflate return the parent, not the root
    // that bind needs.
    View root = inflater.inflate(R.layout.action_bar_bookmarkcol_shop, parent, false);
    if (attachToParent) {
      // Attaches manually when asked, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkcolShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the checks run in order, a layout missing both filter and menu reports only filter.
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

      id = R.id.action_aImg_filter;
      AppCompatImageView actionAImgFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgFilter == null) {
        break missingId;
      }

      id = R.id.action_aImg_menu;
      AppCompatImageView actionAImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMenu == null) {
        break missingId;
      }

      id = R.id.action_aImg_report;
      AppCompatImageView actionAImgReport = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReport == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if it is not a
      // LinearLayout.
      return new ActionBarBookmarkcolShopBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgFilter, actionAImgMenu, actionAImgReport);
    }
    // If only menu is missing, id was last set to R.id.action_aImg_menu, and the message carries
    // that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
