/*
 * Binds the meeting layout, a ConstraintLayout holding a loading spinner and a
 * LollipopFixedWebView, to two typed fields. Both inflate overloads end in bind. bind looks up the
 * spinner first and the web view second, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentMedniarMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the id with its underscore part camel-cased: R.id.medinarMeeting_spinkit
   * becomes medinarMeetingSpinkit.
   */
  @NonNull
  public final SpinKitView medinarMeetingSpinkit;

  @NonNull
  public final LollipopFixedWebView medinarMeetingWebview;

  private FragmentMedniarMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView medinarMeetingSpinkit,
      @NonNull LollipopFixedWebView medinarMeetingWebview) {
    this.rootView = rootView;
    this.medinarMeetingSpinkit = medinarMeetingSpinkit;
    this.medinarMeetingWebview = medinarMeetingWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedniarMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedniarMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. Attaching afterward keeps that root for
    // bind while still honoring attachToParent.
    View root = inflater.inflate(R.layout.fragment_medniar_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedniarMeetingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.medinarMeeting_spinkit;
      SpinKitView medinarMeetingSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (medinarMeetingSpinkit == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the LollipopFixedWebView type. A view with this
      // id but of another class therefore fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.medinarMeeting_webview;
      LollipopFixedWebView medinarMeetingWebview = ViewBindings.findChildViewById(rootView, id);
      if (medinarMeetingWebview == null) {
        break missingId;
      }

      return new FragmentMedniarMeetingBinding((ConstraintLayout) rootView, medinarMeetingSpinkit,
          medinarMeetingWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
