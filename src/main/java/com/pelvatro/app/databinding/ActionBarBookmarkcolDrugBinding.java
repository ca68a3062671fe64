/*
 * Gives typed access to the views of the action_bar_bookmarkcol_drug layout: a LinearLayout root
 * containing three image views, a search EditText, a search icon and a CardView. inflate builds
 * the tree and passes it to bind, which resolves the six children by id in a fixed order. The
 * first absent child stops binding with a NullPointerException naming its resource. If all six are
 * present, they are stored in one instance that callers read through its public fields and
 * getRoot.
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

public final class ActionBarBookmarkcolDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final EditText actionFilterEdtSearch;

  @NonNull
  public final AppCompatImageView actionHealthCatalogAImgSearch;

  @NonNull
  public final CardView card;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActionBarBookmarkcolDrugBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgReport, @NonNull EditText actionFilterEdtSearch,
      @NonNull AppCompatImageView actionHealthCatalogAImgSearch, @NonNull CardView card) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgReport = actionAImgReport;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionHealthCatalogAImgSearch = actionHealthCatalogAImgSearch;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBookmarkcolDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBookmarkcolDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because true would make the inflater return the parent
    // instead of the new root. Attaching is done separately below, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.action_bar_bookmarkcol_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkcolDrugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so when several views are missing only the earliest one is
    // reported.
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

      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_aImg_search;
      AppCompatImageView actionHealthCatalogAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogAImgSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActionBarBookmarkcolDrugBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgReport, actionFilterEdtSearch,
          actionHealthCatalogAImgSearch, card);
    }
    // For example, if only the CardView is absent, id was last set to R.id.card, and the message
    // ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
