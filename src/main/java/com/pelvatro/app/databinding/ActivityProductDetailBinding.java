/*
 * Gives typed access to the twelve views of the activity_product_detail layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind finds the tab layout, frame, two
 * RecyclerViews, image slider, pager indicator, three text views, custom view pager,
 * NestedScrollView and SpinKitView by id, in that order. Only when all are present does bind call
 * the private constructor; the first missing one stops the lookups and raises an exception naming
 * it. No view is configured here beyond inflating the layout.
 */
package com.pelvatro.app.databinding;

import CustomController.CustomViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; its type follows the cast in bind, so the top element of the
   * layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout favoritesTabLyt;

  @NonNull
  public final FrameLayout frame;

  /**
   * generalRvSpec and specialRvSpec are two separate RecyclerView fields; nothing here sets an
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView generalRvSpec;

  @NonNull
  public final SliderLayout productDetailGSlider;

  @NonNull
  public final PagerIndicator productDetailIndicator;

  @NonNull
  public final TextView productDetailTxtBrand;

  @NonNull
  public final TextView productDetailTxtName;

  @NonNull
  public final TextView productDetailTxtPrice;

  @NonNull
  public final CustomViewPager productDetailVpInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView specialRvSpec;

  @NonNull
  public final SpinKitView spinkit;

  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout favoritesTabLyt, @NonNull FrameLayout frame,
      @NonNull RecyclerView generalRvSpec, @NonNull SliderLayout productDetailGSlider,
      @NonNull PagerIndicator productDetailIndicator, @NonNull TextView productDetailTxtBrand,
      @NonNull TextView productDetailTxtName, @NonNull TextView productDetailTxtPrice,
      @NonNull CustomViewPager productDetailVpInfo, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView specialRvSpec, @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.favoritesTabLyt = favoritesTabLyt;
    this.frame = frame;
    this.generalRvSpec = generalRvSpec;
    this.productDetailGSlider = productDetailGSlider;
    this.productDetailIndicator = productDetailIndicator;
    this.productDetailTxtBrand = productDetailTxtBrand;
    this.productDetailTxtName = productDetailTxtName;
    this.productDetailTxtPrice = productDetailTxtPrice;
    this.productDetailVpInfo = productDetailVpInfo;
    this.scrollView = scrollView;
    this.specialRvSpec = specialRvSpec;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent, so it can be handed to a container, for example through
   * setContentView(getRoot()), without first being removed.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only shapes the root's
    // layout params, and the addView below does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never returns null; it either returns a binding with every field set or ends with an
   * exception.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block early and jumps past the return to the error path,
    // carrying the id of the lookup just tried.
    missingId: {
      id = R.id.favorites_tabLyt;
      // findChildViewById returns null rather than throwing when the id is absent, which the null
      // checks below rely on.
      TabLayout favoritesTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTabLyt == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.general_rv_spec;
      RecyclerView generalRvSpec = ViewBindings.findChildViewById(rootView, id);
      if (generalRvSpec == null) {
        break missingId;
      }

      id = R.id.productDetail_gSlider;
      SliderLayout productDetailGSlider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailGSlider == null) {
        break missingId;
      }

      id = R.id.productDetail_indicator;
      PagerIndicator productDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailIndicator == null) {
        break missingId;
      }

      id = R.id.productDetail_txtBrand;
      TextView productDetailTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTxtBrand == null) {
        break missingId;
      }

      id = R.id.productDetail_txtName;
      TextView productDetailTxtName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTxtName == null) {
        break missingId;
      }

      id = R.id.productDetail_txtPrice;
      TextView productDetailTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTxtPrice == null) {
        break missingId;
      }

      id = R.id.productDetail_vp_info;
      CustomViewPager productDetailVpInfo = ViewBindings.findChildViewById(rootView, id);
      if (productDetailVpInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.special_rv_spec;
      RecyclerView specialRvSpec = ViewBindings.findChildViewById(rootView, id);
      if (specialRvSpec == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // All twelve views were found; the cast to LinearLayout throws ClassCastException if the
      // given root is some other view type.
      return new ActivityProductDetailBinding((LinearLayout) rootView, favoritesTabLyt, frame,
          generalRvSpec, productDetailGSlider, productDetailIndicator, productDetailTxtBrand,
          productDetailTxtName, productDetailTxtPrice, productDetailVpInfo, scrollView, specialRvSpec,
          spinkit);
    }
    // Turns the numeric id into a readable name such as "com.pelvatro.app:id/spinkit" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
