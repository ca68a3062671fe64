/*
 * Holds typed references to the views of the bottomsheet_added_to_cart layout, so callers can
 * reach them without looking up ids themselves. Both inflate overloads end in bind. bind checks
 * sixteen required ids in a fixed order. It either builds an instance with every reference set, or
 * it throws an exception that names the first id it could not find. The fields are final and set
 * once when bind runs, so a view swapped into the hierarchy later is not seen through this object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class BottomsheetAddedToCartBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. getRoot's ConstraintLayout return type is narrower
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgProduct;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView indicator;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout lytBtns;

  @NonNull
  public final LinearLayout lytDetail;

  @NonNull
  public final MaterialButton mBtnCart;

  @NonNull
  public final MaterialButton mBtnPay;

  @NonNull
  public final MaterialButton mBtnShowInquiry;

  @NonNull
  public final MaterialCardView mCardImg;

  @NonNull
  public final TextView recommended;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is attached, so the
   * caller must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view comes from the SpinKit library rather than AndroidX, so inflating the layout needs
   * that library on the class path.
   */
  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  private BottomsheetAddedToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgProduct, @NonNull Guideline guideline,
      @NonNull CardView indicator, @NonNull View line, @NonNull ConstraintLayout lytBtns,
      @NonNull LinearLayout lytDetail, @NonNull MaterialButton mBtnCart,
      @NonNull MaterialButton mBtnPay, @NonNull MaterialButton mBtnShowInquiry,
      @NonNull MaterialCardView mCardImg, @NonNull TextView recommended,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinkitSubmit,
      @NonNull AppCompatImageView tick, @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.aImgProduct = aImgProduct;
    this.guideline = guideline;
    this.indicator = indicator;
    this.line = line;
    this.lytBtns = lytBtns;
    this.lytDetail = lytDetail;
    this.mBtnCart = mBtnCart;
    this.mBtnPay = mBtnPay;
    this.mBtnShowInquiry = mBtnShowInquiry;
    this.mCardImg = mCardImg;
    this.recommended = recommended;
    this.recyclerView = recyclerView;
    this.spinkitSubmit = spinkitSubmit;
    this.tick = tick;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is left
   * unattached, and the caller must add it somewhere.
   */
  @NonNull
  public static BottomsheetAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A call with a null parent and true
   * reaches parent.addView and throws there.
   */
  @NonNull
  public static BottomsheetAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so that LayoutInflater builds layout params suited to parent's
    // type without attaching. With true, inflate would return parent instead of the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.bottomsheet_added_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast at the end throws
   * ClassCastException otherwise, but only after all sixteen lookups succeed.
   */
  @NonNull
  public static BottomsheetAddedToCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides only which id the error names. If both aImgProduct and
      // txtTotal are absent, the exception reports aImgProduct, because its check runs first.
      id = R.id.aImgProduct;
      AppCompatImageView aImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (aImgProduct == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator;
      CardView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lytBtns;
      ConstraintLayout lytBtns = ViewBindings.findChildViewById(rootView, id);
      if (lytBtns == null) {
        break missingId;
      }

      id = R.id.lytDetail;
      LinearLayout lytDetail = ViewBindings.findChildViewById(rootView, id);
      if (lytDetail == null) {
        break missingId;
      }

      id = R.id.mBtnCart;
      MaterialButton mBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCart == null) {
        break missingId;
      }

      id = R.id.mBtnPay;
      MaterialButton mBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (mBtnPay == null) {
        break missingId;
      }

      id = R.id.mBtnShowInquiry;
      MaterialButton mBtnShowInquiry = ViewBindings.findChildViewById(rootView, id);
      if (mBtnShowInquiry == null) {
        break missingId;
      }

      id = R.id.mCardImg;
      MaterialCardView mCardImg = ViewBindings.findChildViewById(rootView, id);
      if (mCardImg == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinkitSubmit;
      SpinKitView spinkitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spinkitSubmit == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Every local is non-null here, since each null result left the block earlier.
      return new BottomsheetAddedToCartBinding((ConstraintLayout) rootView, aImgProduct, guideline,
          indicator, line, lytBtns, lytDetail, mBtnCart, mBtnPay, mBtnShowInquiry, mCardImg,
          recommended, recyclerView, spinkitSubmit, tick, txtTitle, txtTotal);
    }
    // id still holds the value assigned just before the failing check, because each break follows
    // its own assignment. getResourceName turns that value into package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try block. A layout that drops or renames one
    // of these ids fails on the first bind, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
