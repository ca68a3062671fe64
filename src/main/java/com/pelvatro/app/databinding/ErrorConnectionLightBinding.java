/*
 * Binds the error_connection_light layout with the same field set and the same ids as the dark
 * variant: a retry button, a message text and the LinearLayout root exposed again as
 * errorConnectionLyt. The ids are resolved inside this layout's own tree, so the two bindings
 * never share views. inflate builds the tree and hands it to bind, and no binding is made unless
 * both children exist.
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

public final class ErrorConnectionLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so reading this field and calling getRoot return one object.
   */
  @NonNull
  public final LinearLayout errorConnectionLyt;

  @NonNull
  public final MaterialButton errorConnectionMBtnRetry;

  @NonNull
  public final TextView errorConnectionTxt;

  private ErrorConnectionLightBinding(@NonNull LinearLayout rootView,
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
  public static ErrorConnectionLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorConnectionLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and the view is added afterwards if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.error_connection_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorConnectionLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is found first, then the text. If the button is missing, id stays
    // errorConnection_mBtn_retry and the text view is never searched.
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

      // The layout root is reused rather than searched for. It must be a LinearLayout, or this
      // cast throws after both lookups succeeded.
      LinearLayout errorConnectionLyt = (LinearLayout) rootView;

      return new ErrorConnectionLightBinding((LinearLayout) rootView, errorConnectionLyt,
          errorConnectionMBtnRetry, errorConnectionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
