/*
 * Holds typed references to the views of the inquiry detail layout, so callers read fields instead
 * of looking views up by id. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a view tree that is already built. bind
 * finds all twenty-six children and wraps the error-connection include in its own binding. Only
 * then does it call the private constructor, so every public field is set and non-null once an
 * instance exists.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelvatro.app.R;

/**
 * The class is final and can only be built through the static factories, because the constructor
 * is private. Its fields are fixed for the life of the binding, and no view is looked up again
 * after bind returns.
 */
public final class FragmentInquiryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final ExtendedFloatingActionButton btnPay;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView inquiryDate;

  @NonNull
  public final TextView inquiryExpire;

  @NonNull
  public final TextView inquiryNumber;

  @NonNull
  public final TextView inquiryStatus;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * This field is not a view but the binding of an included layout. It is built around the child
   * found under lytError, and its own fields reach the views inside that include.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final ConstraintLayout lytShipping;

  @NonNull
  public final MaterialCardView mCardNotes;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvQuote;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final SpinKitView spinkitPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtInquiryDate;

  @NonNull
  public final TextView txtInquiryExpire;

  @NonNull
  public final TextView txtInquiryNumber;

  @NonNull
  public final TextView txtInquiryStatus;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPrice;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind, the sole caller.
   */
  private FragmentInquiryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull ExtendedFloatingActionButton btnPay,
      @NonNull TextView count, @NonNull TextView inquiryDate, @NonNull TextView inquiryExpire,
      @NonNull TextView inquiryNumber, @NonNull TextView inquiryStatus, @NonNull View line2,
      @NonNull View line3, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull ConstraintLayout lytShipping, @NonNull MaterialCardView mCardNotes,
      @NonNull NestedScrollView nested, @NonNull TextView price, @NonNull RecyclerView rvQuote,
      @NonNull SpinKitView spinkit, @NonNull SpinKitView spinkitPay, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView txtCount, @NonNull TextView txtInquiryDate,
      @NonNull TextView txtInquiryExpire, @NonNull TextView txtInquiryNumber,
      @NonNull TextView txtInquiryStatus, @NonNull TextView txtNotes, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.btnPay = btnPay;
    this.count = count;
    this.inquiryDate = inquiryDate;
    this.inquiryExpire = inquiryExpire;
    this.inquiryNumber = inquiryNumber;
    this.inquiryStatus = inquiryStatus;
    this.line2 = line2;
    this.line3 = line3;
    this.lytError = lytError;
    this.lytShipping = lytShipping;
    this.mCardNotes = mCardNotes;
    this.nested = nested;
    this.price = price;
    this.rvQuote = rvQuote;
    this.spinkit = spinkit;
    this.spinkitPay = spinkitPay;
    this.title = title;
    this.toolbar = toolbar;
    this.txtCount = txtCount;
    this.txtInquiryDate = txtInquiryDate;
    this.txtInquiryExpire = txtInquiryExpire;
    this.txtInquiryNumber = txtInquiryNumber;
    this.txtInquiryStatus = txtInquiryStatus;
    this.txtNotes = txtNotes;
    this.txtPrice = txtPrice;
  }

  /**
   * Returns the same root instance on every call. When the layout was inflated without attaching,
   * this is the view the caller must place in the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach. The root gets no layout params from a
   * parent, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root. With a parent but attachToParent false, the parent still supplies layout
   * params during inflation while the tree stays detached.
   */
  @NonNull
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes the inflater return the layout root rather
    // than the parent, so bind below receives the right view. Attaching is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_inquiry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. Each child is searched for below rootView,
   * never on rootView itself. The lookups run in field order, so when several ids are absent, only
   * the first in that order is reported. The root must be a ConstraintLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentInquiryDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ExtendedFloatingActionButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.inquiryDate;
      TextView inquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (inquiryDate == null) {
        break missingId;
      }

      id = R.id.inquiryExpire;
      TextView inquiryExpire = ViewBindings.findChildViewById(rootView, id);
      if (inquiryExpire == null) {
        break missingId;
      }

      id = R.id.inquiryNumber;
      TextView inquiryNumber = ViewBindings.findChildViewById(rootView, id);
      if (inquiryNumber == null) {
        break missingId;
      }

      id = R.id.inquiryStatus;
      TextView inquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (inquiryStatus == null) {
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

      // The include is found as a plain View because only the nested binding needs its concrete
      // type.
      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the include's own bind has already run even when a
      // later child of this layout turns out to be missing and the whole call throws.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.lytShipping;
      ConstraintLayout lytShipping = ViewBindings.findChildViewById(rootView, id);
      if (lytShipping == null) {
        break missingId;
      }

      id = R.id.mCardNotes;
      MaterialCardView mCardNotes = ViewBindings.findChildViewById(rootView, id);
      if (mCardNotes == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rvQuote;
      RecyclerView rvQuote = ViewBindings.findChildViewById(rootView, id);
      if (rvQuote == null) {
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

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtInquiryDate;
      TextView txtInquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryDate == null) {
        break missingId;
      }

      id = R.id.txtInquiryExpire;
      TextView txtInquiryExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryExpire == null) {
        break missingId;
      }

      id = R.id.txtInquiryNumber;
      TextView txtInquiryNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryNumber == null) {
        break missingId;
      }

      id = R.id.txtInquiryStatus;
      TextView txtInquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryStatus == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the only check on the
      // root's own type.
      return new FragmentInquiryDetailBinding((ConstraintLayout) rootView, aImgBack, btnPay, count,
          inquiryDate, inquiryExpire, inquiryNumber, inquiryStatus, line2, line3, binding_lytError,
          lytShipping, mCardNotes, nested, price, rvQuote, spinkit, spinkitPay, title, toolbar,
          txtCount, txtInquiryDate, txtInquiryExpire, txtInquiryNumber, txtInquiryStatus, txtNotes,
          txtPrice);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the form
    // package:id/name. For example, a missing toolbar yields a message ending in the name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it. A
    // layout file that lost or renamed one of these ids fails here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
