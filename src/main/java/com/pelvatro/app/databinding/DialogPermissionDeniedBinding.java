/*
 * Binds the dialog_permission_denied layout to typed fields: inflate builds the view tree, and
 * bind finds the title and message texts and the cancel and OK buttons under the LinearLayout
 * root. Only bind calls the private constructor, so every returned binding holds all four views. A
 * caller can inflate or bind an existing view, then wire the buttons through the public fields and
 * display getRoot().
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

public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogPermissionMBtnCancel;

  @NonNull
  public final MaterialButton dialogPermissionMBtnOk;

  @NonNull
  public final TextView dialogPermissionTxtMessage;

  @NonNull
  public final TextView dialogPermissionTxtTitle;

  private DialogPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogPermissionMBtnCancel,
      @NonNull MaterialButton dialogPermissionMBtnOk, @NonNull TextView dialogPermissionTxtMessage,
      @NonNull TextView dialogPermissionTxtTitle) {
    this.rootView = rootView;
    this.dialogPermissionMBtnCancel = dialogPermissionMBtnCancel;
    this.dialogPermissionMBtnOk = dialogPermissionMBtnOk;
    this.dialogPermissionTxtMessage = dialogPermissionTxtMessage;
    this.dialogPermissionTxtTitle = dialogPermissionTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching
    // happens in the next step, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order and leave the block at the first absent view, so only that
    // view is reported even when later ones are also missing. For example, if the cancel button is
    // found but the OK button is not, id still holds R.id.dialogPermission_mBtn_ok on exit.
    missingId: {
      id = R.id.dialogPermission_mBtn_cancel;
      MaterialButton dialogPermissionMBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionMBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogPermission_mBtn_ok;
      MaterialButton dialogPermissionMBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionMBtnOk == null) {
        break missingId;
      }

      id = R.id.dialogPermission_txt_message;
      TextView dialogPermissionTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTxtMessage == null) {
        break missingId;
      }

      id = R.id.dialogPermission_txt_title;
      TextView dialogPermissionTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTxtTitle == null) {
        break missingId;
      }

      return new DialogPermissionDeniedBinding((LinearLayout) rootView,
          dialogPermissionMBtnCancel, dialogPermissionMBtnOk, dialogPermissionTxtMessage,
          dialogPermissionTxtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view, for example ending in id/dialogPermission_mBtn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
