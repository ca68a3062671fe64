/*
 * Binds the activity_medinar layout to typed fields: an AppBarLayout, a TabLayout, a TextView, a
 * RecyclerViewPager, a RecyclerView, a SpinKitView, a SwipeRefreshLayout, a MotionLayout and a
 * RelativeLayout. inflate inflates the layout and hands it to bind. bind looks up nine ids below
 * the ConstraintLayout root and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * nine lookups succeed.
 */
public final class ActivityMedinarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout lytMsg;

  /**
   * RecyclerViewPager comes from the net.seifhadjhassen.recyclerviewpager library; bind casts the
   * view under medinar_rVp_banner to it, so a plain RecyclerView there would throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerViewPager medinarRVpBanner;

  @NonNull
  public final RecyclerView medinarRv;

  @NonNull
  public final SpinKitView medinarSpinkit;

  @NonNull
  public final TabLayout medinarTabLyt;

  @NonNull
  public final TextView medinarTxtSearch;

  /**
   * MotionLayout and SwipeRefreshLayout are looked up like any other child, so both must sit below
   * the root rather than be the root itself.
   */
  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMedinarBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout lytMsg, @NonNull RecyclerViewPager medinarRVpBanner,
      @NonNull RecyclerView medinarRv, @NonNull SpinKitView medinarSpinkit,
      @NonNull TabLayout medinarTabLyt, @NonNull TextView medinarTxtSearch,
      @NonNull MotionLayout motion, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lytMsg = lytMsg;
    this.medinarRVpBanner = medinarRVpBanner;
    this.medinarRv = medinarRv;
    this.medinarSpinkit = medinarSpinkit;
    this.medinarTabLyt = medinarTabLyt;
    this.medinarTxtSearch = medinarTxtSearch;
    this.motion = motion;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own ConstraintLayout; attaching, when
    // asked, is done by the explicit addView, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_medinar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedinarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checks run in the order app_bar, lytMsg, medinar_rVp_banner, medinar_rv, medinar_spinkit,
    // medinar_tabLyt, medinar_txt_search, motion, swipeRefresh; with medinar_rv and motion both
    // absent, the fourth check breaks, the message names medinar_rv, and motion is never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lytMsg;
      RelativeLayout lytMsg = ViewBindings.findChildViewById(rootView, id);
      if (lytMsg == null) {
        break missingId;
      }

      id = R.id.medinar_rVp_banner;
      RecyclerViewPager medinarRVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (medinarRVpBanner == null) {
        break missingId;
      }

      id = R.id.medinar_rv;
      RecyclerView medinarRv = ViewBindings.findChildViewById(rootView, id);
      if (medinarRv == null) {
        break missingId;
      }

      id = R.id.medinar_spinkit;
      SpinKitView medinarSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (medinarSpinkit == null) {
        break missingId;
      }

      id = R.id.medinar_tabLyt;
      TabLayout medinarTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (medinarTabLyt == null) {
        break missingId;
      }

      id = R.id.medinar_txt_search;
      TextView medinarTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (medinarTxtSearch == null) {
        break missingId;
      }

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a wrong root type
      // shows up as ClassCastException only once all ids resolve.
      return new ActivityMedinarBinding((ConstraintLayout) rootView, appBar, lytMsg,
          medinarRVpBanner, medinarRv, medinarSpinkit, medinarTabLyt, medinarTxtSearch, motion,
          swipeRefresh);
    }
    // getResourceName turns the numeric id left by the failed check into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
