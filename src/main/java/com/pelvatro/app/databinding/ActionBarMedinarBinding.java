/*
 * Gives typed access to the eleven views of the action_bar_medinar layout: image buttons, a search
 * field inside a MaterialCardView, a Guideline and a plain spacer View. Either inflate overload
 * inflates the layout and calls bind. bind checks the ten child ids in declaration order and stops
 * at the first miss. Success yields a binding whose final fields are all non-null. A miss ends in
 * a NullPointerException naming the absent resource, so layout and binding must keep the same
 * required ids.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ActionBarMedinarBinding implements ViewBinding {
  /**
   * The LinearLayout root, handed back through getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgFilterMedinar;

  @NonNull
  public final AppCompatImageView actionAImgMedinarHelp;

  @NonNull
  public final AppCompatImageView actionAImgMedinarRule;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final EditText actionFilterEdtSearch;

  @NonNull
  public final MaterialCardView actionMCardSearchMedinar;

  @NonNull
  public final AppCompatImageView actionMedinarAImgSearch;

  /**
   * Required like every other view even though a Guideline is a layout helper. A variant of the
   * layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideLineV;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View space;

  private ActionBarMedinarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack,
      @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgFilterMedinar,
      @NonNull AppCompatImageView actionAImgMedinarHelp,
      @NonNull AppCompatImageView actionAImgMedinarRule,
      @NonNull AppCompatImageView actionAImgReport, @NonNull EditText actionFilterEdtSearch,
      @NonNull MaterialCardView actionMCardSearchMedinar,
      @NonNull AppCompatImageView actionMedinarAImgSearch, @NonNull Guideline guideLineV,
      @NonNull View space) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgFilterMedinar = actionAImgFilterMedinar;
    this.actionAImgMedinarHelp = actionAImgMedinarHelp;
    this.actionAImgMedinarRule = actionAImgMedinarRule;
    this.actionAImgReport = actionAImgReport;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionMCardSearchMedinar = actionMCardSearchMedinar;
    this.actionMedinarAImgSearch = actionMedinarAImgSearch;
    this.guideLineV = guideLineV;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent; the result is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. The parent, if any, still sets
    // the root's layout parameters, and a null parent combined with attachToParent as true fails
    // at addView.
    View root = inflater.inflate(R.layout.action_bar_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMedinarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Labeled block: the ten checks below share one exit, and whatever id was assigned last names
    // the view that was missing.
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

      id = R.id.action_aImg_filterMedinar;
      AppCompatImageView actionAImgFilterMedinar = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgFilterMedinar == null) {
        break missingId;
      }

      id = R.id.action_aImg_medinarHelp;
      AppCompatImageView actionAImgMedinarHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMedinarHelp == null) {
        break missingId;
      }

      id = R.id.action_aImg_medinarRule;
      AppCompatImageView actionAImgMedinarRule = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMedinarRule == null) {
        break missingId;
      }

      id = R.id.action_aImg_report;
      AppCompatImageView actionAImgReport = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReport == null) {
        break missingId;
      }

      // A lookup searches the whole tree below the root, so this EditText is found even when it
      // sits inside the search card rather than directly under the root.
      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.action_mCard_searchMedinar;
      MaterialCardView actionMCardSearchMedinar = ViewBindings.findChildViewById(rootView, id);
      if (actionMCardSearchMedinar == null) {
        break missingId;
      }

      id = R.id.actionMedinar_aImg_search;
      AppCompatImageView actionMedinarAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionMedinarAImgSearch == null) {
        break missingId;
      }

      // The lookup is generic, so the declared variable type picks the cast. An id that resolves
      // to a view of another class fails with ClassCastException instead of a missing-view error.
      id = R.id.guideLineV;
      Guideline guideLineV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view. The root cast here is the one place a
      // non-LinearLayout root is rejected.
      return new ActionBarMedinarBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgFilterMedinar, actionAImgMedinarHelp,
          actionAImgMedinarRule, actionAImgReport, actionFilterEdtSearch, actionMCardSearchMedinar,
          actionMedinarAImgSearch, guideLineV, space);
    }
    // For example, if only R.id.space is absent, all earlier checks pass, id equals R.id.space,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
