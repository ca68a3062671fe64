/*
 * Gives typed access to the views of the action_bar_bookmarkcol_trick layout: a LinearLayout root
 * holding four image views (back, bookmarkcol, menu, report), a search EditText, a search icon and
 * a CardView. The inflate overloads build the tree and pass it to bind. bind looks up those seven
 * children by id in declaration order and throws a NullPointerException naming the first one that
 * is absent. Otherwise it wraps all of them in one instance whose public final fields and getRoot
 * serve callers.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarBookmarkcolTrickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgMenu;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final EditText actionFilterEdtSearch;

  /**
   * Looked up under R.id.actionTrick_aImg_search, not the actionHealthCatalog id the other search
   * bars use.
   */
  @NonNull
  public final AppCompatImageView actionTrickAImgSearch;

  @NonNull
  public final CardView card;

  /**
   * Private, so instances exist only after bind has confirmed all seven views are present.
   */
  private ActionBarBookmarkcolTrickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgMenu, @NonNull AppCompatImageView actionAImgReport,
      @NonNull EditText actionFilterEdtSearch,
      @NonNull AppCompatImageView actionTrickAImgSearch, @NonNull CardView card) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgMenu = actionAImgMenu;
    this.actionAImgReport = actionAImgReport;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionTrickAImgSearch = actionTrickAImgSearch;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBookmarkcolTrickBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBookmarkcolTrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since attaching would make it return the parent rather
    // than the new root. The parent still provides layout params.
    View root = inflater.inflate(R.layout.action_bar_bookmarkcol_trick, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkcolTrickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With seven sequential checks, only the earliest missing view is reported; a layout missing
    // both menu and card names menu.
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

      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.actionTrick_aImg_search;
      AppCompatImageView actionTrickAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionTrickAImgSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActionBarBookmarkcolTrickBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgMenu, actionAImgReport, actionFilterEdtSearch,
          actionTrickAImgSearch, card);
    }
    // If only the CardView is absent, id ends as R.id.card, and its package:type/entry name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
