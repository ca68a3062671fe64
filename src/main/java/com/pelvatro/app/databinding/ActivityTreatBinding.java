/*
 * Gives typed access to the views of the activity_treat layout, so callers do not look each one up
 * by ID. Both inflate overloads build the tree and then call bind, and bind also accepts a tree
 * that was inflated elsewhere. bind checks that all ten required children are present before it
 * creates the object, and it throws on the first one it cannot find. The root must be a
 * ConstraintLayout because bind casts it to that type.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public final class ActivityTreatBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, from a lookup in bind that did not return null, so no field on
   * a built binding is ever null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout lytMsg;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final MaterialButton serachMBtnSendToSupport;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RecyclerViewPager treatRVpBanner;

  @NonNull
  public final RecyclerView treatRv;

  @NonNull
  public final SpinKitView treatSpinkit;

  @NonNull
  public final TabLayout treatTabLyt;

  @NonNull
  public final TextView treatTxtSearch;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument.
   */
  private ActivityTreatBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout lytMsg, @NonNull MotionLayout motion,
      @NonNull MaterialButton serachMBtnSendToSupport,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull RecyclerViewPager treatRVpBanner, @NonNull RecyclerView treatRv,
      @NonNull SpinKitView treatSpinkit, @NonNull TabLayout treatTabLyt,
      @NonNull TextView treatTxtSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lytMsg = lytMsg;
    this.motion = motion;
    this.serachMBtnSendToSupport = serachMBtnSendToSupport;
    this.toolbarLayout = toolbarLayout;
    this.treatRVpBanner = treatRVpBanner;
    this.treatRv = treatRv;
    this.treatSpinkit = treatSpinkit;
    this.treatTabLyt = treatTabLyt;
    this.treatTxtSearch = treatTxtSearch;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityTreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout's root, and bind would then search the wrong view. The parent is still
    // passed so that the root's layout parameters are built against it.
    View root = inflater.inflate(R.layout.activity_treat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block knows which one to report. The order of the checks
    // decides which ID is named when several are absent.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup casts to the declared type at this assignment. A view that has this ID
      // but a different class therefore throws ClassCastException here instead of yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.treat_rVp_banner;
      RecyclerViewPager treatRVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (treatRVpBanner == null) {
        break missingId;
      }

      id = R.id.treat_rv;
      RecyclerView treatRv = ViewBindings.findChildViewById(rootView, id);
      if (treatRv == null) {
        break missingId;
      }

      id = R.id.treat_spinkit;
      SpinKitView treatSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (treatSpinkit == null) {
        break missingId;
      }

      id = R.id.treat_tabLyt;
      TabLayout treatTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (treatTabLyt == null) {
        break missingId;
      }

      id = R.id.treat_txt_search;
      TextView treatTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (treatTxtSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new ActivityTreatBinding((ConstraintLayout) rootView, appBar, lytMsg, motion,
          serachMBtnSendToSupport, toolbarLayout, treatRVpBanner, treatRv, treatSpinkit,
          treatTabLyt, treatTxtSearch);
    }
    // Turns the int ID into its full resource name. For example, a failed lytMsg lookup produces
    // the message "Missing required view with ID: <package>:id/lytMsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
