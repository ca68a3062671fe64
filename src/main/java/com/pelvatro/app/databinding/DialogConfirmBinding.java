/*
 * Binds the confirmation dialog layout, whose root is a CardView, to typed fields for its buttons,
 * texts, image and containers. inflate inflates the layout and passes the root to bind, which
 * looks up each child in turn. bind stops at the first child that is missing and throws with that
 * id's resource name. The card field is not looked up: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.kerningview.KerningTextView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clyt;

  @NonNull
  public final AppCompatImageView dialogConfirmAImgFlagCountry;

  @NonNull
  public final MaterialButton dialogConfirmMBtnEdit;

  @NonNull
  public final MaterialButton dialogConfirmMBtnOk;

  @NonNull
  public final TextView dialogConfirmTxtContent1;

  @NonNull
  public final TextView dialogConfirmTxtContent2;

  @NonNull
  public final KerningTextView dialogConfirmTxtNum;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final CardView dialogNotifCard;

  @NonNull
  public final LinearLayout dialogNotifLytButtons;

  private DialogConfirmBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clyt,
      @NonNull AppCompatImageView dialogConfirmAImgFlagCountry,
      @NonNull MaterialButton dialogConfirmMBtnEdit, @NonNull MaterialButton dialogConfirmMBtnOk,
      @NonNull TextView dialogConfirmTxtContent1, @NonNull TextView dialogConfirmTxtContent2,
      @NonNull KerningTextView dialogConfirmTxtNum, @NonNull CardView dialogNotifCard,
      @NonNull LinearLayout dialogNotifLytButtons) {
    this.rootView = rootView;
    this.clyt = clyt;
    this.dialogConfirmAImgFlagCountry = dialogConfirmAImgFlagCountry;
    this.dialogConfirmMBtnEdit = dialogConfirmMBtnEdit;
    this.dialogConfirmMBtnOk = dialogConfirmMBtnOk;
    this.dialogConfirmTxtContent1 = dialogConfirmTxtContent1;
    this.dialogConfirmTxtContent2 = dialogConfirmTxtContent2;
    this.dialogConfirmTxtNum = dialogConfirmTxtNum;
    this.dialogNotifCard = dialogNotifCard;
    this.dialogNotifLytButtons = dialogNotifLytButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, so whichever lookup first returns null
      // decides the id in the exception message.
      id = R.id.clyt;
      ConstraintLayout clyt = ViewBindings.findChildViewById(rootView, id);
      if (clyt == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_aImg_flagCountry;
      AppCompatImageView dialogConfirmAImgFlagCountry = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmAImgFlagCountry == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_mBtn_edit;
      MaterialButton dialogConfirmMBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmMBtnEdit == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_mBtn_ok;
      MaterialButton dialogConfirmMBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmMBtnOk == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_txt_content1;
      TextView dialogConfirmTxtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTxtContent1 == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_txt_content2;
      TextView dialogConfirmTxtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTxtContent2 == null) {
        break missingId;
      }

      id = R.id.dialogConfirm_txt_num;
      // The lookup result is typed by this local variable, so a view of another class registered
      // under this id would fail here with ClassCastException.
      KerningTextView dialogConfirmTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTxtNum == null) {
        break missingId;
      }

      // Taking the root directly means the card can never be reported missing. id keeps the
      // previous value until the next lookup reassigns it.
      CardView dialogNotifCard = (CardView) rootView;

      id = R.id.dialogNotif_lyt_buttons;
      LinearLayout dialogNotifLytButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifLytButtons == null) {
        break missingId;
      }

      // The first argument and dialogNotifCard are the same rootView cast to CardView; the cast
      // throws ClassCastException if the layout's root is not a CardView.
      return new DialogConfirmBinding((CardView) rootView, clyt, dialogConfirmAImgFlagCountry,
          dialogConfirmMBtnEdit, dialogConfirmMBtnOk, dialogConfirmTxtContent1,
          dialogConfirmTxtContent2, dialogConfirmTxtNum, dialogNotifCard, dialogNotifLytButtons);
    }
    // Runs only after a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
