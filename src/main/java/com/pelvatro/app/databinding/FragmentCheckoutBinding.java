/*
 * Holds typed references to the views of the fragment_checkout layout, so callers can reach each
 * widget through a field instead of looking it up again. A caller uses one of the inflate methods,
 * which inflate R.layout.fragment_checkout and pass the new root to bind, or calls bind directly
 * on a view tree it already has. bind looks up each id in a fixed order. It either builds the
 * binding with all fifty-five views or throws at the first one that is absent, so a binding object
 * never exists with a view missing. The root is kept privately and handed out through getRoot.
 */
package com.pelvatro.app.databinding;

import CustomController.SwitchCaption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

/**
 * The constructor is private, so every instance comes out of bind. The fields are final, so a
 * binding keeps pointing at the views it found even if the hierarchy is later changed by other
 * code.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the View declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null by construction: bind passes each one to the
   * constructor only after checking it against null, and no other path reaches the constructor.
   */
  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final AppCompatImageView aImgScroll;

  @NonNull
  public final MaterialButton btnApplyDiscount;

  @NonNull
  public final MaterialButton btnEditCart;

  @NonNull
  public final MaterialButton btnGoToAddress;

  @NonNull
  public final TextView discount;

  @NonNull
  public final AppCompatEditText edtDiscount;

  @NonNull
  public final Guideline guidelineVL;

  @NonNull
  public final Guideline guidelineVR;

  /**
   * Fields l1, l2, l4, l5 and l6 are typed as plain View, so callers get only the View API from
   * them; there is no l3 field and no l3 lookup in bind.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final View l4;

  @NonNull
  public final View l5;

  @NonNull
  public final View l6;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVat;

  @NonNull
  public final AppCompatImageView location;

  @NonNull
  public final ConstraintLayout lytNote;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final MaterialCardView mCardAddress;

  @NonNull
  public final MaterialCardView mCardDiscount;

  @NonNull
  public final MaterialCardView mCardError;

  @NonNull
  public final MaterialCardView mCardPrice;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView payWith;

  @NonNull
  public final TextView productPrices;

  @NonNull
  public final RecyclerView rvGateway;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final RecyclerView rvShipping;

  @NonNull
  public final TextView sendType;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final SpinKitView spinkitApplyDiscount;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final SwitchCaption switchCashBalance;

  @NonNull
  public final SwitchCaption switchCredit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalCart;

  @NonNull
  public final TextView txtCashBalanceAmount;

  @NonNull
  public final TextView txtCompleteAddress;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDiscountAmount;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPriceDetail;

  @NonNull
  public final TextView txtProductPrices;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtShippingCost;

  @NonNull
  public final TextView txtStatusCoupon;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalCart;

  @NonNull
  public final TextView txtVat;

  @NonNull
  public final TextView vat;

  /**
   * The argument order must match the call at the end of bind exactly. Many neighbours share a
   * type, such as the long run of TextViews, so a swapped pair would still compile and silently
   * bind the wrong widget to a field.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull AppCompatImageView aImgScroll,
      @NonNull MaterialButton btnApplyDiscount, @NonNull MaterialButton btnEditCart,
      @NonNull MaterialButton btnGoToAddress, @NonNull TextView discount,
      @NonNull AppCompatEditText edtDiscount, @NonNull Guideline guidelineVL,
      @NonNull Guideline guidelineVR, @NonNull View l1, @NonNull View l2, @NonNull View l4,
      @NonNull View l5, @NonNull View l6, @NonNull View line, @NonNull View lineVat,
      @NonNull AppCompatImageView location, @NonNull ConstraintLayout lytNote,
      @NonNull MaterialButton mBtnSubmit, @NonNull MaterialCardView mCardAddress,
      @NonNull MaterialCardView mCardDiscount, @NonNull MaterialCardView mCardError,
      @NonNull MaterialCardView mCardPrice, @NonNull NestedScrollView nested,
      @NonNull TextView notes, @NonNull TextView payWith, @NonNull TextView productPrices,
      @NonNull RecyclerView rvGateway, @NonNull RecyclerView rvReview,
      @NonNull RecyclerView rvShipping, @NonNull TextView sendType, @NonNull TextView shippingCost,
      @NonNull SpinKitView spinkitApplyDiscount, @NonNull SpinKitView spinkitSubmit,
      @NonNull SwitchCaption switchCashBalance, @NonNull SwitchCaption switchCredit,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView total,
      @NonNull TextView totalCart, @NonNull TextView txtCashBalanceAmount,
      @NonNull TextView txtCompleteAddress, @NonNull TextView txtCreditAmount,
      @NonNull TextView txtDiscountAmount, @NonNull TextView txtError, @NonNull TextView txtNote,
      @NonNull TextView txtPriceDetail, @NonNull TextView txtProductPrices,
      @NonNull TextView txtReview, @NonNull TextView txtShippingCost,
      @NonNull TextView txtStatusCoupon, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalCart, @NonNull TextView txtVat, @NonNull TextView vat) {
    // Plain assignments with no checks of their own; the non-null guarantee on each field rests
    // entirely on the lookups in bind.
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.aImgScroll = aImgScroll;
    this.btnApplyDiscount = btnApplyDiscount;
    this.btnEditCart = btnEditCart;
    this.btnGoToAddress = btnGoToAddress;
    this.discount = discount;
    this.edtDiscount = edtDiscount;
    this.guidelineVL = guidelineVL;
    this.guidelineVR = guidelineVR;
    this.l1 = l1;
    this.l2 = l2;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.line = line;
    this.lineVat = lineVat;
    this.location = location;
    this.lytNote = lytNote;
    this.mBtnSubmit = mBtnSubmit;
    this.mCardAddress = mCardAddress;
    this.mCardDiscount = mCardDiscount;
    this.mCardError = mCardError;
    this.mCardPrice = mCardPrice;
    this.nested = nested;
    this.notes = notes;
    this.payWith = payWith;
    this.productPrices = productPrices;
    this.rvGateway = rvGateway;
    this.rvReview = rvReview;
    this.rvShipping = rvShipping;
    this.sendType = sendType;
    this.shippingCost = shippingCost;
    this.spinkitApplyDiscount = spinkitApplyDiscount;
    this.spinkitSubmit = spinkitSubmit;
    this.switchCashBalance = switchCashBalance;
    this.switchCredit = switchCredit;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalCart = totalCart;
    this.txtCashBalanceAmount = txtCashBalanceAmount;
    this.txtCompleteAddress = txtCompleteAddress;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtError = txtError;
    this.txtNote = txtNote;
    this.txtPriceDetail = txtPriceDetail;
    this.txtProductPrices = txtProductPrices;
    this.txtReview = txtReview;
    this.txtShippingCost = txtShippingCost;
    this.txtStatusCoupon = txtStatusCoupon;
    this.txtTotal = txtTotal;
    this.txtTotalCart = txtTotalCart;
    this.txtVat = txtVat;
    this.vat = vat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
   * container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but the inflater is
    // always told not to attach. LayoutInflater returns the parent rather than the inflated view
    // when it attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose ids match, not only one inflated above. rootView must be a
   * ConstraintLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return straight to the error code. Because id
    // is assigned before each lookup, it still holds the id that failed when control leaves the
    // block.
    missingId: {
      // Lookups stop at the first absent id, so when several views are missing only the earliest
      // in this order is reported. For example, if both btnEditCart and vat are absent, the
      // message names btnEditCart.
      id = R.id.aImgBack;
      // findChildViewById searches the root's descendants rather than the root itself. Its generic
      // result is cast to the variable's type, so a view of another class at this id throws
      // ClassCastException instead of producing the missing-view error.
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.aImgScroll;
      AppCompatImageView aImgScroll = ViewBindings.findChildViewById(rootView, id);
      if (aImgScroll == null) {
        break missingId;
      }

      id = R.id.btnApplyDiscount;
      MaterialButton btnApplyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDiscount == null) {
        break missingId;
      }

      id = R.id.btnEditCart;
      MaterialButton btnEditCart = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCart == null) {
        break missingId;
      }

      id = R.id.btnGoToAddress;
      MaterialButton btnGoToAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToAddress == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.edtDiscount;
      AppCompatEditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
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

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      // l4 follows l2 with no lookup in between. This sequence also fixes the order of the
      // constructor arguments at the end of the block.
      id = R.id.l4;
      View l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      View l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l6;
      View l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineVat;
      View lineVat = ViewBindings.findChildViewById(rootView, id);
      if (lineVat == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lytNote;
      // A nested ConstraintLayout is required like any other view. Views inside it are still found
      // by the later lookups, because the search is not limited to the root's direct children.
      ConstraintLayout lytNote = ViewBindings.findChildViewById(rootView, id);
      if (lytNote == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.mCardAddress;
      MaterialCardView mCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (mCardAddress == null) {
        break missingId;
      }

      id = R.id.mCardDiscount;
      MaterialCardView mCardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mCardDiscount == null) {
        break missingId;
      }

      id = R.id.mCardError;
      MaterialCardView mCardError = ViewBindings.findChildViewById(rootView, id);
      if (mCardError == null) {
        break missingId;
      }

      id = R.id.mCardPrice;
      MaterialCardView mCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (mCardPrice == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.payWith;
      TextView payWith = ViewBindings.findChildViewById(rootView, id);
      if (payWith == null) {
        break missingId;
      }

      id = R.id.productPrices;
      TextView productPrices = ViewBindings.findChildViewById(rootView, id);
      if (productPrices == null) {
        break missingId;
      }

      id = R.id.rvGateway;
      RecyclerView rvGateway = ViewBindings.findChildViewById(rootView, id);
      if (rvGateway == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.rvShipping;
      RecyclerView rvShipping = ViewBindings.findChildViewById(rootView, id);
      if (rvShipping == null) {
        break missingId;
      }

      id = R.id.sendType;
      TextView sendType = ViewBindings.findChildViewById(rootView, id);
      if (sendType == null) {
        break missingId;
      }

      id = R.id.shippingCost;
      TextView shippingCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingCost == null) {
        break missingId;
      }

      id = R.id.spinkitApplyDiscount;
      SpinKitView spinkitApplyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (spinkitApplyDiscount == null) {
        break missingId;
      }

      id = R.id.spinkitSubmit;
      SpinKitView spinkitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spinkitSubmit == null) {
        break missingId;
      }

      id = R.id.switchCashBalance;
      // The assignment narrows to SwitchCaption, so the layout must place that class or a subclass
      // at this id, or the cast fails.
      SwitchCaption switchCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchCashBalance == null) {
        break missingId;
      }

      id = R.id.switchCredit;
      SwitchCaption switchCredit = ViewBindings.findChildViewById(rootView, id);
      if (switchCredit == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalCart;
      TextView totalCart = ViewBindings.findChildViewById(rootView, id);
      if (totalCart == null) {
        break missingId;
      }

      id = R.id.txtCashBalanceAmount;
      TextView txtCashBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBalanceAmount == null) {
        break missingId;
      }

      id = R.id.txtCompleteAddress;
      TextView txtCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteAddress == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtDiscountAmount;
      TextView txtDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtPriceDetail;
      TextView txtPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDetail == null) {
        break missingId;
      }

      id = R.id.txtProductPrices;
      TextView txtProductPrices = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrices == null) {
        break missingId;
      }

      id = R.id.txtReview;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txtShippingCost;
      TextView txtShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCost == null) {
        break missingId;
      }

      id = R.id.txtStatusCoupon;
      TextView txtStatusCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCoupon == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalCart;
      TextView txtTotalCart = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCart == null) {
        break missingId;
      }

      id = R.id.txtVat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      id = R.id.vat;
      TextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type passes every lookup and then fails
      // with ClassCastException. The argument list must stay in the constructor's parameter order.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, aImgBack, aImgScroll,
          btnApplyDiscount, btnEditCart, btnGoToAddress, discount, edtDiscount, guidelineVL,
          guidelineVR, l1, l2, l4, l5, l6, line, lineVat, location, lytNote, mBtnSubmit, mCardAddress,
          mCardDiscount, mCardError, mCardPrice, nested, notes, payWith, productPrices, rvGateway,
          rvReview, rvShipping, sendType, shippingCost, spinkitApplyDiscount, spinkitSubmit,
          switchCashBalance, switchCredit, title, toolbar, total, totalCart, txtCashBalanceAmount,
          txtCompleteAddress, txtCreditAmount, txtDiscountAmount, txtError, txtNote, txtPriceDetail,
          txtProductPrices, txtReview, txtShippingCost, txtStatusCoupon, txtTotal, txtTotalCart,
          txtVat, vat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partly filled object. The
    // exception is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
