/*
 * Binds the error_connection_dark layout, a retry button and a message text view inside a
 * LinearLayout root, to typed fields. The root itself is also exposed as errorConnectionLyt, taken
 * by cast, while bind finds the button and text by id. inflate creates the tree and delegates to
 * bind, and the binding is built only when both children exist.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ErrorConnectionDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly under a layout name while getRoot returns it
   * too.
   */
  @NonNull
  public final LinearLayout errorConnectionLyt;

  @NonNull
  public final MaterialButton errorConnectionMBtnRetry;

  @NonNull
  public final TextView errorConnectionTxt;

  private ErrorConnectionDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorConnectionLyt,
      @NonNull MaterialButton errorConnectionMBtnRetry, @NonNull TextView errorConnectionTxt) {
    this.rootView = rootView;
    this.errorConnectionLyt = errorConnectionLyt;
    this.errorConnectionMBtnRetry = errorConnectionMBtnRetry;
    this.errorConnectionTxt = errorConnectionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorConnectionDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorConnectionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params and attached only by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_connection_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorConnectionDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two children are searched. The root is not a child of itself, so it is never looked
    // up here.
    missingId: {
      id = R.id.errorConnection_mBtn_retry;
      MaterialButton errorConnectionMBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorConnectionMBtnRetry == null) {
        break missingId;
      }

      id = R.id.errorConnection_txt;
      TextView errorConnectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorConnectionTxt == null) {
        break missingId;
      }

      // Cast instead of lookup: a root that is not a LinearLayout throws a ClassCastException
      // here, after both children were found.
      LinearLayout errorConnectionLyt = (LinearLayout) rootView;

      return new ErrorConnectionDarkBinding((LinearLayout) rootView, errorConnectionLyt,
          errorConnectionMBtnRetry, errorConnectionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
