/*
 * Gives typed access to the views of the activity_zoom_image layout: a RelativeLayout root holding
 * a close image and a PhotoView. inflate builds the tree from that layout and passes its root to
 * bind. bind finds the close image first and the photo view second, and throws naming whichever id
 * is absent first. The returned object keeps the three views in final fields for the caller to
 * wire up.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvatro.app.R;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView zoomImageAImgClose;

  @NonNull
  public final PhotoView zoomImagePhotoView;

  private ActivityZoomImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView zoomImageAImgClose, @NonNull PhotoView zoomImagePhotoView) {
    this.rootView = rootView;
    this.zoomImageAImgClose = zoomImageAImgClose;
    this.zoomImagePhotoView = zoomImagePhotoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a null parent, as in the one-argument overload, the root gets
    // no parent-derived layout params.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The close image is looked up first, so a layout missing both children reports
      // zoomImage_aImg_close.
      id = R.id.zoomImage_aImg_close;
      AppCompatImageView zoomImageAImgClose = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageAImgClose == null) {
        break missingId;
      }

      id = R.id.zoomImage_photoView;
      PhotoView zoomImagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImagePhotoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new ActivityZoomImageBinding((RelativeLayout) rootView, zoomImageAImgClose,
          zoomImagePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
