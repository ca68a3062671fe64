/*
 * Connects the fragment_success_pay layout to fifteen typed child references and its
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind looks
 * each id up in turn, and it builds the immutable binding only if none is missing. Otherwise it
 * throws, naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * The fields are final and filled once by the private constructor, so a held instance always
 * points at the same views.
 */
public final class FragmentSuccessPayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final AppCompatImageView aImgCopyOrderNo;

  @NonNull
  public final AppCompatImageView aImgCopyTracking;

  @NonNull
  public final MaterialButton btnShowOrders;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final ConstraintLayout lyt2;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCardNotes;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtTrackingCode;

  private FragmentSuccessPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull AppCompatImageView aImgCopyOrderNo,
      @NonNull AppCompatImageView aImgCopyTracking, @NonNull MaterialButton btnShowOrders,
      @NonNull CardView card, @NonNull ConstraintLayout lyt1, @NonNull ConstraintLayout lyt2,
      @NonNull NestedScrollView nested, @NonNull AppCompatImageView tick, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView txtCardNotes, @NonNull TextView txtMessage,
      @NonNull TextView txtOrderNo, @NonNull TextView txtTrackingCode) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.aImgCopyOrderNo = aImgCopyOrderNo;
    this.aImgCopyTracking = aImgCopyTracking;
    this.btnShowOrders = btnShowOrders;
    this.card = card;
    this.lyt1 = lyt1;
    this.lyt2 = lyt2;
    this.nested = nested;
    this.tick = tick;
    this.title = title;
    this.toolbar = toolbar;
    this.txtCardNotes = txtCardNotes;
    this.txtMessage = txtMessage;
    this.txtOrderNo = txtOrderNo;
    this.txtTrackingCode = txtTrackingCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have nothing to resolve against and are
   * ignored.
   */
  @NonNull
  public static FragmentSuccessPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so pass a parent whenever
   * attaching.
   */
  @NonNull
  public static FragmentSuccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent; attaching happens
    // manually on the next lines.
    View root = inflater.inflate(R.layout.fragment_success_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_success_pay; the cast when building the
   * binding fails for any other type.
   */
  @NonNull
  public static FragmentSuccessPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Reaching the statements after this block means a lookup returned null and id names that
    // view.
    missingId: {
      id = R.id.aImgBack;
      // A view found under this id but of another class makes the assignment throw
      // ClassCastException, not the missing-view exception.
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, R.id.aImgBack);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.aImgCopyOrderNo;
      AppCompatImageView aImgCopyOrderNo = ViewBindings.findChildViewById(rootView, R.id.aImgCopyOrderNo);
      if (aImgCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.aImgCopyTracking;
      AppCompatImageView aImgCopyTracking = ViewBindings.findChildViewById(rootView, R.id.aImgCopyTracking);
      if (aImgCopyTracking == null) {
        break missingId;
      }

      id = R.id.btnShowOrders;
      MaterialButton btnShowOrders = ViewBindings.findChildViewById(rootView, R.id.btnShowOrders);
      if (btnShowOrders == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, R.id.lyt1);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt2;
      ConstraintLayout lyt2 = ViewBindings.findChildViewById(rootView, R.id.lyt2);
      if (lyt2 == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, R.id.nested);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, R.id.tick);
      if (tick == null) {
        break missingId;
      }

      // The ids are checked in declaration order, so when several are missing, only the first one
      // (here, say, title before txtOrderNo) appears in the message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCardNotes;
      TextView txtCardNotes = ViewBindings.findChildViewById(rootView, R.id.txtCardNotes);
      if (txtCardNotes == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, R.id.txtOrderNo);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txtTrackingCode;
      TextView txtTrackingCode = ViewBindings.findChildViewById(rootView, R.id.txtTrackingCode);
      if (txtTrackingCode == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups have succeeded.
      return new FragmentSuccessPayBinding((ConstraintLayout) rootView, aImgBack, aImgCopyOrderNo,
          aImgCopyTracking, btnShowOrders, card, lyt1, lyt2, nested, tick, title, toolbar,
          txtCardNotes, txtMessage, txtOrderNo, txtTrackingCode);
    }
    // Builds a readable name for the failing id, such as one ending in id/txtTrackingCode, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
