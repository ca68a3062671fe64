/*
 * Binds the read-confirmation dialog layout, a CardView root holding cancel and ok buttons and a
 * title text. Both inflate overloads end in bind, which looks up the children one by one. bind
 * either returns a binding with all three children or throws a NullPointerException carrying the
 * missing child's resource name.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogConfirmReadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton mBtnCancel;

  @NonNull
  public final MaterialButton mBtnOk;

  @NonNull
  public final TextView txtTitle;

  private DialogConfirmReadBinding(@NonNull CardView rootView, @NonNull MaterialButton mBtnCancel,
      @NonNull MaterialButton mBtnOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mBtnCancel = mBtnCancel;
    this.mBtnOk = mBtnOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by hand below, and only
    // when requested, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: a layout missing both mBtnOk and txtTitle is
      // reported as missing mBtnOk.
      id = R.id.mBtnCancel;
      MaterialButton mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mBtnOk;
      MaterialButton mBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mBtnOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a CardView.
      return new DialogConfirmReadBinding((CardView) rootView, mBtnCancel, mBtnOk, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name includes package and type, so the message identifies the id unambiguously.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
