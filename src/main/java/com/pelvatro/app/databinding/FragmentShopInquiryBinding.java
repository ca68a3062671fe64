/*
 * Holds typed references to the root and twenty child views of the fragment_shop_inquiry layout.
 * Two of those views, lytEmpty and lytError, are wrapped in binding objects of their own. Both
 * inflate overloads end in bind, which looks up each view by id under the root and only then calls
 * the private constructor, so an instance exists only once every required view has been found. A
 * missing view stops the lookup at once and raises a NullPointerException that names its id.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class FragmentShopInquiryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final MaterialButton btnShowAllInquiry;

  @NonNull
  public final CardView cardCartSummary;

  @NonNull
  public final ConstraintLayout clytBottomBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideLineV03;

  @NonNull
  public final AppCompatImageView imgInquiryHistory;

  @NonNull
  public final TextView inquiry;

  /**
   * A binding for an included layout rather than a bare view, so the included layout's own
   * children are reached through this object. bind builds it with LayoutEmptyDynamicBinding.bind
   * on the view whose id is lytEmpty.
   */
  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  /**
   * Built the same way from the view with id lytError, through ErrorConnectionLightBinding.bind.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final LinearLayout lytNotes;

  @NonNull
  public final MaterialButton mBtnContinueBuy;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRecentInquiry;

  @NonNull
  public final View shine;

  @NonNull
  public final SpinKitView spinkitCart;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtNote;

  /**
   * Private, so instances are created only by bind. By the time it runs, every argument has passed
   * its null check and the root has already been cast to ConstraintLayout.
   */
  private FragmentShopInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull MaterialButton btnShowAllInquiry,
      @NonNull CardView cardCartSummary, @NonNull ConstraintLayout clytBottomBar,
      @NonNull ConstraintLayout content, @NonNull Guideline guideLineV03,
      @NonNull AppCompatImageView imgInquiryHistory, @NonNull TextView inquiry,
      @NonNull LayoutEmptyDynamicBinding lytEmpty, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull LinearLayout lytNotes, @NonNull MaterialButton mBtnContinueBuy,
      @NonNull NestedScrollView nested, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvRecentInquiry, @NonNull View shine, @NonNull SpinKitView spinkitCart,
      @NonNull SpinKitView spinkitSubmit, @NonNull TextView txtCount, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnShowAllInquiry = btnShowAllInquiry;
    this.cardCartSummary = cardCartSummary;
    this.clytBottomBar = clytBottomBar;
    this.content = content;
    this.guideLineV03 = guideLineV03;
    this.imgInquiryHistory = imgInquiryHistory;
    this.inquiry = inquiry;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.lytNotes = lytNotes;
    this.mBtnContinueBuy = mBtnContinueBuy;
    this.nested = nested;
    this.recyclerView = recyclerView;
    this.rvRecentInquiry = rvRecentInquiry;
    this.shine = shine;
    this.spinkitCart = spinkitCart;
    this.spinkitSubmit = spinkitSubmit;
    this.txtCount = txtCount;
    this.txtNote = txtNote;
  }

  /**
   * Returns the same view object that was passed to bind, not a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams until the
    // view is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, because attaching would make inflate return the
    // parent instead of the layout root that bind needs. A given parent is used only to build
    // matching LayoutParams for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_shop_inquiry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopInquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names only the
    // first. For example, if shine is absent and every earlier id resolves, id still holds
    // R.id.shine at the break, and spinkitCart, spinkitSubmit, txtCount and txtNote are never
    // searched.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class under that id
      // throws ClassCastException instead of taking the break.
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.btnShowAllInquiry;
      MaterialButton btnShowAllInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllInquiry == null) {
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

      id = R.id.guideLineV03;
      Guideline guideLineV03 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV03 == null) {
        break missingId;
      }

      id = R.id.imgInquiryHistory;
      AppCompatImageView imgInquiryHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgInquiryHistory == null) {
        break missingId;
      }

      id = R.id.inquiry;
      TextView inquiry = ViewBindings.findChildViewById(rootView, id);
      if (inquiry == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      // Fetched as a plain View first, so a missing include reports the id lytEmpty before any
      // nested binding is attempted.
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children and can throw for an id
      // inside it, after the earlier lookups here have succeeded.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.lytNotes;
      LinearLayout lytNotes = ViewBindings.findChildViewById(rootView, id);
      if (lytNotes == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvRecentInquiry;
      RecyclerView rvRecentInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentInquiry == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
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

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Assumes the view passed to bind is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, and only after all twenty lookups have passed.
      return new FragmentShopInquiryBinding((ConstraintLayout) rootView, actionbar,
          btnShowAllInquiry, cardCartSummary, clytBottomBar, content, guideLineV03,
          imgInquiryHistory, inquiry, binding_lytEmpty, binding_lytError, lytNotes,
          mBtnContinueBuy, nested, recyclerView, rvRecentInquiry, shine, spinkitCart, spinkitSubmit,
          txtCount, txtNote);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
