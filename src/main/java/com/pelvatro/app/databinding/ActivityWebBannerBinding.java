/*
 * Gives typed access to the views of the activity_web_banner layout: a LinearLayout root holding a
 * SpinKitView spinner and a LollipopFixedWebView. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and either returns a binding or throws,
 * naming the first id it could not find. The fields are final, so a binding is fixed once built
 * and callers read its fields instead of calling findViewById again.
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

public final class ActivityWebBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView webSpinkit;

  @NonNull
  public final LollipopFixedWebView webWv;

  private ActivityWebBannerBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView webSpinkit,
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
  public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params from that parent without adding it. The add is done by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBannerBinding bind(@NonNull View rootView) {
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

      return new ActivityWebBannerBinding((LinearLayout) rootView, webSpinkit, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
