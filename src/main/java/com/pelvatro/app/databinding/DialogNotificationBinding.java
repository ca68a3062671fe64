/*
 * Wraps the dialog_notification layout, whose root is a CardView containing a
 * ProportionalImageView, a button row with close and link buttons, title and content text views
 * and a NestedScrollView. inflate builds the tree and passes it to bind, which casts the root,
 * finds the seven child views by id and throws a NullPointerException naming the first one that is
 * absent. The root is exposed twice, through getRoot and as dialogNotifCard, and both refer to the
 * same object.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, because bind fills both from its argument.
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
   * Receives the root twice, as rootView and as dialogNotifCard, because the layout root itself is
   * bound as a named view.
   */
  private DialogNotificationBinding(@NonNull CardView rootView, @NonNull CardView dialogNotifCard,
      @NonNull ProportionalImageView dialogNotifImg,
      @NonNull LinearLayout dialogNotifLytButtons,
      @NonNull MaterialButton dialogNotifMBtnClose, @NonNull MaterialButton dialogNotifMBtnLink,
      @NonNull TextView dialogNotifTxtContent, @NonNull TextView dialogNotifTxtTitle,
      @NonNull NestedScrollView scrollView) {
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

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the CardView, and attach false
    // keeps the returned view the root. addView then attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the code after the block can name the view that
    // failed.
    int id;
    missingId: {
      // The card is taken straight from the root without a lookup; if the layout root is not a
      // CardView, this cast throws ClassCastException before any child is searched.
      CardView dialogNotifCard = (CardView) rootView;

      id = R.id.dialogNotif_img;
      // Searches only below the root; null means no descendant has this id, and the break skips
      // the remaining lookups.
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

      return new DialogNotificationBinding((CardView) rootView, dialogNotifCard, dialogNotifImg,
          dialogNotifLytButtons, dialogNotifMBtnClose, dialogNotifMBtnLink, dialogNotifTxtContent,
          dialogNotifTxtTitle, scrollView);
    }
    // Reached only through a break, with id still set to the failed lookup; for example,
    // R.id.scrollView gives "com.pelvatro.app:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
