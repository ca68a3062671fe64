/*
 * Wraps the view tree of the dialog_get_did layout and gives callers typed references to its
 * title, three text inputs, two buttons, a radio group with two options and two more text views.
 * Callers get an instance either from inflate, which builds the tree from the layout resource and
 * passes its root to bind, or by calling bind on a tree they already have. bind looks up every
 * required child by id and throws a NullPointerException naming the first one that is absent, so a
 * constructed binding never holds a null view. The root must be a LinearLayout, because bind casts
 * it.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogGetDidBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogForgetPasswordTxtTitle;

  @NonNull
  public final EditText dialogGetDidEdtDid;

  @NonNull
  public final EditText dialogGetDidEdtFName;

  @NonNull
  public final EditText dialogGetDidEdtLName;

  @NonNull
  public final MaterialButton dialogGetDidMBtnModify;

  @NonNull
  public final MaterialButton dialogGetDidMBtnRecord;

  @NonNull
  public final RadioButton dialogGetDidRbDoctor;

  @NonNull
  public final RadioButton dialogGetDidRbStudent;

  @NonNull
  public final RadioGroup dialogGetDidRg;

  @NonNull
  public final TextView dialogGetDidTvNote;

  @NonNull
  public final TextView dialogGetDidTxtDr;

  /**
   * Private, so every instance comes from bind, and only after all eleven child lookups have
   * succeeded.
   */
  private DialogGetDidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogForgetPasswordTxtTitle, @NonNull EditText dialogGetDidEdtDid,
      @NonNull EditText dialogGetDidEdtFName, @NonNull EditText dialogGetDidEdtLName,
      @NonNull MaterialButton dialogGetDidMBtnModify,
      @NonNull MaterialButton dialogGetDidMBtnRecord, @NonNull RadioButton dialogGetDidRbDoctor,
      @NonNull RadioButton dialogGetDidRbStudent, @NonNull RadioGroup dialogGetDidRg,
      @NonNull TextView dialogGetDidTvNote, @NonNull TextView dialogGetDidTxtDr) {
    this.rootView = rootView;
    this.dialogForgetPasswordTxtTitle = dialogForgetPasswordTxtTitle;
    this.dialogGetDidEdtDid = dialogGetDidEdtDid;
    this.dialogGetDidEdtFName = dialogGetDidEdtFName;
    this.dialogGetDidEdtLName = dialogGetDidEdtLName;
    this.dialogGetDidMBtnModify = dialogGetDidMBtnModify;
    this.dialogGetDidMBtnRecord = dialogGetDidMBtnRecord;
    this.dialogGetDidRbDoctor = dialogGetDidRbDoctor;
    this.dialogGetDidRbStudent = dialogGetDidRbStudent;
    this.dialogGetDidRg = dialogGetDidRg;
    this.dialogGetDidTvNote = dialogGetDidTvNote;
    this.dialogGetDidTxtDr = dialogGetDidTxtDr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, so LayoutInflater does not turn its
   * parent-dependent layout attributes into layout params.
   */
  @NonNull
  public static DialogGetDidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only so it can build layout params for the root; attaching is
   * left to addView so that inflate returns the layout root that bind needs, not the parent. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogGetDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_did, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetDidBinding bind(@NonNull View rootView) {
    // Each step sets this before searching, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and success returns from
    // inside, so the code after the block runs only when a view is missing. Lookups run in
    // declaration order, so if both the title and the note are absent, the error names the title.
    missingId: {
      id = R.id.dialogForgetPassword_txt_title;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id.
      TextView dialogForgetPasswordTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordTxtTitle == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_edt_did;
      EditText dialogGetDidEdtDid = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidEdtDid == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_edt_fName;
      EditText dialogGetDidEdtFName = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidEdtFName == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_edt_lName;
      EditText dialogGetDidEdtLName = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidEdtLName == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_mBtn_modify;
      MaterialButton dialogGetDidMBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidMBtnModify == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_mBtn_record;
      MaterialButton dialogGetDidMBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidMBtnRecord == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_rb_doctor;
      RadioButton dialogGetDidRbDoctor = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidRbDoctor == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_rb_student;
      RadioButton dialogGetDidRbStudent = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidRbStudent == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_rg;
      RadioGroup dialogGetDidRg = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidRg == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_tv_note;
      TextView dialogGetDidTvNote = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidTvNote == null) {
        break missingId;
      }

      id = R.id.dialogGetDid_txt_dr;
      TextView dialogGetDidTxtDr = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetDidTxtDr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; this point is
      // reached only after every child lookup has succeeded.
      return new DialogGetDidBinding((LinearLayout) rootView, dialogForgetPasswordTxtTitle,
          dialogGetDidEdtDid, dialogGetDidEdtFName, dialogGetDidEdtLName, dialogGetDidMBtnModify,
          dialogGetDidMBtnRecord, dialogGetDidRbDoctor, dialogGetDidRbStudent, dialogGetDidRg,
          dialogGetDidTvNote, dialogGetDidTxtDr);
    }
    // Turns the numeric id into its resource name, for example
    // "com.pelvatro.app:id/dialogGetDid_edt_did", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
