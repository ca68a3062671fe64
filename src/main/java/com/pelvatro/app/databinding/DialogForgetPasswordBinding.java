/*
 * Binds the forgot-password dialog layout, a LinearLayout root with a phone card, a phone input,
 * an accept button, and title and content texts. Callers inflate through either overload, which
 * passes the new root to bind. bind resolves the five children in a fixed order and either returns
 * a binding holding all of them or throws, naming the first id not found. The fields are public
 * and final, so callers reach the views directly through them.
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
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class DialogForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dialogForgetPasswordCardPhone;

  @NonNull
  public final EditText dialogForgetPasswordEdtPhone;

  @NonNull
  public final MaterialButton dialogForgetPasswordMBtnAccept;

  @NonNull
  public final TextView dialogForgetPasswordTxtContent;

  @NonNull
  public final TextView dialogForgetPasswordTxtTitle;

  private DialogForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView dialogForgetPasswordCardPhone,
      @NonNull EditText dialogForgetPasswordEdtPhone,
      @NonNull MaterialButton dialogForgetPasswordMBtnAccept,
      @NonNull TextView dialogForgetPasswordTxtContent,
      @NonNull TextView dialogForgetPasswordTxtTitle) {
    this.rootView = rootView;
    this.dialogForgetPasswordCardPhone = dialogForgetPasswordCardPhone;
    this.dialogForgetPasswordEdtPhone = dialogForgetPasswordEdtPhone;
    this.dialogForgetPasswordMBtnAccept = dialogForgetPasswordMBtnAccept;
    this.dialogForgetPasswordTxtContent = dialogForgetPasswordTxtContent;
    this.dialogForgetPasswordTxtTitle = dialogForgetPasswordTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller is responsible
    // for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing id. For example, with
      // the card and phone input found but the accept button absent, the message names
      // dialogForgetPassword_mBtn_accept.
      id = R.id.dialogForgetPassword_card_phone;
      MaterialCardView dialogForgetPasswordCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordCardPhone == null) {
        break missingId;
      }

      id = R.id.dialogForgetPassword_edt_phone;
      EditText dialogForgetPasswordEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordEdtPhone == null) {
        break missingId;
      }

      id = R.id.dialogForgetPassword_mBtn_accept;
      MaterialButton dialogForgetPasswordMBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordMBtnAccept == null) {
        break missingId;
      }

      id = R.id.dialogForgetPassword_txt_content;
      TextView dialogForgetPasswordTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordTxtContent == null) {
        break missingId;
      }

      id = R.id.dialogForgetPassword_txt_title;
      TextView dialogForgetPasswordTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordTxtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogForgetPasswordBinding((LinearLayout) rootView,
          dialogForgetPasswordCardPhone, dialogForgetPasswordEdtPhone,
          dialogForgetPasswordMBtnAccept, dialogForgetPasswordTxtContent,
          dialogForgetPasswordTxtTitle);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.pelvatro.app:id/dialogForgetPassword_edt_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a layout that does not
    // match this binding fails when bind runs rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
