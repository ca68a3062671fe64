/*
 * Binds the views of the activity_lab_detail layout to typed final fields, so callers skip their
 * own findViewById calls. A caller starts with one of the inflate methods, which inflate the
 * layout and always end in bind, or calls bind directly on an already inflated view. bind looks up
 * nineteen ids below the root in a fixed order. It builds the object only if every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. An instance holds no
 * state beyond these view references.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

/**
 * Each field is final and set only by the private constructor, which only bind calls, so every
 * instance comes from bind or from an inflate method that delegates to it.
 */
public final class ActivityLabDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field matches one layout id, and bind casts the view found there to the
   * field's declared type; a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * The seven LinearLayout fields come from the labDetail_ll_* ids and are looked up in the order
   * they are declared; the nine TextView fields from labDetail_txt_* follow them.
   */
  @NonNull
  public final LinearLayout labDetailLlCategory;

  @NonNull
  public final LinearLayout labDetailLlGoals;

  @NonNull
  public final LinearLayout labDetailLlInterpret;

  @NonNull
  public final LinearLayout labDetailLlNames;

  @NonNull
  public final LinearLayout labDetailLlNvalues;

  @NonNull
  public final LinearLayout labDetailLlRelateTo;

  @NonNull
  public final LinearLayout labDetailLlWhy;

  @NonNull
  public final TextView labDetailTxtCategory;

  @NonNull
  public final TextView labDetailTxtEnName;

  @NonNull
  public final TextView labDetailTxtFaName;

  @NonNull
  public final TextView labDetailTxtGoals;

  @NonNull
  public final TextView labDetailTxtInterpret;

  @NonNull
  public final TextView labDetailTxtNames;

  @NonNull
  public final TextView labDetailTxtNvalues;

  @NonNull
  public final TextView labDetailTxtRelateTo;

  @NonNull
  public final TextView labDetailTxtWhy;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SpinKitView is a view class from the SpinKit library; its id is checked last, so a layout
   * missing only this view fails after eighteen successful lookups.
   */
  @NonNull
  public final SpinKitView spinkit;

  private ActivityLabDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout labDetailLlCategory, @NonNull LinearLayout labDetailLlGoals,
      @NonNull LinearLayout labDetailLlInterpret, @NonNull LinearLayout labDetailLlNames,
      @NonNull LinearLayout labDetailLlNvalues, @NonNull LinearLayout labDetailLlRelateTo,
      @NonNull LinearLayout labDetailLlWhy, @NonNull TextView labDetailTxtCategory,
      @NonNull TextView labDetailTxtEnName, @NonNull TextView labDetailTxtFaName,
      @NonNull TextView labDetailTxtGoals, @NonNull TextView labDetailTxtInterpret,
      @NonNull TextView labDetailTxtNames, @NonNull TextView labDetailTxtNvalues,
      @NonNull TextView labDetailTxtRelateTo, @NonNull TextView labDetailTxtWhy,
      @NonNull ScrollView scrollView, @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.frame = frame;
    this.labDetailLlCategory = labDetailLlCategory;
    this.labDetailLlGoals = labDetailLlGoals;
    this.labDetailLlInterpret = labDetailLlInterpret;
    this.labDetailLlNames = labDetailLlNames;
    this.labDetailLlNvalues = labDetailLlNvalues;
    this.labDetailLlRelateTo = labDetailLlRelateTo;
    this.labDetailLlWhy = labDetailLlWhy;
    this.labDetailTxtCategory = labDetailTxtCategory;
    this.labDetailTxtEnName = labDetailTxtEnName;
    this.labDetailTxtFaName = labDetailTxtFaName;
    this.labDetailTxtGoals = labDetailTxtGoals;
    this.labDetailTxtInterpret = labDetailTxtInterpret;
    this.labDetailTxtNames = labDetailTxtNames;
    this.labDetailTxtNvalues = labDetailTxtNvalues;
    this.labDetailTxtRelateTo = labDetailTxtRelateTo;
    this.labDetailTxtWhy = labDetailTxtWhy;
    this.scrollView = scrollView;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, the top element of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityLabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent is passed only so the inflater can build layout params
    // for root, and any attaching is done by the addView below, so root stays the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_lab_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is fixed: frame, the seven LinearLayouts, the nine TextViews, scrollView, then spinkit;
   * when several ids are missing, only the first in this order appears in the message.
   */
  @NonNull
  public static ActivityLabDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Every failed check jumps past the return with id still holding the id that failed; the
    // successful path always leaves through the return inside the block.
    missingId: {
      id = R.id.frame;
      // findChildViewById returns null when no view below rootView has this id; rootView itself is
      // not matched.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_category;
      LinearLayout labDetailLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlCategory == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_goals;
      LinearLayout labDetailLlGoals = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlGoals == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_interpret;
      LinearLayout labDetailLlInterpret = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlInterpret == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_names;
      LinearLayout labDetailLlNames = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlNames == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_nvalues;
      LinearLayout labDetailLlNvalues = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlNvalues == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_relateTo;
      LinearLayout labDetailLlRelateTo = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlRelateTo == null) {
        break missingId;
      }

      id = R.id.labDetail_ll_why;
      LinearLayout labDetailLlWhy = ViewBindings.findChildViewById(rootView, id);
      if (labDetailLlWhy == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_category;
      TextView labDetailTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtCategory == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_enName;
      TextView labDetailTxtEnName = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtEnName == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_faName;
      TextView labDetailTxtFaName = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtFaName == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_goals;
      TextView labDetailTxtGoals = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtGoals == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_interpret;
      TextView labDetailTxtInterpret = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtInterpret == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_names;
      TextView labDetailTxtNames = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtNames == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_nvalues;
      TextView labDetailTxtNvalues = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtNvalues == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_relateTo;
      TextView labDetailTxtRelateTo = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtRelateTo == null) {
        break missingId;
      }

      id = R.id.labDetail_txt_why;
      TextView labDetailTxtWhy = ViewBindings.findChildViewById(rootView, id);
      if (labDetailTxtWhy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast runs after them.
      return new ActivityLabDetailBinding((LinearLayout) rootView, frame, labDetailLlCategory,
          labDetailLlGoals, labDetailLlInterpret, labDetailLlNames, labDetailLlNvalues,
          labDetailLlRelateTo, labDetailLlWhy, labDetailTxtCategory, labDetailTxtEnName,
          labDetailTxtFaName, labDetailTxtGoals, labDetailTxtInterpret, labDetailTxtNames,
          labDetailTxtNvalues, labDetailTxtRelateTo, labDetailTxtWhy, scrollView, spinkit);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name,
    // e.g. "com.pelvatro.app:id/spinkit".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if labDetail_txt_why were absent, id would still hold R.id.labDetail_txt_why
    // and the message would end with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
