/*
 * Binds the fragment_webview_detail layout to its loading spinner and LollipopFixedWebView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks spinkit, then
 * webview_detail, and throws for the first one missing.
 */
package com.pelvatro.app.databinding;

import CustomController.LollipopFixedWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class FragmentWebviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final LollipopFixedWebView webviewDetail;

  /**
   * Private, so bind is the only way to get an instance, and only after both views are found.
   */
  private FragmentWebviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView spinkit, @NonNull LollipopFixedWebView webviewDetail) {
    this.rootView = rootView;
    this.spinkit = spinkit;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root even when parent is given; attaching is
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_webview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static FragmentWebviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, R.id.spinkit);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.webview_detail;
      // The result is cast to LollipopFixedWebView, so a different view class under this id throws
      // ClassCastException.
      LollipopFixedWebView webviewDetail = ViewBindings.findChildViewById(rootView, R.id.webview_detail);
      if (webviewDetail == null) {
        break missingId;
      }

      return new FragmentWebviewDetailBinding((ConstraintLayout) rootView, spinkit, webviewDetail);
    }
    // id still holds whichever of the two lookups failed; for example, spinkit when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
