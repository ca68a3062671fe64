/*
 * Binds the five views of the dialog_verify_remember layout (two text inputs, an accept button and
 * two text views) to typed final fields under a LinearLayout root. Both inflate overloads end in
 * bind, and callers may also pass an already inflated root straight to bind. bind resolves every
 * child by resource id before the constructor runs, so a binding either holds all five non-null
 * views or is never created.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogVerifyRememberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot. bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogVerifyRememberEdtNewPassword;

  @NonNull
  public final EditText dialogVerifyRememberEdtVerifyCode;

  @NonNull
  public final MaterialButton dialogVerifyRememberMBtnAccept;

  @NonNull
  public final TextView dialogVerifyRememberTxtContent;

  @NonNull
  public final TextView dialogVerifyRememberTxtResend;

  private DialogVerifyRememberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogVerifyRememberEdtNewPassword,
      @NonNull EditText dialogVerifyRememberEdtVerifyCode,
      @NonNull MaterialButton dialogVerifyRememberMBtnAccept,
      @NonNull TextView dialogVerifyRememberTxtContent,
      @NonNull TextView dialogVerifyRememberTxtResend) {
    this.rootView = rootView;
    this.dialogVerifyRememberEdtNewPassword = dialogVerifyRememberEdtNewPassword;
    this.dialogVerifyRememberEdtVerifyCode = dialogVerifyRememberEdtVerifyCode;
    this.dialogVerifyRememberMBtnAccept = dialogVerifyRememberMBtnAccept;
    this.dialogVerifyRememberTxtContent = dialogVerifyRememberTxtContent;
    this.dialogVerifyRememberTxtResend = dialogVerifyRememberTxtResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyRememberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // without adding the view. Attachment is then done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyRememberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and the first null result jumps past the
    // constructor call. For example, if the verify code field is absent, id still holds
    // dialogVerifyRemember_edt_verifyCode when control reaches the exception below.
    missingId: {
      id = R.id.dialogVerifyRemember_edt_newPassword;
      EditText dialogVerifyRememberEdtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerifyRememberEdtNewPassword == null) {
        break missingId;
      }

      id = R.id.dialogVerifyRemember_edt_verifyCode;
      EditText dialogVerifyRememberEdtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerifyRememberEdtVerifyCode == null) {
        break missingId;
      }

      id = R.id.dialogVerifyRemember_mBtn_accept;
      MaterialButton dialogVerifyRememberMBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerifyRememberMBtnAccept == null) {
        break missingId;
      }

      id = R.id.dialogVerifyRemember_txt_content;
      TextView dialogVerifyRememberTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerifyRememberTxtContent == null) {
        break missingId;
      }

      id = R.id.dialogVerifyRemember_txt_resend;
      TextView dialogVerifyRememberTxtResend = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerifyRememberTxtResend == null) {
        break missingId;
      }

      return new DialogVerifyRememberBinding((LinearLayout) rootView,
          dialogVerifyRememberEdtNewPassword, dialogVerifyRememberEdtVerifyCode,
          dialogVerifyRememberMBtnAccept, dialogVerifyRememberTxtContent,
          dialogVerifyRememberTxtResend);
    }
    // id still holds the failed lookup, so the message names the resource, for example
    // "com.pelvatro.app:id/dialogVerifyRemember_txt_resend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
