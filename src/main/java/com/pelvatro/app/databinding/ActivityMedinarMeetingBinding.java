/*
 * Connects the activity_medinar_meeting layout to typed references for two required child views, a
 * SpinKitView and a LollipopFixedWebView, under a ConstraintLayout root. The inflate methods build
 * the tree and call bind; bind returns a populated binding or throws NullPointerException naming
 * the first missing ID.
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

public final class ActivityMedinarMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView medinarMeetingSpinkit;

  @NonNull
  public final LollipopFixedWebView medinarMeetingWebview;

  private ActivityMedinarMeetingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMedinarMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedinarMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medinar_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks medinarMeeting_spinkit first and medinarMeeting_webview second; when both are missing,
   * only the spinkit ID is reported, because the first null ends the block.
   */
  @NonNull
  public static ActivityMedinarMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.medinarMeeting_spinkit;
      SpinKitView medinarMeetingSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (medinarMeetingSpinkit == null) {
        break missingId;
      }

      id = R.id.medinarMeeting_webview;
      LollipopFixedWebView medinarMeetingWebview = ViewBindings.findChildViewById(rootView, id);
      if (medinarMeetingWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // both views were found.
      return new ActivityMedinarMeetingBinding((ConstraintLayout) rootView, medinarMeetingSpinkit,
          medinarMeetingWebview);
    }
    // id still holds the ID whose lookup returned null, so the message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
