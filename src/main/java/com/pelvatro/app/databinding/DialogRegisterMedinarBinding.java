/*
 * Binds the dialog_register_medinar layout, a ScrollView root, to final fields for the cancel and
 * yes buttons and the message, price and title texts. inflate creates the views and calls bind.
 * bind checks all five ids before the private constructor runs, so a binding never exists with a
 * view missing. A caller sets the title, message and price text and attaches listeners to the two
 * buttons, then shows getRoot().
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogRegisterMedinarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton dialogRegMedinarMBtnCancel;

  @NonNull
  public final MaterialButton dialogRegMedinarMBtnYes;

  @NonNull
  public final TextView dialogRegMedinarTxtMessage;

  @NonNull
  public final TextView dialogRegMedinarTxtPrice;

  @NonNull
  public final TextView dialogRegMedinarTxtTitle;

  /**
   * Called only from bind, after each of the five views has been found. The fields it sets are
   * final and public, so they point to the same views for the binding's lifetime.
   */
  private DialogRegisterMedinarBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton dialogRegMedinarMBtnCancel,
      @NonNull MaterialButton dialogRegMedinarMBtnYes,
      @NonNull TextView dialogRegMedinarTxtMessage, @NonNull TextView dialogRegMedinarTxtPrice,
      @NonNull TextView dialogRegMedinarTxtTitle) {
    this.rootView = rootView;
    this.dialogRegMedinarMBtnCancel = dialogRegMedinarMBtnCancel;
    this.dialogRegMedinarMBtnYes = dialogRegMedinarMBtnYes;
    this.dialogRegMedinarTxtMessage = dialogRegMedinarTxtMessage;
    this.dialogRegMedinarTxtPrice = dialogRegMedinarTxtPrice;
    this.dialogRegMedinarTxtTitle = dialogRegMedinarTxtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, which always gets
    // false. With a null parent, only the false case works.
    View root = inflater.inflate(R.layout.dialog_register_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterMedinarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run cancel, yes, message, price, title. The first null exits with id still naming
    // that view. For example, if only the price text is missing, the exception names
    // dialogRegMedinar_txt_price.
    missingId: {
      id = R.id.dialogRegMedinar_mBtn_cancel;
      MaterialButton dialogRegMedinarMBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegMedinarMBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogRegMedinar_mBtn_yes;
      MaterialButton dialogRegMedinarMBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegMedinarMBtnYes == null) {
        break missingId;
      }

      id = R.id.dialogRegMedinar_txt_message;
      TextView dialogRegMedinarTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegMedinarTxtMessage == null) {
        break missingId;
      }

      id = R.id.dialogRegMedinar_txt_price;
      TextView dialogRegMedinarTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegMedinarTxtPrice == null) {
        break missingId;
      }

      id = R.id.dialogRegMedinar_txt_title;
      TextView dialogRegMedinarTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegMedinarTxtTitle == null) {
        break missingId;
      }

      // Requires a ScrollView root; a layout whose root is another type passes the five lookups
      // and then fails this cast with ClassCastException.
      return new DialogRegisterMedinarBinding((ScrollView) rootView, dialogRegMedinarMBtnCancel,
          dialogRegMedinarMBtnYes, dialogRegMedinarTxtMessage, dialogRegMedinarTxtPrice,
          dialogRegMedinarTxtTitle);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
