/*
 * Wraps the activity_message_detail layout so callers get its views as typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands the root to bind.
 * bind finds the action bar container, the button row, the image, two buttons and three text views
 * by id, then passes them to the private constructor. The action bar view is itself wrapped by
 * ActionBarForAllBinding.bind, so its inner views arrive as one nested binding. If any id is not
 * found, bind throws instead of returning a partly filled object.
 */
package com.pelvatro.app.databinding;

import CustomController.ProportionalImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding over the view with id actionbar, not the raw view itself.
   */
  @NonNull
  public final ActionBarForAllBinding actionbar;

  @NonNull
  public final ConstraintLayout clytButtons;

  @NonNull
  public final ProportionalImageView messageDetailImg;

  @NonNull
  public final MaterialButton messageDetailMBtnClose;

  @NonNull
  public final MaterialButton messageDetailMBtnLink;

  @NonNull
  public final TextView messageDetailTxtContent;

  @NonNull
  public final TextView messageDetailTxtDate;

  @NonNull
  public final TextView messageDetailTxtTitle;

  /**
   * Private, so within this class bind is the only caller, and every argument has already passed
   * its null check there.
   */
  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarForAllBinding actionbar, @NonNull ConstraintLayout clytButtons,
      @NonNull ProportionalImageView messageDetailImg,
      @NonNull MaterialButton messageDetailMBtnClose, @NonNull MaterialButton messageDetailMBtnLink,
      @NonNull TextView messageDetailTxtContent, @NonNull TextView messageDetailTxtDate,
      @NonNull TextView messageDetailTxtTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.clytButtons = clytButtons;
    this.messageDetailImg = messageDetailImg;
    this.messageDetailMBtnClose = messageDetailMBtnClose;
    this.messageDetailMBtnLink = messageDetailMBtnLink;
    this.messageDetailTxtContent = messageDetailTxtContent;
    this.messageDetailTxtDate = messageDetailTxtDate;
    this.messageDetailTxtTitle = messageDetailTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML layout params of the root are not applied and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the view is added by hand below; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and the wrapper, not the view, is
      // what the constructor receives.
      ActionBarForAllBinding binding_actionbar = ActionBarForAllBinding.bind(actionbar);

      id = R.id.clytButtons;
      ConstraintLayout clytButtons = ViewBindings.findChildViewById(rootView, id);
      if (clytButtons == null) {
        break missingId;
      }

      id = R.id.messageDetail_img;
      ProportionalImageView messageDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImg == null) {
        break missingId;
      }

      id = R.id.messageDetail_mBtn_close;
      MaterialButton messageDetailMBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailMBtnClose == null) {
        break missingId;
      }

      id = R.id.messageDetail_mBtn_link;
      MaterialButton messageDetailMBtnLink = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailMBtnLink == null) {
        break missingId;
      }

      id = R.id.messageDetail_txt_content;
      TextView messageDetailTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTxtContent == null) {
        break missingId;
      }

      id = R.id.messageDetail_txt_date;
      TextView messageDetailTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTxtDate == null) {
        break missingId;
      }

      id = R.id.messageDetail_txt_title;
      TextView messageDetailTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTxtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, binding_actionbar,
          clytButtons, messageDetailImg, messageDetailMBtnClose, messageDetailMBtnLink,
          messageDetailTxtContent, messageDetailTxtDate, messageDetailTxtTitle);
    }
    // Only the first missing id in lookup order is reported, for example
    // "com.pelvatro.app:id/clytButtons".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
