/*
 * Builds a typed holder of references to the views of the product detail screen layout. The two
 * inflate overloads inflate R.layout.fragment_shop_product_detail, attach the result to a parent
 * only on request, and pass the root to bind. bind looks up each required child id in a fixed
 * order and wraps the two included layouts, lytError and toolbar, in their own binding classes.
 * The first id it cannot find stops the lookup and throws a NullPointerException that names that
 * resource. When every id is found, the private constructor stores all references in final fields,
 * and nothing in this class changes them afterwards.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.SimpleAddToCartButton;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Every
 * public field is final and has already passed a null check in bind, so callers can use the fields
 * without testing for null. The fields point at the live views in the inflated tree, so setting
 * text, visibility or adapters through them changes what the screen shows.
 */
public final class FragmentShopProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * view it receives to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ComposeView found under R.id.compose_view, so Compose content can be set on it from
   * the fragment while the rest of the screen stays classic views.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView doller;

  @NonNull
  public final AppCompatImageView guarantee;

  @NonNull
  public final Guideline guideLineH;

  @NonNull
  public final Guideline guideLineH2;

  @NonNull
  public final Guideline guideLineVL;

  @NonNull
  public final Guideline guideLineVR;

  @NonNull
  public final AppCompatImageView imgInquiry;

  @NonNull
  public final AppCompatImageView imgYoutube;

  /**
   * Typed as plain View because bind looks it up as View, so any widget class with this id
   * satisfies the binding.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * This is a nested binding object, not a View. The view found at R.id.lytError is passed to
   * ErrorConnectionLightBinding.bind, and its inner views are reached through the fields of that
   * binding.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final ConstraintLayout lytPrePayment;

  @NonNull
  public final FlexboxLayout lytPriceDetail;

  @NonNull
  public final ConstraintLayout lytYoutube;

  @NonNull
  public final ConstraintLayout rlyt;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Uses the app's own SimpleAddToCartButton class. The layout element with this id must be that
   * class or a subclass, otherwise the assignment in bind fails with a cast error.
   */
  @NonNull
  public final SimpleAddToCartButton shopProductDetailAddToCart;

  @NonNull
  public final ConstraintLayout shopProductDetailClytBottomBarAddToCart;

  @NonNull
  public final ConstraintLayout shopProductDetailClytBottomBarUnavailableInventory;

  @NonNull
  public final ConstraintLayout shopProductDetailClytParent;

  @NonNull
  public final SliderLayout shopProductDetailGSlider;

  @NonNull
  public final PagerIndicator shopProductDetailIndicator;

  @NonNull
  public final RecyclerView shopProductDetailNestedRvAttributes;

  @NonNull
  public final TextView shopProductDetailTxtBrand;

  @NonNull
  public final TextView shopProductDetailTxtDiscountBadge;

  @NonNull
  public final TextView shopProductDetailTxtInventory;

  @NonNull
  public final TextView shopProductDetailTxtMainPrice;

  @NonNull
  public final TextView shopProductDetailTxtName;

  @NonNull
  public final TextView shopProductDetailTxtPrice;

  @NonNull
  public final TextView shopProductDetailTxtSupplier;

  @NonNull
  public final SpinKitView spinkitProdcutDetail;

  @NonNull
  public final AppCompatImageView stock;

  @NonNull
  public final TabLayout tabLyt;

  @NonNull
  public final ConstraintLayout tabParent;

  @NonNull
  public final AppCompatImageView tomans;

  @NonNull
  public final AppCompatImageView tomans2;

  /**
   * Like lytError, this field holds the binding returned by
   * ActionBarBookmarkProductDetailShopBinding.bind for the view at R.id.toolbar, so toolbar
   * widgets are reached through its fields.
   */
  @NonNull
  public final ActionBarBookmarkProductDetailShopBinding toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView txtAmountPrePayment;

  @NonNull
  public final TextView txtBadgePrePayment;

  @NonNull
  public final TextView txtConsult;

  @NonNull
  public final TextView txtGuarantee;

  @NonNull
  public final TextView txtInquiry;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtLabel3;

  @NonNull
  public final TextView txtMainPriceInDetail;

  @NonNull
  public final TextView txtPrepay;

  @NonNull
  public final TextView txtPriceInDetail;

  @NonNull
  public final TextView txtPriceInDetailTitle;

  @NonNull
  public final TextView txtPricePrePayment;

  @NonNull
  public final TextView txtSku;

  @NonNull
  public final AppCompatImageView vendor;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives every reference already resolved and checked by bind. Many parameters share a type,
   * such as the long runs of TextView and ConstraintLayout, so the argument order in the call
   * inside bind must follow this parameter list exactly. Swapping two same-typed arguments still
   * compiles but binds fields to the wrong views.
   */
  private FragmentShopProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull AppCompatImageView doller,
      @NonNull AppCompatImageView guarantee, @NonNull Guideline guideLineH,
      @NonNull Guideline guideLineH2, @NonNull Guideline guideLineVL,
      @NonNull Guideline guideLineVR, @NonNull AppCompatImageView imgInquiry,
      @NonNull AppCompatImageView imgYoutube, @NonNull View l1, @NonNull View line,
      @NonNull View line2, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull ConstraintLayout lytPrePayment, @NonNull FlexboxLayout lytPriceDetail,
      @NonNull ConstraintLayout lytYoutube, @NonNull ConstraintLayout rlyt,
      @NonNull RecyclerView rvTags, @NonNull ScrollView scrollView,
      @NonNull SimpleAddToCartButton shopProductDetailAddToCart,
      @NonNull ConstraintLayout shopProductDetailClytBottomBarAddToCart,
      @NonNull ConstraintLayout shopProductDetailClytBottomBarUnavailableInventory,
      @NonNull ConstraintLayout shopProductDetailClytParent,
      @NonNull SliderLayout shopProductDetailGSlider,
      @NonNull PagerIndicator shopProductDetailIndicator,
      @NonNull RecyclerView shopProductDetailNestedRvAttributes,
      @NonNull TextView shopProductDetailTxtBrand,
      @NonNull TextView shopProductDetailTxtDiscountBadge,
      @NonNull TextView shopProductDetailTxtInventory,
      @NonNull TextView shopProductDetailTxtMainPrice,
      @NonNull TextView shopProductDetailTxtName, @NonNull TextView shopProductDetailTxtPrice,
      @NonNull TextView shopProductDetailTxtSupplier, @NonNull SpinKitView spinkitProdcutDetail,
      @NonNull AppCompatImageView stock, @NonNull TabLayout tabLyt,
      @NonNull ConstraintLayout tabParent, @NonNull AppCompatImageView tomans,
      @NonNull AppCompatImageView tomans2,
      @NonNull ActionBarBookmarkProductDetailShopBinding toolbar, @NonNull View toolbarShadow,
      @NonNull TextView txtAmountPrePayment, @NonNull TextView txtBadgePrePayment,
      @NonNull TextView txtConsult, @NonNull TextView txtGuarantee, @NonNull TextView txtInquiry,
      @NonNull TextView txtLabel1, @NonNull TextView txtLabel2, @NonNull TextView txtLabel3,
      @NonNull TextView txtMainPriceInDetail, @NonNull TextView txtPrepay,
      @NonNull TextView txtPriceInDetail, @NonNull TextView txtPriceInDetailTitle,
      @NonNull TextView txtPricePrePayment, @NonNull TextView txtSku,
      @NonNull AppCompatImageView vendor, @NonNull ViewPager2 viewPager) {
    // No null checks happen here. The non-null guarantee on each field rests only on bind breaking
    // out before construction whenever a lookup returns null.
    this.rootView = rootView;
    this.composeView = composeView;
    this.doller = doller;
    this.guarantee = guarantee;
    this.guideLineH = guideLineH;
    this.guideLineH2 = guideLineH2;
    this.guideLineVL = guideLineVL;
    this.guideLineVR = guideLineVR;
    this.imgInquiry = imgInquiry;
    this.imgYoutube = imgYoutube;
    this.l1 = l1;
    this.line = line;
    this.line2 = line2;
    this.lytError = lytError;
    this.lytPrePayment = lytPrePayment;
    this.lytPriceDetail = lytPriceDetail;
    this.lytYoutube = lytYoutube;
    this.rlyt = rlyt;
    this.rvTags = rvTags;
    this.scrollView = scrollView;
    this.shopProductDetailAddToCart = shopProductDetailAddToCart;
    this.shopProductDetailClytBottomBarAddToCart = shopProductDetailClytBottomBarAddToCart;
    this.shopProductDetailClytBottomBarUnavailableInventory = shopProductDetailClytBottomBarUnavailableInventory;
    this.shopProductDetailClytParent = shopProductDetailClytParent;
    this.shopProductDetailGSlider = shopProductDetailGSlider;
    this.shopProductDetailIndicator = shopProductDetailIndicator;
    this.shopProductDetailNestedRvAttributes = shopProductDetailNestedRvAttributes;
    this.shopProductDetailTxtBrand = shopProductDetailTxtBrand;
    this.shopProductDetailTxtDiscountBadge = shopProductDetailTxtDiscountBadge;
    this.shopProductDetailTxtInventory = shopProductDetailTxtInventory;
    this.shopProductDetailTxtMainPrice = shopProductDetailTxtMainPrice;
    this.shopProductDetailTxtName = shopProductDetailTxtName;
    this.shopProductDetailTxtPrice = shopProductDetailTxtPrice;
    this.shopProductDetailTxtSupplier = shopProductDetailTxtSupplier;
    this.spinkitProdcutDetail = spinkitProdcutDetail;
    this.stock = stock;
    this.tabLyt = tabLyt;
    this.tabParent = tabParent;
    this.tomans = tomans;
    this.tomans2 = tomans2;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.txtAmountPrePayment = txtAmountPrePayment;
    this.txtBadgePrePayment = txtBadgePrePayment;
    this.txtConsult = txtConsult;
    this.txtGuarantee = txtGuarantee;
    this.txtInquiry = txtInquiry;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel3 = txtLabel3;
    this.txtMainPriceInDetail = txtMainPriceInDetail;
    this.txtPrepay = txtPrepay;
    this.txtPriceInDetail = txtPriceInDetail;
    this.txtPriceInDetailTitle = txtPriceInDetailTitle;
    this.txtPricePrePayment = txtPricePrePayment;
    this.txtSku = txtSku;
    this.vendor = vendor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind on every call. It is the top of the inflated
    // tree and the view a fragment would return as its content.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The view comes back detached, and
   * because no parent is supplied, the LayoutInflater creates no layout params for the root from
   * its XML layout attributes.
   */
  @NonNull
  public static FragmentShopProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentShopProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. With that flag the
    // LayoutInflater returns the inflated layout root itself rather than the parent, and it still
    // uses the parent to build the root's layout params. The attachment is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_shop_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise the addView call
    // dereferences null and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if the layout lacks a required id, the exception from
    // bind is thrown after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView. The lookups run before the cast of rootView to
   * ConstraintLayout, so a root of another type with all ids present fails only at the constructor
   * call, with a ClassCastException.
   */
  @NonNull
  public static FragmentShopProductDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup most recently attempted. When a break leaves the block, it
    // therefore still names the id that was not found, and the error message after the block is
    // built from it.
    int id;
    // Labeled block. Each failed lookup breaks to the code after the block, and the success path
    // returns from inside it, so the code after the block runs only when some id is missing.
    missingId: {
      id = R.id.compose_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists. Its generic result is cast to the declared local type on
      // assignment, so a view of an unrelated class under this id throws a ClassCastException
      // instead of producing null.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.doller;
      AppCompatImageView doller = ViewBindings.findChildViewById(rootView, id);
      if (doller == null) {
        break missingId;
      }

      // Worked case: if compose_view and doller are found but no view carries R.id.guarantee, id
      // is set here, the lookup returns null and the block breaks. The message then ends with the
      // resource name in package:type/entry form, for example com.pelvatro.app:id/guarantee.
      id = R.id.guarantee;
      AppCompatImageView guarantee = ViewBindings.findChildViewById(rootView, id);
      if (guarantee == null) {
        break missingId;
      }

      id = R.id.guideLineH;
      Guideline guideLineH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH == null) {
        break missingId;
      }

      id = R.id.guideLineH2;
      Guideline guideLineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH2 == null) {
        break missingId;
      }

      id = R.id.guideLineVL;
      Guideline guideLineVL = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVL == null) {
        break missingId;
      }

      id = R.id.guideLineVR;
      Guideline guideLineVR = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVR == null) {
        break missingId;
      }

      id = R.id.imgInquiry;
      AppCompatImageView imgInquiry = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiry == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      AppCompatImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // lytError is looked up as a plain View because the binding stores a wrapper, not the raw
      // view. The null check below must come before the wrap, since bind receives a view annotated
      // @NonNull.
      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // The nested bind runs right away, before the later ids are looked up. Any exception it
      // raises therefore surfaces ahead of a missing id further down the list.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.lytPrePayment;
      ConstraintLayout lytPrePayment = ViewBindings.findChildViewById(rootView, id);
      if (lytPrePayment == null) {
        break missingId;
      }

      id = R.id.lytPriceDetail;
      FlexboxLayout lytPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (lytPriceDetail == null) {
        break missingId;
      }

      id = R.id.lytYoutube;
      ConstraintLayout lytYoutube = ViewBindings.findChildViewById(rootView, id);
      if (lytYoutube == null) {
        break missingId;
      }

      id = R.id.rlyt;
      ConstraintLayout rlyt = ViewBindings.findChildViewById(rootView, id);
      if (rlyt == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The declared type here sets the class the layout must use for this id. Changing the widget
      // class in the layout requires changing this local, the field and the constructor parameter
      // together.
      id = R.id.shopProductDetail_addToCart;
      SimpleAddToCartButton shopProductDetailAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailAddToCart == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_clyt_bottomBarAddToCart;
      ConstraintLayout shopProductDetailClytBottomBarAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailClytBottomBarAddToCart == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_clyt_bottomBarUnavailableInventory;
      ConstraintLayout shopProductDetailClytBottomBarUnavailableInventory = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailClytBottomBarUnavailableInventory == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_clyt_parent;
      ConstraintLayout shopProductDetailClytParent = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailClytParent == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_gSlider;
      SliderLayout shopProductDetailGSlider = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailGSlider == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_indicator;
      PagerIndicator shopProductDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailIndicator == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_nestedRv_attributes;
      RecyclerView shopProductDetailNestedRvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailNestedRvAttributes == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_brand;
      TextView shopProductDetailTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtBrand == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_discountBadge;
      TextView shopProductDetailTxtDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtDiscountBadge == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_inventory;
      TextView shopProductDetailTxtInventory = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtInventory == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_mainPrice;
      TextView shopProductDetailTxtMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtMainPrice == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_name;
      TextView shopProductDetailTxtName = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtName == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_price;
      TextView shopProductDetailTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtPrice == null) {
        break missingId;
      }

      id = R.id.shopProductDetail_txt_supplier;
      TextView shopProductDetailTxtSupplier = ViewBindings.findChildViewById(rootView, id);
      if (shopProductDetailTxtSupplier == null) {
        break missingId;
      }

      // The id constant must match the layout's id attribute exactly as spelled. Renaming the id
      // in the layout without renaming this constant breaks compilation.
      id = R.id.spinkitProdcutDetail;
      SpinKitView spinkitProdcutDetail = ViewBindings.findChildViewById(rootView, id);
      if (spinkitProdcutDetail == null) {
        break missingId;
      }

      id = R.id.stock;
      AppCompatImageView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.tabLyt;
      TabLayout tabLyt = ViewBindings.findChildViewById(rootView, id);
      if (tabLyt == null) {
        break missingId;
      }

      id = R.id.tabParent;
      ConstraintLayout tabParent = ViewBindings.findChildViewById(rootView, id);
      if (tabParent == null) {
        break missingId;
      }

      id = R.id.tomans;
      AppCompatImageView tomans = ViewBindings.findChildViewById(rootView, id);
      if (tomans == null) {
        break missingId;
      }

      id = R.id.tomans2;
      AppCompatImageView tomans2 = ViewBindings.findChildViewById(rootView, id);
      if (tomans2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same two-step pattern as lytError: find the view as a plain View, check it for null, then
      // wrap it in its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before toolbarShadow and the remaining text views are resolved, so a failure inside
      // the toolbar binding is reported before any later missing id.
      ActionBarBookmarkProductDetailShopBinding binding_toolbar = ActionBarBookmarkProductDetailShopBinding.bind(toolbar);

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.txtAmountPrePayment;
      TextView txtAmountPrePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPrePayment == null) {
        break missingId;
      }

      id = R.id.txtBadgePrePayment;
      TextView txtBadgePrePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgePrePayment == null) {
        break missingId;
      }

      id = R.id.txtConsult;
      TextView txtConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtConsult == null) {
        break missingId;
      }

      id = R.id.txtGuarantee;
      TextView txtGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (txtGuarantee == null) {
        break missingId;
      }

      id = R.id.txtInquiry;
      TextView txtInquiry = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiry == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txtLabel3;
      TextView txtLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel3 == null) {
        break missingId;
      }

      id = R.id.txtMainPriceInDetail;
      TextView txtMainPriceInDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMainPriceInDetail == null) {
        break missingId;
      }

      id = R.id.txtPrepay;
      TextView txtPrepay = ViewBindings.findChildViewById(rootView, id);
      if (txtPrepay == null) {
        break missingId;
      }

      id = R.id.txtPriceInDetail;
      TextView txtPriceInDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInDetail == null) {
        break missingId;
      }

      id = R.id.txtPriceInDetailTitle;
      TextView txtPriceInDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInDetailTitle == null) {
        break missingId;
      }

      id = R.id.txtPricePrePayment;
      TextView txtPricePrePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePrePayment == null) {
        break missingId;
      }

      id = R.id.txtSku;
      TextView txtSku = ViewBindings.findChildViewById(rootView, id);
      if (txtSku == null) {
        break missingId;
      }

      id = R.id.vendor;
      AppCompatImageView vendor = ViewBindings.findChildViewById(rootView, id);
      if (vendor == null) {
        break missingId;
      }

      // Last lookup in the chain. Construction happens only after every one of the previous checks
      // has passed.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only unchecked step on the success path. The nested
      // bindings binding_lytError and binding_toolbar are passed in place of the raw views, and
      // the arguments follow the constructor's parameter order one for one.
      return new FragmentShopProductDetailBinding((ConstraintLayout) rootView, composeView, doller,
          guarantee, guideLineH, guideLineH2, guideLineVL, guideLineVR, imgInquiry, imgYoutube, l1,
          line, line2, binding_lytError, lytPrePayment, lytPriceDetail, lytYoutube, rlyt, rvTags,
          scrollView, shopProductDetailAddToCart, shopProductDetailClytBottomBarAddToCart,
          shopProductDetailClytBottomBarUnavailableInventory, shopProductDetailClytParent,
          shopProductDetailGSlider, shopProductDetailIndicator, shopProductDetailNestedRvAttributes,
          shopProductDetailTxtBrand, shopProductDetailTxtDiscountBadge,
          shopProductDetailTxtInventory, shopProductDetailTxtMainPrice, shopProductDetailTxtName,
          shopProductDetailTxtPrice, shopProductDetailTxtSupplier, spinkitProdcutDetail, stock,
          tabLyt, tabParent, tomans, tomans2, binding_toolbar, toolbarShadow, txtAmountPrePayment,
          txtBadgePrePayment, txtConsult, txtGuarantee, txtInquiry, txtLabel1, txtLabel2, txtLabel3,
          txtMainPriceInDetail, txtPrepay, txtPriceInDetail, txtPriceInDetailTitle,
          txtPricePrePayment, txtSku, vendor, viewPager);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName throws
    // Resources.NotFoundException if the id has no resource name, in which case that exception
    // replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, such as a view removed or renamed without
    // updating this class. Callers get no partially filled binding in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
