/*
 * Binds the dialog_pre_payment layout, a CardView root holding a close image, an accept button, a
 * NestedScrollView, and amount, detail and title texts. inflate produces the tree and passes it to
 * bind. bind looks up all six ids under the root before the private constructor stores them in
 * final fields. A caller fills the three texts and wires the close image and accept button.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogPrePaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView aImgClose;

  @NonNull
  public final MaterialButton mBtnAccept;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private DialogPrePaymentBinding(@NonNull CardView rootView, @NonNull AppCompatImageView aImgClose,
      @NonNull MaterialButton mBtnAccept, @NonNull NestedScrollView nested,
      @NonNull TextView txtAmount, @NonNull TextView txtDetail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImgClose = aImgClose;
    this.mBtnAccept = mBtnAccept;
    this.nested = nested;
    this.txtAmount = txtAmount;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes the layout params. The
    // actual attach below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrePaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order: close image, accept button, scroll view, amount, detail, title.
    // If the amount text is the first one absent, id holds R.id.txtAmount when the block is left,
    // and the detail and title are never looked up.
    missingId: {
      id = R.id.aImgClose;
      AppCompatImageView aImgClose = ViewBindings.findChildViewById(rootView, id);
      if (aImgClose == null) {
        break missingId;
      }

      id = R.id.mBtnAccept;
      MaterialButton mBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAccept == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast. Its children were already found, so a wrong
      // root type surfaces here as ClassCastException.
      return new DialogPrePaymentBinding((CardView) rootView, aImgClose, mBtnAccept, nested,
          txtAmount, txtDetail, txtTitle);
    }
    // The numeric id is turned into its full resource name so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
