/*
 * Binds the views of layout action_bar_bookmarkcol_tutorial to typed fields. Either inflate method
 * loads the layout and passes its root to bind. bind looks up six required child views by ID and
 * hands them, with the root, to the private constructor. Because bind is the only code that
 * creates an instance, every public field is non-null once a binding exists, and getRoot returns
 * the same LinearLayout that bind received.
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

public final class ActionBarBookmarkcolTutorialBinding implements ViewBinding {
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
  public final AppCompatImageView actionTutorialAImgSearch;

  @NonNull
  public final CardView card;

  private ActionBarBookmarkcolTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgReport, @NonNull EditText actionFilterEdtSearch,
      @NonNull AppCompatImageView actionTutorialAImgSearch, @NonNull CardView card) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgReport = actionAImgReport;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionTutorialAImgSearch = actionTutorialAImgSearch;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBookmarkcolTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so the parent only supplies layout
   * parameters. Attaching happens afterwards through addView. A true flag therefore needs a
   * non-null parent; with a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActionBarBookmarkcolTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_bookmarkcol_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBookmarkcolTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. For
    // example, if back and bookmarkcol are found but report is not, id is R.id.action_aImg_report
    // and the message ends in id/action_aImg_report.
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

      id = R.id.actionTutorial_aImg_search;
      AppCompatImageView actionTutorialAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionTutorialAImgSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This is reached only when all six lookups return views. The cast requires the layout root
      // to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActionBarBookmarkcolTutorialBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgReport, actionFilterEdtSearch, actionTutorialAImgSearch,
          card);
    }
    // getResourceName yields the name in package:type/entry form. A missing view ends in an
    // exception, never in a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
