/*
 * Binds the shop cart screen's layout to typed references: inflate loads the fragment_shop_cart
 * layout and passes its root to bind, which looks up every required child by ID and only then
 * builds an instance whose public final fields hold those views. Two children, the empty-state and
 * error areas, are wrapped in their own binding classes rather than kept as raw views. A missing
 * child stops binding at the first absent ID and throws a NullPointerException naming that ID, so
 * an instance never exists with a null field.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class FragmentShopCartBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final CardView cardCartSummary;

  @NonNull
  public final ConstraintLayout clytBottomBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView discounts;

  @NonNull
  public final View frame;

  /**
   * Not a raw view: the included empty-state area is exposed through its own binding, built in
   * bind from the child found at R.id.lytEmpty.
   */
  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  /**
   * Likewise the included error area, wrapped by ErrorConnectionLightBinding from the child found
   * at R.id.lytError.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final MaterialButton mBtnContinueBuy;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView prices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinkitCart;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView totalPrices;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtProductDiscounts;

  @NonNull
  public final TextView txtProductPrices;

  @NonNull
  public final TextView txtReviewProducts;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalPrices;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull CardView cardCartSummary,
      @NonNull ConstraintLayout clytBottomBar, @NonNull ConstraintLayout content,
      @NonNull TextView discounts, @NonNull View frame, @NonNull LayoutEmptyDynamicBinding lytEmpty,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull MaterialButton mBtnContinueBuy,
      @NonNull NestedScrollView nested, @NonNull TextView prices,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinkitCart,
      @NonNull SpinKitView spinkitSubmit, @NonNull TextView sum, @NonNull TextView summary,
      @NonNull TextView totalPrices, @NonNull TextView txtCount,
      @NonNull TextView txtProductDiscounts, @NonNull TextView txtProductPrices,
      @NonNull TextView txtReviewProducts, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalPrices) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cardCartSummary = cardCartSummary;
    this.clytBottomBar = clytBottomBar;
    this.content = content;
    this.discounts = discounts;
    this.frame = frame;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.mBtnContinueBuy = mBtnContinueBuy;
    this.nested = nested;
    this.prices = prices;
    this.recyclerView = recyclerView;
    this.spinkitCart = spinkitCart;
    this.spinkitSubmit = spinkitSubmit;
    this.sum = sum;
    this.summary = summary;
    this.totalPrices = totalPrices;
    this.txtCount = txtCount;
    this.txtProductDiscounts = txtProductDiscounts;
    this.txtProductPrices = txtProductPrices;
    this.txtReviewProducts = txtReviewProducts;
    this.txtTotal = txtTotal;
    this.txtTotalPrices = txtTotalPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; nothing is re-inflated or looked
    // up here.
    return rootView;
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; parent is passed only so
    // the root's layout params come from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_shop_cart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root still stays added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as from inflate; lookups run in the order below, and
   * the first one that returns null ends the search.
   */
  @NonNull
  public static FragmentShopCartBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its resource name below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the ID that was
      // not found; for example, if clytBottomBar is absent the block stops with id equal to
      // R.id.clytBottomBar and later views are never searched.
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.cardCartSummary;
      CardView cardCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardCartSummary == null) {
        break missingId;
      }

      id = R.id.clytBottomBar;
      ConstraintLayout clytBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clytBottomBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discounts;
      TextView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // Delegates to the nested binding, which can itself throw if the included layout lacks one
      // of its own required children.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      // The resource ID keeps the underscore form mBtn_continueBuy; the field name drops it.
      id = R.id.mBtn_continueBuy;
      MaterialButton mBtnContinueBuy = ViewBindings.findChildViewById(rootView, id);
      if (mBtnContinueBuy == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.prices;
      TextView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinkitCart;
      SpinKitView spinkitCart = ViewBindings.findChildViewById(rootView, id);
      if (spinkitCart == null) {
        break missingId;
      }

      id = R.id.spinkitSubmit;
      SpinKitView spinkitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spinkitSubmit == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.totalPrices;
      TextView totalPrices = ViewBindings.findChildViewById(rootView, id);
      if (totalPrices == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtProductDiscounts;
      TextView txtProductDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscounts == null) {
        break missingId;
      }

      id = R.id.txtProductPrices;
      TextView txtProductPrices = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrices == null) {
        break missingId;
      }

      id = R.id.txtReviewProducts;
      TextView txtReviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewProducts == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalPrices;
      TextView txtTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrices == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentShopCartBinding((ConstraintLayout) rootView, actionbar, cardCartSummary,
          clytBottomBar, content, discounts, frame, binding_lytEmpty, binding_lytError,
          mBtnContinueBuy, nested, prices, recyclerView, spinkitCart, spinkitSubmit, sum, summary,
          totalPrices, txtCount, txtProductDiscounts, txtProductPrices, txtReviewProducts, txtTotal,
          txtTotalPrices);
    }
    // getResourceName yields a full name in the form package:id/entry, for example one ending in
    // id/txtCount when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
