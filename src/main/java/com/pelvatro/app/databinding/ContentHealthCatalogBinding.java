/*
 * Gives typed access to the views of the content_health_catalog layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which fetches eight child views
 * by ID and hands them, with the root, to the private constructor. Every child here is required,
 * so a successful bind means no field is null. The first ID not found ends bind with an exception.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public final class ContentHealthCatalogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind casts the incoming
   * view, so a tree with any other root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout catalogHealthLytFilter;

  @NonNull
  public final RecyclerViewPager catalogHealthRVpBanner;

  @NonNull
  public final RecyclerView catalogHealthRv;

  @NonNull
  public final SpinKitView catalogHealthSpinkit;

  @NonNull
  public final TextView catalogHealthTxtFilter;

  @NonNull
  public final TextView catalogHealthTxtSearch;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final MaterialButton serachMBtnSendToSupport;

  private ContentHealthCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout catalogHealthLytFilter,
      @NonNull RecyclerViewPager catalogHealthRVpBanner, @NonNull RecyclerView catalogHealthRv,
      @NonNull SpinKitView catalogHealthSpinkit, @NonNull TextView catalogHealthTxtFilter,
      @NonNull TextView catalogHealthTxtSearch, @NonNull MotionLayout motion,
      @NonNull MaterialButton serachMBtnSendToSupport) {
    this.rootView = rootView;
    this.catalogHealthLytFilter = catalogHealthLytFilter;
    this.catalogHealthRVpBanner = catalogHealthRVpBanner;
    this.catalogHealthRv = catalogHealthRv;
    this.catalogHealthSpinkit = catalogHealthSpinkit;
    this.catalogHealthTxtFilter = catalogHealthTxtFilter;
    this.catalogHealthTxtSearch = catalogHealthTxtSearch;
    this.motion = motion;
    this.serachMBtnSendToSupport = serachMBtnSendToSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHealthCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater itself, so the returned view is the layout
   * root; when attachToParent is true it is added to the non-null parent afterwards.
   */
  @NonNull
  public static ContentHealthCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_health_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHealthCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check breaks out of this block, leaving id set to the ID that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.catalogHealth_lyt_filter;
      LinearLayout catalogHealthLytFilter = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthLytFilter == null) {
        break missingId;
      }

      id = R.id.catalogHealth_rVp_banner;
      // The view with this ID must be of the RecyclerViewPager class; any other class fails at the
      // assignment with ClassCastException.
      RecyclerViewPager catalogHealthRVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthRVpBanner == null) {
        break missingId;
      }

      id = R.id.catalogHealth_rv;
      RecyclerView catalogHealthRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthRv == null) {
        break missingId;
      }

      id = R.id.catalogHealth_spinkit;
      SpinKitView catalogHealthSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthSpinkit == null) {
        break missingId;
      }

      id = R.id.catalogHealth_txt_filter;
      TextView catalogHealthTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthTxtFilter == null) {
        break missingId;
      }

      id = R.id.catalogHealth_txt_search;
      TextView catalogHealthTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthTxtSearch == null) {
        break missingId;
      }

      // Looked up like every other child, so the MotionLayout has to sit below the root rather
      // than be the root itself.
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

      // At this point all eight lookups succeeded; the cast of rootView is the last thing that can
      // still fail.
      return new ContentHealthCatalogBinding((ConstraintLayout) rootView, catalogHealthLytFilter,
          catalogHealthRVpBanner, catalogHealthRv, catalogHealthSpinkit, catalogHealthTxtFilter,
          catalogHealthTxtSearch, motion, serachMBtnSendToSupport);
    }
    // Reached only through break, so id is the failing lookup's ID and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
