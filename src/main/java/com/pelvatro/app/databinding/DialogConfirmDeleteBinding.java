/*
 * Binds the delete-confirmation dialog layout: a CardView root with cancel and ok buttons and a
 * title text. inflate inflates the layout and hands the root to bind. bind resolves the three
 * children in order and throws, naming the first one it cannot find. The constructor is private,
 * so bind is the only way to get an instance.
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

public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton mBtnCancel;

  @NonNull
  public final MaterialButton mBtnOk;

  @NonNull
  public final TextView txtTitle;

  private DialogConfirmDeleteBinding(@NonNull CardView rootView,
      @NonNull MaterialButton mBtnCancel, @NonNull MaterialButton mBtnOk,
      @NonNull TextView txtTitle) {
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
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater take layout params from parent.
    // The root is added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // mBtnCancel, mBtnOk and txtTitle are searched only under this rootView, so the exit and
      // read dialogs reusing the same id names do not interfere.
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

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new DialogConfirmDeleteBinding((CardView) rootView, mBtnCancel, mBtnOk, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still names the failed lookup; if both buttons exist but the title does not, the message
    // ends in id/txtTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
