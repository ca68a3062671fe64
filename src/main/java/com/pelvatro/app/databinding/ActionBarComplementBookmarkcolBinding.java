/*
 * Binds the views of layout action_bar_complement_bookmarkcol to typed fields. Both inflate
 * overloads end in bind, which resolves six required child views in a fixed order and passes them,
 * with the root, to the private constructor. The fields are final and set only there, so a
 * returned binding never holds a null view. getRoot gives back the LinearLayout root that bind was
 * called with.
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

public final class ActionBarComplementBookmarkcolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final AppCompatImageView actionComplementAImgSearch;

  @NonNull
  public final EditText actionFilterEdtSearch;

  @NonNull
  public final CardView card;

  private ActionBarComplementBookmarkcolBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgReport,
      @NonNull AppCompatImageView actionComplementAImgSearch,
      @NonNull EditText actionFilterEdtSearch, @NonNull CardView card) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgReport = actionAImgReport;
    this.actionComplementAImgSearch = actionComplementAImgSearch;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarComplementBookmarkcolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so a non-null parent only contributes layout
   * parameters. It is added to the parent only when attachToParent is true, and in that case a
   * null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActionBarComplementBookmarkcolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_complement_bookmarkcol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarComplementBookmarkcolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in the order back, bookmarkcol, report, complement search, filter edit text,
    // card. The first null result breaks out with id still set to the ID that failed. For example,
    // if only the card is absent, the message names id/card.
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

      id = R.id.actionComplement_aImg_search;
      AppCompatImageView actionComplementAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionComplementAImgSearch == null) {
        break missingId;
      }

      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This is reached only after all six views are found. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActionBarComplementBookmarkcolBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgReport, actionComplementAImgSearch,
          actionFilterEdtSearch, card);
    }
    // The integer ID is turned into its package:type/entry resource name, so the exception text
    // shows the layout entry and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
