/*
 * Wraps the dialog_notification_new layout, which has the same set of views as the
 * dialog_notification binding: a CardView root, an image, a button row with close and link
 * buttons, title and content text and a scroll view. Instances come from bind, called directly or
 * through inflate. bind casts the root to CardView, finds the seven child views by id in a fixed
 * order and throws a NullPointerException on the first one missing. The root is stored twice, in
 * rootView and in dialogNotifCard, as one object.
 */
package com.pelvatro.app.databinding;

import CustomController.ProportionalImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogNotificationNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final CardView dialogNotifCard;

  @NonNull
  public final ProportionalImageView dialogNotifImg;

  @NonNull
  public final LinearLayout dialogNotifLytButtons;

  @NonNull
  public final MaterialButton dialogNotifMBtnClose;

  @NonNull
  public final MaterialButton dialogNotifMBtnLink;

  @NonNull
  public final TextView dialogNotifTxtContent;

  @NonNull
  public final TextView dialogNotifTxtTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Callers cannot build this directly; bind supplies only views it has already checked for null.
   */
  private DialogNotificationNewBinding(@NonNull CardView rootView,
      @NonNull CardView dialogNotifCard, @NonNull ProportionalImageView dialogNotifImg,
      @NonNull LinearLayout dialogNotifLytButtons, @NonNull MaterialButton dialogNotifMBtnClose,
      @NonNull MaterialButton dialogNotifMBtnLink, @NonNull TextView dialogNotifTxtContent,
      @NonNull TextView dialogNotifTxtTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dialogNotifCard = dialogNotifCard;
    this.dialogNotifImg = dialogNotifImg;
    this.dialogNotifLytButtons = dialogNotifLytButtons;
    this.dialogNotifMBtnClose = dialogNotifMBtnClose;
    this.dialogNotifMBtnLink = dialogNotifMBtnLink;
    this.dialogNotifTxtContent = dialogNotifTxtContent;
    this.dialogNotifTxtTitle = dialogNotifTxtTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the CardView root's layout params are not resolved against a
   * parent.
   */
  @NonNull
  public static DialogNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here instead of by the inflater, so bind gets the inflated root
    // and not the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below; control cannot simply fall out of the
    // block, because the block's last statement returns.
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException even when all
      // the children exist.
      CardView dialogNotifCard = (CardView) rootView;

      id = R.id.dialogNotif_img;
      ProportionalImageView dialogNotifImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifImg == null) {
        break missingId;
      }

      id = R.id.dialogNotif_lyt_buttons;
      LinearLayout dialogNotifLytButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifLytButtons == null) {
        break missingId;
      }

      id = R.id.dialogNotif_mBtn_close;
      MaterialButton dialogNotifMBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifMBtnClose == null) {
        break missingId;
      }

      id = R.id.dialogNotif_mBtn_link;
      MaterialButton dialogNotifMBtnLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifMBtnLink == null) {
        break missingId;
      }

      id = R.id.dialogNotif_txt_content;
      TextView dialogNotifTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifTxtContent == null) {
        break missingId;
      }

      id = R.id.dialogNotif_txt_title;
      TextView dialogNotifTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotifTxtTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so no field of the new binding is
      // null.
      return new DialogNotificationNewBinding((CardView) rootView, dialogNotifCard, dialogNotifImg,
          dialogNotifLytButtons, dialogNotifMBtnClose, dialogNotifMBtnLink, dialogNotifTxtContent,
          dialogNotifTxtTitle, scrollView);
    }
    // getResourceName maps the stored id to a name such as "com.pelvatro.app:id/dialogNotif_img"
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
