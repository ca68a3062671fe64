/*
 * Binds the dialog_permission_storage layout, a LinearLayout root holding one button plus title
 * and message texts, to final public fields. inflate creates the views and hands them to bind.
 * bind checks each required id before the private constructor runs, so a binding never exists with
 * a view missing. A caller sets the texts and the button's listener, then shows getRoot().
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

public final class DialogPermissionStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogPermissionMBtn;

  @NonNull
  public final TextView dialogPermissionTxtMessage;

  @NonNull
  public final TextView dialogPermissionTxtTitle;

  private DialogPermissionStorageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogPermissionMBtn, @NonNull TextView dialogPermissionTxtMessage,
      @NonNull TextView dialogPermissionTxtTitle) {
    this.rootView = rootView;
    this.dialogPermissionMBtn = dialogPermissionMBtn;
    this.dialogPermissionTxtMessage = dialogPermissionTxtMessage;
    this.dialogPermissionTxtTitle = dialogPermissionTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done separately below. A null parent is fine
    // only while attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.dialog_permission_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionStorageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked button first, then message, then title. The first null leaves the block with
    // id still set to that view's id. If both the message and the title are absent, only the
    // message id is reported.
    missingId: {
      id = R.id.dialogPermission_mBtn;
      MaterialButton dialogPermissionMBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionMBtn == null) {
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

      // The root must really be a LinearLayout. A layout with a different root type passes every
      // lookup and then throws ClassCastException here, not the missing-view error.
      return new DialogPermissionStorageBinding((LinearLayout) rootView, dialogPermissionMBtn,
          dialogPermissionTxtMessage, dialogPermissionTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
