/*
 * Binds the shop home screen's layout, fragment_shop_home, to typed references: inflate loads the
 * layout and passes its root to bind. bind looks up twenty-two required children in a fixed order
 * and builds an instance only when all are found. Besides ordinary views, these include two
 * ComposeView hosts, two Guideline helpers and a NestedScrollViewWithRecyclerView from the
 * CustomController package. The first ID that cannot be found ends the lookups and is reported in
 * a NullPointerException, so every public field of a constructed instance is non-null.
 */
package com.pelvatro.app.databinding;

import CustomController.NestedScrollViewWithRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class FragmentShopHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; because of bind's cast, it is the same object as
   * the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgSearch;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final TextView actionFilterEdtSearch;

  @NonNull
  public final TextView brands;

  @NonNull
  public final ComposeView composeView;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVL;

  @NonNull
  public final Guideline guidelineVR;

  @NonNull
  public final AppCompatImageView imgWallet;

  @NonNull
  public final ConstraintLayout lytWallet;

  @NonNull
  public final ConstraintLayout shopHomeClytParent;

  @NonNull
  public final ConstraintLayout shopHomeClytSearchBar;

  @NonNull
  public final NestedScrollViewWithRecyclerView shopHomeNested;

  /**
   * A second ComposeView besides composeView; both are only found by ID, and neither is given
   * content in this class.
   */
  @NonNull
  public final ComposeView shopHomeRVpBanner;

  /**
   * One of five RecyclerViews; each is only located here, and none gets an adapter or layout
   * manager in this class.
   */
  @NonNull
  public final RecyclerView shopHomeRvBestsales;

  @NonNull
  public final RecyclerView shopHomeRvBrands;

  @NonNull
  public final RecyclerView shopHomeRvCategory;

  @NonNull
  public final RecyclerView shopHomeRvDiscounted;

  @NonNull
  public final RecyclerView shopHomeRvNewest;

  @NonNull
  public final SpinKitView shopHomeSpinkit;

  @NonNull
  public final MaterialCardView showHomeCardSearch;

  @NonNull
  public final TextView txtWalletAmount;

  /**
   * Private; its only caller is bind, after all twenty-two lookups succeed.
   */
  private FragmentShopHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgSearch, @NonNull AppCompatImageView actionAImgBack,
      @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull TextView actionFilterEdtSearch, @NonNull TextView brands,
      @NonNull ComposeView composeView, @NonNull Guideline guidelineVL,
      @NonNull Guideline guidelineVR, @NonNull AppCompatImageView imgWallet,
      @NonNull ConstraintLayout lytWallet, @NonNull ConstraintLayout shopHomeClytParent,
      @NonNull ConstraintLayout shopHomeClytSearchBar,
      @NonNull NestedScrollViewWithRecyclerView shopHomeNested,
      @NonNull ComposeView shopHomeRVpBanner, @NonNull RecyclerView shopHomeRvBestsales,
      @NonNull RecyclerView shopHomeRvBrands, @NonNull RecyclerView shopHomeRvCategory,
      @NonNull RecyclerView shopHomeRvDiscounted, @NonNull RecyclerView shopHomeRvNewest,
      @NonNull SpinKitView shopHomeSpinkit, @NonNull MaterialCardView showHomeCardSearch,
      @NonNull TextView txtWalletAmount) {
    this.rootView = rootView;
    this.aImgSearch = aImgSearch;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.brands = brands;
    this.composeView = composeView;
    this.guidelineVL = guidelineVL;
    this.guidelineVR = guidelineVR;
    this.imgWallet = imgWallet;
    this.lytWallet = lytWallet;
    this.shopHomeClytParent = shopHomeClytParent;
    this.shopHomeClytSearchBar = shopHomeClytSearchBar;
    this.shopHomeNested = shopHomeNested;
    this.shopHomeRVpBanner = shopHomeRVpBanner;
    this.shopHomeRvBestsales = shopHomeRvBestsales;
    this.shopHomeRvBrands = shopHomeRvBrands;
    this.shopHomeRvCategory = shopHomeRvCategory;
    this.shopHomeRvDiscounted = shopHomeRvDiscounted;
    this.shopHomeRvNewest = shopHomeRvNewest;
    this.shopHomeSpinkit = shopHomeSpinkit;
    this.showHomeCardSearch = showHomeCardSearch;
    this.txtWalletAmount = txtWalletAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, with no further lookups.
    return rootView;
  }

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes layout params; attaching is done by hand below so the same bind
    // path runs either way.
    View root = inflater.inflate(R.layout.fragment_shop_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding.
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent.
    return bind(root);
  }

  /**
   * Usable on any already inflated view of this layout; resource names differ from field names,
   * for example R.id.action_aImg_back feeds actionAImgBack.
   */
  @NonNull
  public static FragmentShopHomeBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its resource name below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the missing one; with aImgSearch
      // absent, nothing after it is searched and the message names aImgSearch.
      id = R.id.aImgSearch;
      AppCompatImageView aImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (aImgSearch == null) {
        break missingId;
      }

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

      id = R.id.actionFilter_edt_search;
      TextView actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.brands;
      TextView brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.guidelineVL;
      Guideline guidelineVL = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVL == null) {
        break missingId;
      }

      id = R.id.guidelineVR;
      Guideline guidelineVR = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVR == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      AppCompatImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.lytWallet;
      ConstraintLayout lytWallet = ViewBindings.findChildViewById(rootView, id);
      if (lytWallet == null) {
        break missingId;
      }

      // This is a child of the root, not the root itself; the lookup searches the root's children
      // and their descendants.
      id = R.id.shopHome_clyt_parent;
      ConstraintLayout shopHomeClytParent = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeClytParent == null) {
        break missingId;
      }

      id = R.id.shopHome_clyt_searchBar;
      ConstraintLayout shopHomeClytSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeClytSearchBar == null) {
        break missingId;
      }

      id = R.id.shopHome_nested;
      // The generic lookup result is assigned to NestedScrollViewWithRecyclerView, so a view of
      // another class at this ID fails with ClassCastException rather than yielding null.
      NestedScrollViewWithRecyclerView shopHomeNested = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeNested == null) {
        break missingId;
      }

      id = R.id.shopHome_rVp_banner;
      ComposeView shopHomeRVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRVpBanner == null) {
        break missingId;
      }

      id = R.id.shopHome_rv_bestsales;
      RecyclerView shopHomeRvBestsales = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRvBestsales == null) {
        break missingId;
      }

      id = R.id.shopHome_rv_brands;
      RecyclerView shopHomeRvBrands = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRvBrands == null) {
        break missingId;
      }

      id = R.id.shopHome_rv_category;
      RecyclerView shopHomeRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRvCategory == null) {
        break missingId;
      }

      id = R.id.shopHome_rv_discounted;
      RecyclerView shopHomeRvDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRvDiscounted == null) {
        break missingId;
      }

      id = R.id.shopHome_rv_newest;
      RecyclerView shopHomeRvNewest = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeRvNewest == null) {
        break missingId;
      }

      id = R.id.shopHome_spinkit;
      SpinKitView shopHomeSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (shopHomeSpinkit == null) {
        break missingId;
      }

      id = R.id.showHome_cardSearch;
      MaterialCardView showHomeCardSearch = ViewBindings.findChildViewById(rootView, id);
      if (showHomeCardSearch == null) {
        break missingId;
      }

      // This is the last lookup, so a missing txtWalletAmount is reported only when all twenty-one
      // earlier views were found.
      id = R.id.txtWalletAmount;
      TextView txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; casting rootView requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentShopHomeBinding((ConstraintLayout) rootView, aImgSearch, actionAImgBack,
          actionAImgBookmarkcol, actionFilterEdtSearch, brands, composeView, guidelineVL,
          guidelineVR, imgWallet, lytWallet, shopHomeClytParent, shopHomeClytSearchBar,
          shopHomeNested, shopHomeRVpBanner, shopHomeRvBestsales, shopHomeRvBrands,
          shopHomeRvCategory, shopHomeRvDiscounted, shopHomeRvNewest, shopHomeSpinkit,
          showHomeCardSearch, txtWalletAmount);
    }
    // Turns the numeric ID into its package:id/entry name, for example one ending in
    // id/shopHome_rv_newest, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
