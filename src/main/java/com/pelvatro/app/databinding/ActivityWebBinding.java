/*
 * Gives typed access to the views of the activity_web layout, which has the same shape as the
 * banner binding: a LinearLayout root with a SpinKitView spinner and a LollipopFixedWebView.
 * inflate builds the tree and defers to bind, which resolves both children by id and throws on the
 * first one absent. Callers keep the returned object and use its final fields.
 */
package com.pelvatro.app.databinding;

import CustomController.LollipopFixedWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView webSpinkit;

  @NonNull
  public final LollipopFixedWebView webWv;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView webSpinkit,
      @NonNull LollipopFixedWebView webWv) {
    this.rootView = rootView;
    this.webSpinkit = webSpinkit;
    this.webWv = webWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The spinner is checked before the web view, so if both are missing the exception names
      // web_spinkit.
      id = R.id.web_spinkit;
      SpinKitView webSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (webSpinkit == null) {
        break missingId;
      }

      id = R.id.web_wv;
      LollipopFixedWebView webWv = ViewBindings.findChildViewById(rootView, id);
      if (webWv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new ActivityWebBinding((LinearLayout) rootView, webSpinkit, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
