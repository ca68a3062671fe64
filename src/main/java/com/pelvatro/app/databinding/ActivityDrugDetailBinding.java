/*
 * Binds the activity_drug_detail layout's views to typed final fields: nine LinearLayouts, eleven
 * TextViews, a FrameLayout, a ScrollView and a SpinKitView, all under a LinearLayout root. Both
 * inflate methods end in bind, which looks up all twenty-three children by id and builds the
 * object only if each one is found. The first absent id in lookup order stops the search and is
 * reported through a NullPointerException, so a caller never gets a partly filled binding. getRoot
 * returns the root LinearLayout.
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

public final class ActivityDrugDetailBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a lookup that bind
   * has already null-checked, so it is non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout drugDetailLlBrands;

  @NonNull
  public final LinearLayout drugDetailLlCategory;

  @NonNull
  public final LinearLayout drugDetailLlConstraints;

  @NonNull
  public final LinearLayout drugDetailLlEffects;

  @NonNull
  public final LinearLayout drugDetailLlForms;

  @NonNull
  public final LinearLayout drugDetailLlInteractions;

  @NonNull
  public final LinearLayout drugDetailLlLinkTo;

  @NonNull
  public final LinearLayout drugDetailLlPregnancy;

  @NonNull
  public final LinearLayout drugDetailLlUsage;

  @NonNull
  public final TextView drugDetailTxtBrandNames;

  @NonNull
  public final TextView drugDetailTxtCategory;

  @NonNull
  public final TextView drugDetailTxtConstraint;

  @NonNull
  public final TextView drugDetailTxtEffects;

  @NonNull
  public final TextView drugDetailTxtEnName;

  @NonNull
  public final TextView drugDetailTxtFaName;

  @NonNull
  public final TextView drugDetailTxtForms;

  @NonNull
  public final TextView drugDetailTxtInteractions;

  @NonNull
  public final TextView drugDetailTxtLinkTo;

  @NonNull
  public final TextView drugDetailTxtPregnancy;

  @NonNull
  public final TextView drugDetailTxtUsage;

  /**
   * frame, scrollView and spinkit are looked up last, so a missing one is reported only when all
   * twenty LinearLayouts and TextViews above are present.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpinKitView spinkit;

  /**
   * Arguments are matched by position, and twenty of them are LinearLayouts or TextViews, so
   * swapping two of the same type in the call from bind would still compile but bind fields to the
   * wrong views; keep the parameter order matching that call.
   */
  private ActivityDrugDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drugDetailLlBrands, @NonNull LinearLayout drugDetailLlCategory,
      @NonNull LinearLayout drugDetailLlConstraints, @NonNull LinearLayout drugDetailLlEffects,
      @NonNull LinearLayout drugDetailLlForms, @NonNull LinearLayout drugDetailLlInteractions,
      @NonNull LinearLayout drugDetailLlLinkTo, @NonNull LinearLayout drugDetailLlPregnancy,
      @NonNull LinearLayout drugDetailLlUsage, @NonNull TextView drugDetailTxtBrandNames,
      @NonNull TextView drugDetailTxtCategory, @NonNull TextView drugDetailTxtConstraint,
      @NonNull TextView drugDetailTxtEffects, @NonNull TextView drugDetailTxtEnName,
      @NonNull TextView drugDetailTxtFaName, @NonNull TextView drugDetailTxtForms,
      @NonNull TextView drugDetailTxtInteractions, @NonNull TextView drugDetailTxtLinkTo,
      @NonNull TextView drugDetailTxtPregnancy, @NonNull TextView drugDetailTxtUsage,
      @NonNull FrameLayout frame, @NonNull ScrollView scrollView, @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.drugDetailLlBrands = drugDetailLlBrands;
    this.drugDetailLlCategory = drugDetailLlCategory;
    this.drugDetailLlConstraints = drugDetailLlConstraints;
    this.drugDetailLlEffects = drugDetailLlEffects;
    this.drugDetailLlForms = drugDetailLlForms;
    this.drugDetailLlInteractions = drugDetailLlInteractions;
    this.drugDetailLlLinkTo = drugDetailLlLinkTo;
    this.drugDetailLlPregnancy = drugDetailLlPregnancy;
    this.drugDetailLlUsage = drugDetailLlUsage;
    this.drugDetailTxtBrandNames = drugDetailTxtBrandNames;
    this.drugDetailTxtCategory = drugDetailTxtCategory;
    this.drugDetailTxtConstraint = drugDetailTxtConstraint;
    this.drugDetailTxtEffects = drugDetailTxtEffects;
    this.drugDetailTxtEnName = drugDetailTxtEnName;
    this.drugDetailTxtFaName = drugDetailTxtFaName;
    this.drugDetailTxtForms = drugDetailTxtForms;
    this.drugDetailTxtInteractions = drugDetailTxtInteractions;
    this.drugDetailTxtLinkTo = drugDetailTxtLinkTo;
    this.drugDetailTxtPregnancy = drugDetailTxtPregnancy;
    this.drugDetailTxtUsage = drugDetailTxtUsage;
    this.frame = frame;
    this.scrollView = scrollView;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because the inflater would otherwise return parent, not the
    // layout's root that bind needs. Parent only lends layout params, and the addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws when the root has already been put into
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrugDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so when a view is missing the break skips the constructor
    // call and reaches the throw with id naming that view. When several are missing, only the
    // earliest in this order is reported: if drugDetail_ll_usage and spinkit are both absent, the
    // message names drugDetail_ll_usage.
    missingId: {
      // The nine LinearLayout containers are checked first, in the same order as the constructor's
      // parameters.
      id = R.id.drugDetail_ll_brands;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches instead of throwing, which is what lets each step break out.
      LinearLayout drugDetailLlBrands = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlBrands == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_category;
      LinearLayout drugDetailLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlCategory == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_constraints;
      LinearLayout drugDetailLlConstraints = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlConstraints == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_effects;
      LinearLayout drugDetailLlEffects = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlEffects == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_forms;
      LinearLayout drugDetailLlForms = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlForms == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_interactions;
      LinearLayout drugDetailLlInteractions = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlInteractions == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_linkTo;
      LinearLayout drugDetailLlLinkTo = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlLinkTo == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_pregnancy;
      LinearLayout drugDetailLlPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlPregnancy == null) {
        break missingId;
      }

      id = R.id.drugDetail_ll_usage;
      LinearLayout drugDetailLlUsage = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailLlUsage == null) {
        break missingId;
      }

      // The eleven TextViews come next, again in constructor order.
      id = R.id.drugDetail_txt_brandNames;
      TextView drugDetailTxtBrandNames = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtBrandNames == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_category;
      TextView drugDetailTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtCategory == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_constraint;
      TextView drugDetailTxtConstraint = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtConstraint == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_effects;
      TextView drugDetailTxtEffects = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtEffects == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_enName;
      TextView drugDetailTxtEnName = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtEnName == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_faName;
      TextView drugDetailTxtFaName = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtFaName == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_forms;
      TextView drugDetailTxtForms = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtForms == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_interactions;
      TextView drugDetailTxtInteractions = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtInteractions == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_linkTo;
      TextView drugDetailTxtLinkTo = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtLinkTo == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_pregnancy;
      TextView drugDetailTxtPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtPregnancy == null) {
        break missingId;
      }

      id = R.id.drugDetail_txt_usage;
      TextView drugDetailTxtUsage = ViewBindings.findChildViewById(rootView, id);
      if (drugDetailTxtUsage == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // spinkit is the last check; once it passes, all twenty-three children exist.
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so if the root is not a
      // LinearLayout, any missing children are still reported first by name.
      return new ActivityDrugDetailBinding((LinearLayout) rootView, drugDetailLlBrands,
          drugDetailLlCategory, drugDetailLlConstraints, drugDetailLlEffects, drugDetailLlForms,
          drugDetailLlInteractions, drugDetailLlLinkTo, drugDetailLlPregnancy, drugDetailLlUsage,
          drugDetailTxtBrandNames, drugDetailTxtCategory, drugDetailTxtConstraint,
          drugDetailTxtEffects, drugDetailTxtEnName, drugDetailTxtFaName, drugDetailTxtForms,
          drugDetailTxtInteractions, drugDetailTxtLinkTo, drugDetailTxtPregnancy,
          drugDetailTxtUsage, frame, scrollView, spinkit);
    }
    // getResourceName gives the package:type/entry form, so a missing drugDetail_txt_faName
    // produces a message ending in package:id/drugDetail_txt_faName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
