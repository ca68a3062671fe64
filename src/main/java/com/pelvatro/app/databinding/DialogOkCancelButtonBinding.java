/*
 * Wraps the dialog_ok_cancel_button layout, giving typed access to its title and message text
 * views and its OK and cancel buttons under a LinearLayout root. inflate builds the tree and
 * passes its root to bind, which looks up the four children in a fixed order. bind either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogOkCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogOkCancelMBtnCancel;

  @NonNull
  public final MaterialButton dialogOkCancelMBtnOk;

  @NonNull
  public final TextView dialogOkCancelTxtMessage;

  @NonNull
  public final TextView dialogOkCancelTxtTitle;

  /**
   * Only bind creates instances, and only once every lookup has returned a view.
   */
  private DialogOkCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogOkCancelMBtnCancel, @NonNull MaterialButton dialogOkCancelMBtnOk,
      @NonNull TextView dialogOkCancelTxtMessage, @NonNull TextView dialogOkCancelTxtTitle) {
    this.rootView = rootView;
    this.dialogOkCancelMBtnCancel = dialogOkCancelMBtnCancel;
    this.dialogOkCancelMBtnOk = dialogOkCancelMBtnOk;
    this.dialogOkCancelTxtMessage = dialogOkCancelTxtMessage;
    this.dialogOkCancelTxtTitle = dialogOkCancelTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent for layout params but never attaches to it, so bind always
   * gets the LinearLayout root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogOkCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    // Cancel is searched first, so if both buttons are missing, the message names
    // dialogOkCancel_mBtn_cancel.
    missingId: {
      id = R.id.dialogOkCancel_mBtn_cancel;
      MaterialButton dialogOkCancelMBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkCancelMBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogOkCancel_mBtn_ok;
      MaterialButton dialogOkCancelMBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkCancelMBtnOk == null) {
        break missingId;
      }

      id = R.id.dialogOkCancel_txt_message;
      TextView dialogOkCancelTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkCancelTxtMessage == null) {
        break missingId;
      }

      id = R.id.dialogOkCancel_txt_title;
      TextView dialogOkCancelTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkCancelTxtTitle == null) {
        break missingId;
      }

      // The root is cast after the lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogOkCancelButtonBinding((LinearLayout) rootView, dialogOkCancelMBtnCancel,
          dialogOkCancelMBtnOk, dialogOkCancelTxtMessage, dialogOkCancelTxtTitle);
    }
    // id holds the lookup that broke out of the block, turned into "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
