/*
 * Holds typed references to the views of the fragment_order_detail layout, so callers read them as
 * fields instead of searching the tree. inflate builds the tree from
 * R.layout.fragment_order_detail, attaches it to a parent if asked, and hands the root to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up 31 child ids in a set
 * order and wraps the lytError subtree in an ErrorConnectionLightBinding. Only when every lookup
 * succeeds does it pass the results to the private constructor. Any absent id ends binding with a
 * NullPointerException naming the first missing one, so the layout and this class must keep the
 * same ids.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyachi.stepview.VerticalStepView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelvatro.app.R;

/**
 * Instances cannot change once built: every field is final and set once in the constructor, so a
 * fresh view tree needs a new inflate or bind.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final ExtendedFloatingActionButton btnPay;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatImageView location;

  /**
   * Holds the nested binding built from the view found under R.id.lytError, not that view itself.
   * Callers reach the subtree's children through this wrapper.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final ConstraintLayout lytShipping;

  @NonNull
  public final MaterialCardView mCardAddress;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView payType;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final RecyclerView rvParcel;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final TextView shippingInfo;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final SpinKitView spinkitPay;

  @NonNull
  public final VerticalStepView stepView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPrices;

  @NonNull
  public final TextView txtCompleteAddress;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderPrice;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtShippingCost;

  @NonNull
  public final TextView txtTotalPrices;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the tree. The constructor only stores references and runs no checks of its own.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull ExtendedFloatingActionButton btnPay,
      @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull AppCompatImageView location, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull ConstraintLayout lytShipping, @NonNull MaterialCardView mCardAddress,
      @NonNull NestedScrollView nested, @NonNull TextView orderCode, @NonNull TextView orderDate,
      @NonNull TextView orderPrice, @NonNull TextView payType, @NonNull RecyclerView rvOrderProducts,
      @NonNull RecyclerView rvParcel, @NonNull TextView shippingCost, @NonNull TextView shippingInfo,
      @NonNull SpinKitView spinkit, @NonNull SpinKitView spinkitPay,
      @NonNull VerticalStepView stepView, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView totalPrices, @NonNull TextView txtCompleteAddress,
      @NonNull TextView txtOrderCode, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderPrice, @NonNull TextView txtPayType,
      @NonNull TextView txtShippingCost, @NonNull TextView txtTotalPrices) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.btnPay = btnPay;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.location = location;
    this.lytError = lytError;
    this.lytShipping = lytShipping;
    this.mCardAddress = mCardAddress;
    this.nested = nested;
    this.orderCode = orderCode;
    this.orderDate = orderDate;
    this.orderPrice = orderPrice;
    this.payType = payType;
    this.rvOrderProducts = rvOrderProducts;
    this.rvParcel = rvParcel;
    this.shippingCost = shippingCost;
    this.shippingInfo = shippingInfo;
    this.spinkit = spinkit;
    this.spinkitPay = spinkitPay;
    this.stepView = stepView;
    this.title = title;
    this.toolbar = toolbar;
    this.totalPrices = totalPrices;
    this.txtCompleteAddress = txtCompleteAddress;
    this.txtOrderCode = txtOrderCode;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderPrice = txtOrderPrice;
    this.txtPayType = txtPayType;
    this.txtShippingCost = txtShippingCost;
    this.txtTotalPrices = txtTotalPrices;
  }

  /**
   * Returns the exact root view handed to bind; nothing is inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent layout params and left detached,
   * for the caller to add to a hierarchy.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, and attachment happens through the explicit addView below, so root is the inflated
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Binds to a tree that is already inflated. rootView must be a ConstraintLayout that contains
   * every id below; otherwise the cast at the end throws ClassCastException, after all lookups
   * have passed.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first and breaks out on null, so control leaves the block
    // with id naming the first absent view. For example, if both btnPay and stepView are missing,
    // id is R.id.btnPay at the break, and the later lookups never run.
    missingId: {
      id = R.id.aImgBack;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches.
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.btnPay;
      // The declared type comes from the generic return of findChildViewById. If a view with this
      // id exists but has another class, the mismatch shows up as a ClassCastException at this
      // assignment, not as the missing-view error.
      ExtendedFloatingActionButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lytError;
      // Looked up as a plain View because only the subtree root is needed here; typing its
      // contents is left to ErrorConnectionLightBinding.bind on the next step.
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so it never receives a null view.
      // The wrapper, not the raw view, goes to the constructor.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.lytShipping;
      ConstraintLayout lytShipping = ViewBindings.findChildViewById(rootView, id);
      if (lytShipping == null) {
        break missingId;
      }

      id = R.id.mCardAddress;
      MaterialCardView mCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (mCardAddress == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.rvParcel;
      RecyclerView rvParcel = ViewBindings.findChildViewById(rootView, id);
      if (rvParcel == null) {
        break missingId;
      }

      id = R.id.shippingCost;
      TextView shippingCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingCost == null) {
        break missingId;
      }

      id = R.id.shippingInfo;
      TextView shippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfo == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.spinkitPay;
      SpinKitView spinkitPay = ViewBindings.findChildViewById(rootView, id);
      if (spinkitPay == null) {
        break missingId;
      }

      id = R.id.stepView;
      VerticalStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPrices;
      TextView totalPrices = ViewBindings.findChildViewById(rootView, id);
      if (totalPrices == null) {
        break missingId;
      }

      id = R.id.txtCompleteAddress;
      TextView txtCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteAddress == null) {
        break missingId;
      }

      id = R.id.txtOrderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderPrice;
      TextView txtOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPrice == null) {
        break missingId;
      }

      id = R.id.txtPayType;
      TextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txtShippingCost;
      TextView txtShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCost == null) {
        break missingId;
      }

      id = R.id.txtTotalPrices;
      TextView txtTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrices == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list exactly. Many neighbours share a type, such as the TextViews and the two
      // SpinKitViews, so a swap would still compile but bind the wrong view to a field.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, aImgBack, btnPay, line,
          line2, line3, location, binding_lytError, lytShipping, mCardAddress, nested, orderCode,
          orderDate, orderPrice, payType, rvOrderProducts, rvParcel, shippingCost, shippingInfo,
          spinkit, spinkitPay, stepView, title, toolbar, totalPrices, txtCompleteAddress,
          txtOrderCode, txtOrderDate, txtOrderPrice, txtPayType, txtShippingCost, txtTotalPrices);
    }
    // This line is reached only through a break, so id is the missing view. getResourceName turns
    // it into a readable name such as "com.pelvatro.app:id/btnPay", which points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the prefix and that single name. When several ids are absent, only
    // the first one in lookup order is reported, so fixing it may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
