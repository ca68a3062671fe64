/*
 * Binds the dialog_poll_medinar layout, which has a ScrollView root, to typed fields: a comment
 * EditText, three rating bars, a button row with cancel and record buttons, and a SpinKitView.
 * inflate creates the tree and calls bind. bind checks all eight ids in declaration order before
 * the private constructor stores them, so a caller can read the ratings and comment and toggle the
 * SpinKitView without null checks. If any lookup fails, the exception from bind names the first id
 * it did not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogPollMedinarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText dialogpollMedinarEdtComment;

  @NonNull
  public final LinearLayout dialogpollMedinarLytButtons;

  @NonNull
  public final MaterialButton dialogpollMedinarMBtnCancel;

  @NonNull
  public final MaterialButton dialogpollMedinarMBtnRecord;

  @NonNull
  public final AppCompatRatingBar dialogpollMedinarRtbContent;

  @NonNull
  public final AppCompatRatingBar dialogpollMedinarRtbQuality;

  /**
   * Unlike the content and quality bars, this field is typed as a plain RatingBar. The lookup at
   * its id therefore accepts any RatingBar subclass, while the other two must be
   * AppCompatRatingBar or a subclass.
   */
  @NonNull
  public final RatingBar dialogpollMedinarRtbTeacher;

  @NonNull
  public final SpinKitView dialogpollMedinarSpinkit;

  private DialogPollMedinarBinding(@NonNull ScrollView rootView,
      @NonNull EditText dialogpollMedinarEdtComment,
      @NonNull LinearLayout dialogpollMedinarLytButtons,
      @NonNull MaterialButton dialogpollMedinarMBtnCancel,
      @NonNull MaterialButton dialogpollMedinarMBtnRecord,
      @NonNull AppCompatRatingBar dialogpollMedinarRtbContent,
      @NonNull AppCompatRatingBar dialogpollMedinarRtbQuality,
      @NonNull RatingBar dialogpollMedinarRtbTeacher, @NonNull SpinKitView dialogpollMedinarSpinkit) {
    this.rootView = rootView;
    this.dialogpollMedinarEdtComment = dialogpollMedinarEdtComment;
    this.dialogpollMedinarLytButtons = dialogpollMedinarLytButtons;
    this.dialogpollMedinarMBtnCancel = dialogpollMedinarMBtnCancel;
    this.dialogpollMedinarMBtnRecord = dialogpollMedinarMBtnRecord;
    this.dialogpollMedinarRtbContent = dialogpollMedinarRtbContent;
    this.dialogpollMedinarRtbQuality = dialogpollMedinarRtbQuality;
    this.dialogpollMedinarRtbTeacher = dialogpollMedinarRtbTeacher;
    this.dialogpollMedinarSpinkit = dialogpollMedinarSpinkit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPollMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPollMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only supplies layout params. When
    // attachToParent is true, parent must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.dialog_poll_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPollMedinarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up. A break therefore carries the id of the first
    // view found missing, and later views are not checked.
    missingId: {
      id = R.id.dialogpollMedinar_edt_comment;
      EditText dialogpollMedinarEdtComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarEdtComment == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_lyt_buttons;
      LinearLayout dialogpollMedinarLytButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarLytButtons == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_mBtn_cancel;
      MaterialButton dialogpollMedinarMBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarMBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_mBtn_record;
      MaterialButton dialogpollMedinarMBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarMBtnRecord == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_rtb_content;
      // findChildViewById returns the view typed to the variable. If the layout declares a view
      // class that does not fit this variable, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      AppCompatRatingBar dialogpollMedinarRtbContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarRtbContent == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_rtb_quality;
      AppCompatRatingBar dialogpollMedinarRtbQuality = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarRtbQuality == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_rtb_teacher;
      RatingBar dialogpollMedinarRtbTeacher = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarRtbTeacher == null) {
        break missingId;
      }

      id = R.id.dialogpollMedinar_spinkit;
      SpinKitView dialogpollMedinarSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (dialogpollMedinarSpinkit == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout's root element to be a ScrollView or a subclass of
      // it. Otherwise ClassCastException is thrown after all lookups succeed.
      return new DialogPollMedinarBinding((ScrollView) rootView, dialogpollMedinarEdtComment,
          dialogpollMedinarLytButtons, dialogpollMedinarMBtnCancel, dialogpollMedinarMBtnRecord,
          dialogpollMedinarRtbContent, dialogpollMedinarRtbQuality, dialogpollMedinarRtbTeacher,
          dialogpollMedinarSpinkit);
    }
    // Converts the stored id to its resource name, such as one ending in
    // id/dialogpollMedinar_spinkit when only the SpinKitView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
