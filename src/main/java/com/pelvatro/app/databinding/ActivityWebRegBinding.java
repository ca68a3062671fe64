/*
 * Gives typed access to the views of the activity_web_reg layout: a LinearLayout root with a
 * SpinKitView spinner and a LollipopFixedWebView. The inflate overloads create the tree from that
 * layout and hand its root to bind. bind resolves the two children in a fixed order, then builds
 * the binding or throws with the resource name of the missing id.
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

public final class ActivityWebRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView webSpinkit;

  @NonNull
  public final LollipopFixedWebView webWv;

  private ActivityWebRegBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView webSpinkit,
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
  public static ActivityWebRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent; the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebRegBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      return new ActivityWebRegBinding((LinearLayout) rootView, webSpinkit, webWv);
    }
    // getResourceName returns a package:type/entry name, for example one ending in id/web_wv when
    // the web view is missing, so the message names the id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
