/*
 * Binds the dialog_reorder layout, a CardView root with a close image, an accept button, a
 * NestedScrollView, a SpinKitView, and detail and title texts, to final fields. inflate produces
 * the tree and calls bind, which requires all six views before constructing the binding. Several
 * ids (aImgClose, mBtnAccept, nested, txtDetail, txtTitle) also appear in the pre-payment layout.
 * Each lookup only searches under the rootView it is given, so the two layouts do not interfere.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogReorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView aImgClose;

  @NonNull
  public final MaterialButton mBtnAccept;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private DialogReorderBinding(@NonNull CardView rootView, @NonNull AppCompatImageView aImgClose,
      @NonNull MaterialButton mBtnAccept, @NonNull NestedScrollView nested,
      @NonNull SpinKitView spinkit, @NonNull TextView txtDetail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImgClose = aImgClose;
    this.mBtnAccept = mBtnAccept;
    this.nested = nested;
    this.spinkit = spinkit;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only informs layout params. When
    // attachToParent is true, the next step calls addView on parent, which therefore must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReorderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in field order. The id of the first one not found is left in id and
    // reported, so a layout missing both the SpinKitView and the detail text reports only the
    // SpinKitView.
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

      // This is the only view this layout requires that the pre-payment layout does not, and it
      // replaces that layout's amount text.
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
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

      // The root must be a CardView; another root type fails this cast after every child lookup
      // has passed.
      return new DialogReorderBinding((CardView) rootView, aImgClose, mBtnAccept, nested, spinkit,
          txtDetail, txtTitle);
    }
    // The failing id is turned into its resource name so the thrown exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
