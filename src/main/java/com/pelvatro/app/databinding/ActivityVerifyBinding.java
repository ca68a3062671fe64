/*
 * Gives typed access to the five required children of the activity_verify layout, under a
 * LinearLayout root. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and then call bind. bind looks up each child in order and builds the binding only when
 * all five are found. On the first absent ID it throws a NullPointerException that names it.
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

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout. bind casts the given view to that class, so
   * another root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from a successful lookup, like every public field here, so none of them is null on a
   * built binding.
   */
  @NonNull
  public final LinearLayout registerLyt;

  /**
   * Typed as EditText by the lookup's cast in bind, so the view under verify_edt_verifyCode must
   * be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText verifyEdtVerifyCode;

  @NonNull
  public final MaterialButton verifyMBtnAccept;

  @NonNull
  public final TextView verifyTxtContent;

  @NonNull
  public final TextView verifyTxtResend;

  /**
   * The constructor is private, so only bind can create an instance, after all five lookups have
   * passed.
   */
  private ActivityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout registerLyt, @NonNull EditText verifyEdtVerifyCode,
      @NonNull MaterialButton verifyMBtnAccept, @NonNull TextView verifyTxtContent,
      @NonNull TextView verifyTxtResend) {
    this.rootView = rootView;
    this.registerLyt = registerLyt;
    this.verifyEdtVerifyCode = verifyEdtVerifyCode;
    this.verifyMBtnAccept = verifyMBtnAccept;
    this.verifyTxtContent = verifyTxtContent;
    this.verifyTxtResend = verifyTxtResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what reaches bind. The
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's ID. The order
    // of the checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.register_lyt;
      LinearLayout registerLyt = ViewBindings.findChildViewById(rootView, id);
      if (registerLyt == null) {
        break missingId;
      }

      id = R.id.verify_edt_verifyCode;
      EditText verifyEdtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyEdtVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_mBtn_accept;
      MaterialButton verifyMBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (verifyMBtnAccept == null) {
        break missingId;
      }

      id = R.id.verify_txt_content;
      TextView verifyTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (verifyTxtContent == null) {
        break missingId;
      }

      id = R.id.verify_txt_resend;
      TextView verifyTxtResend = ViewBindings.findChildViewById(rootView, id);
      if (verifyTxtResend == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, and the cast throws if the root is not a
      // LinearLayout.
      return new ActivityVerifyBinding((LinearLayout) rootView, registerLyt, verifyEdtVerifyCode,
          verifyMBtnAccept, verifyTxtContent, verifyTxtResend);
    }
    // For example, if verify_txt_resend is absent, the exception message ends with
    // "<package>:id/verify_txt_resend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
