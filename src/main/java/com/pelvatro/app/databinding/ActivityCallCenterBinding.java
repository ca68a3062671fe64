/*
 * Gives typed access to the activity_call_center layout, which binds a single MaterialButton under
 * a LinearLayout root. inflate inflates the layout and calls bind. bind either returns a binding
 * holding that button or throws a NullPointerException naming its id when it is absent.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ActivityCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton callCenterMBtnCall;

  private ActivityCallCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton callCenterMBtnCall) {
    this.rootView = rootView;
    this.callCenterMBtnCall = callCenterMBtnCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only way to the throw is a missing callCenter_mBtn_call.
    missingId: {
      id = R.id.callCenter_mBtn_call;
      MaterialButton callCenterMBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (callCenterMBtnCall == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the button is found, so a wrong root type fails here
      // with ClassCastException.
      return new ActivityCallCenterBinding((LinearLayout) rootView, callCenterMBtnCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
