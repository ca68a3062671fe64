/*
 * Gives typed access to the nineteen required children of the activity_treat_detail layout, under
 * a LinearLayout root. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then pass it to bind. bind looks up every child in a fixed order and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * that names the first absent ID. Seven LinearLayout fields and seven TextView fields share the
 * suffixes actions, category, descs, diagnosis, notes, signs and treat. The two name TextViews
 * have no matching LinearLayout.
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

public final class ActivityTreatDetailBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout because bind casts the passed view to that class. A tree with
   * any other root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned exactly once, in the constructor, from a view that bind found,
   * so none can be null.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpinKitView spinkit;

  /**
   * This LinearLayout and the six declared after it each pair by suffix with a TextView field
   * further down. The types come from the lookups in bind, where a view of a different class would
   * fail the cast.
   */
  @NonNull
  public final LinearLayout treatDetailLlActions;

  @NonNull
  public final LinearLayout treatDetailLlCategory;

  @NonNull
  public final LinearLayout treatDetailLlDescs;

  @NonNull
  public final LinearLayout treatDetailLlDiagnosis;

  @NonNull
  public final LinearLayout treatDetailLlNotes;

  @NonNull
  public final LinearLayout treatDetailLlSigns;

  @NonNull
  public final LinearLayout treatDetailLlTreat;

  /**
   * The nine TextView fields start here, and seven of them share their suffix with a LinearLayout
   * above.
   */
  @NonNull
  public final TextView treatDetailTxtActions;

  @NonNull
  public final TextView treatDetailTxtCategory;

  @NonNull
  public final TextView treatDetailTxtDescs;

  @NonNull
  public final TextView treatDetailTxtDiagnosis;

  /**
   * These two name fields are the only TextViews without a LinearLayout of the same suffix.
   */
  @NonNull
  public final TextView treatDetailTxtEnName;

  @NonNull
  public final TextView treatDetailTxtFaName;

  @NonNull
  public final TextView treatDetailTxtNotes;

  @NonNull
  public final TextView treatDetailTxtSigns;

  @NonNull
  public final TextView treatDetailTxtTreat;

  /**
   * The constructor is private, so an instance can only be obtained through bind, which checks all
   * nineteen arguments first.
   */
  private ActivityTreatDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ScrollView scrollView, @NonNull SpinKitView spinkit,
      @NonNull LinearLayout treatDetailLlActions, @NonNull LinearLayout treatDetailLlCategory,
      @NonNull LinearLayout treatDetailLlDescs, @NonNull LinearLayout treatDetailLlDiagnosis,
      @NonNull LinearLayout treatDetailLlNotes, @NonNull LinearLayout treatDetailLlSigns,
      @NonNull LinearLayout treatDetailLlTreat, @NonNull TextView treatDetailTxtActions,
      @NonNull TextView treatDetailTxtCategory, @NonNull TextView treatDetailTxtDescs,
      @NonNull TextView treatDetailTxtDiagnosis, @NonNull TextView treatDetailTxtEnName,
      @NonNull TextView treatDetailTxtFaName, @NonNull TextView treatDetailTxtNotes,
      @NonNull TextView treatDetailTxtSigns, @NonNull TextView treatDetailTxtTreat) {
    this.rootView = rootView;
    this.frame = frame;
    this.scrollView = scrollView;
    this.spinkit = spinkit;
    this.treatDetailLlActions = treatDetailLlActions;
    this.treatDetailLlCategory = treatDetailLlCategory;
    this.treatDetailLlDescs = treatDetailLlDescs;
    this.treatDetailLlDiagnosis = treatDetailLlDiagnosis;
    this.treatDetailLlNotes = treatDetailLlNotes;
    this.treatDetailLlSigns = treatDetailLlSigns;
    this.treatDetailLlTreat = treatDetailLlTreat;
    this.treatDetailTxtActions = treatDetailTxtActions;
    this.treatDetailTxtCategory = treatDetailTxtCategory;
    this.treatDetailTxtDescs = treatDetailTxtDescs;
    this.treatDetailTxtDiagnosis = treatDetailTxtDiagnosis;
    this.treatDetailTxtEnName = treatDetailTxtEnName;
    this.treatDetailTxtFaName = treatDetailTxtFaName;
    this.treatDetailTxtNotes = treatDetailTxtNotes;
    this.treatDetailTxtSigns = treatDetailTxtSigns;
    this.treatDetailTxtTreat = treatDetailTxtTreat;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root comes back detached, and the layout attributes on
   * its XML root have no container to be resolved against.
   */
  @NonNull
  public static ActivityTreatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers must supply a non-null parent whenever attachToParent is true, because addView is
   * invoked on it without a check.
   */
  @NonNull
  public static ActivityTreatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root, which
    // is what bind needs. The parent is still supplied so the root gets layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.activity_treat_detail, parent, false);
    // The view is attached here, after inflation, so attaching does not change which view reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all nineteen IDs, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityTreatDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check below lands after this block with id set to the ID that just failed.
    // The constant assigned before each lookup is what lets the message name the right view.
    missingId: {
      id = R.id.frame;
      // The lookup's generic return is cast to FrameLayout at this assignment. A different view
      // class under the frame ID throws ClassCastException here rather than producing null.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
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

      id = R.id.treatDetail_ll_actions;
      LinearLayout treatDetailLlActions = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlActions == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_category;
      LinearLayout treatDetailLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlCategory == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_descs;
      LinearLayout treatDetailLlDescs = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlDescs == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_diagnosis;
      LinearLayout treatDetailLlDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlDiagnosis == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_notes;
      LinearLayout treatDetailLlNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlNotes == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_signs;
      LinearLayout treatDetailLlSigns = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlSigns == null) {
        break missingId;
      }

      id = R.id.treatDetail_ll_treat;
      LinearLayout treatDetailLlTreat = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailLlTreat == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_actions;
      TextView treatDetailTxtActions = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtActions == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_category;
      TextView treatDetailTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtCategory == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_descs;
      TextView treatDetailTxtDescs = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtDescs == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_diagnosis;
      TextView treatDetailTxtDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtDiagnosis == null) {
        break missingId;
      }

      // The two name lookups fall between the diagnosis and notes TextViews. If several views are
      // absent, the order of the checks decides which ID is reported.
      id = R.id.treatDetail_txt_enName;
      TextView treatDetailTxtEnName = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtEnName == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_faName;
      TextView treatDetailTxtFaName = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtFaName == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_notes;
      TextView treatDetailTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtNotes == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_signs;
      TextView treatDetailTxtSigns = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtSigns == null) {
        break missingId;
      }

      id = R.id.treatDetail_txt_treat;
      TextView treatDetailTxtTreat = ViewBindings.findChildViewById(rootView, id);
      if (treatDetailTxtTreat == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups have returned views. The argument order must match
      // the constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ActivityTreatDetailBinding((LinearLayout) rootView, frame, scrollView, spinkit,
          treatDetailLlActions, treatDetailLlCategory, treatDetailLlDescs, treatDetailLlDiagnosis,
          treatDetailLlNotes, treatDetailLlSigns, treatDetailLlTreat, treatDetailTxtActions,
          treatDetailTxtCategory, treatDetailTxtDescs, treatDetailTxtDiagnosis,
          treatDetailTxtEnName, treatDetailTxtFaName, treatDetailTxtNotes, treatDetailTxtSigns,
          treatDetailTxtTreat);
    }
    // Converts the failing int ID to its full name, such as "<package>:id/treatDetail_txt_notes"
    // when the notes TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to recover from an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
