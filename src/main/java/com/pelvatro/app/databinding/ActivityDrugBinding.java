/*
 * Binds the activity_drug layout's views to typed final fields so callers can reach them without
 * doing their own lookups. Both inflate methods end in bind, and bind can also take a root that is
 * already inflated. bind looks up eight child views by id in a fixed order and builds the object
 * only when every one is found. The first absent id ends the lookup with an exception naming it.
 * The root passed to bind must be a ConstraintLayout, and getRoot returns it.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public final class ActivityDrugBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerViewPager drugRVpBanner;

  @NonNull
  public final SpinKitView drugSpinkit;

  @NonNull
  public final TextView drugTxtSearch;

  @NonNull
  public final RecyclerView filterItemRv;

  @NonNull
  public final RelativeLayout lytMsg;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final MaterialButton serachMBtnSendToSupport;

  private ActivityDrugBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerViewPager drugRVpBanner, @NonNull SpinKitView drugSpinkit,
      @NonNull TextView drugTxtSearch, @NonNull RecyclerView filterItemRv,
      @NonNull RelativeLayout lytMsg, @NonNull MotionLayout motion,
      @NonNull MaterialButton serachMBtnSendToSupport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drugRVpBanner = drugRVpBanner;
    this.drugSpinkit = drugSpinkit;
    this.drugTxtSearch = drugTxtSearch;
    this.filterItemRv = filterItemRv;
    this.lytMsg = lytMsg;
    this.motion = motion;
    this.serachMBtnSendToSupport = serachMBtnSendToSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout's root. Here parent only supplies layout params, and the attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out of this labeled block
    // past the constructor call to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.drug_rVp_banner;
      RecyclerViewPager drugRVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (drugRVpBanner == null) {
        break missingId;
      }

      id = R.id.drug_spinkit;
      SpinKitView drugSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (drugSpinkit == null) {
        break missingId;
      }

      id = R.id.drug_txt_search;
      TextView drugTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (drugTxtSearch == null) {
        break missingId;
      }

      id = R.id.filter_item_rv;
      RecyclerView filterItemRv = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRv == null) {
        break missingId;
      }

      id = R.id.lytMsg;
      RelativeLayout lytMsg = ViewBindings.findChildViewById(rootView, id);
      if (lytMsg == null) {
        break missingId;
      }

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.serach_mBtn_sendToSupport;
      MaterialButton serachMBtnSendToSupport = ViewBindings.findChildViewById(rootView, id);
      if (serachMBtnSendToSupport == null) {
        break missingId;
      }

      return new ActivityDrugBinding((ConstraintLayout) rootView, appBar, drugRVpBanner,
          drugSpinkit, drugTxtSearch, filterItemRv, lytMsg, motion, serachMBtnSendToSupport);
    }
    // This gives the message the full resource name: with app_bar found but drug_rVp_banner
    // absent, the message ends in the form package:id/drug_rVp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
