/*
 * Gives typed, final access to the nine views in the bottomsheet_need_image layout. inflate
 * creates the view tree and passes it to bind. bind fetches each required id beneath the root,
 * stops at the first one it cannot find, and throws with that id's resource name. Otherwise it
 * returns an instance whose getRoot is the ConstraintLayout it was given.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class BottomsheetNeedImageBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, which is narrower than the View declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView c1;

  @NonNull
  public final TextView errorImg1;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialButton mBtnSubmit;

  /**
   * Lookups in bind search below rootView's children, not only among them, so views placed inside
   * nested can also be bound.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only after bind has confirmed that all nine views are present.
   */
  private BottomsheetNeedImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView c1,
      @NonNull TextView errorImg1, @NonNull AppCompatImageView imgClose,
      @NonNull MaterialButton mBtnSubmit, @NonNull NestedScrollView nested,
      @NonNull SpinKitView spinkitSubmit, @NonNull AppCompatImageView thumb,
      @NonNull TextView txtBody, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.c1 = c1;
    this.errorImg1 = errorImg1;
    this.imgClose = imgClose;
    this.mBtnSubmit = mBtnSubmit;
    this.nested = nested;
    this.spinkitSubmit = spinkitSubmit;
    this.thumb = thumb;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent layout params.
   */
  @NonNull
  public static BottomsheetNeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at parent.addView, so a parent is needed whenever
   * attaching.
   */
  @NonNull
  public static BottomsheetNeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind expects. parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.bottomsheet_need_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast after the lookups. A wrong root type
   * fails only once all nine ids resolve.
   */
  @NonNull
  public static BottomsheetNeedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c1;
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.errorImg1;
      TextView errorImg1 = ViewBindings.findChildViewById(rootView, id);
      if (errorImg1 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.spinkitSubmit;
      SpinKitView spinkitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spinkitSubmit == null) {
        break missingId;
      }

      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every local is non-null here, since each null result would have left the block earlier.
      return new BottomsheetNeedImageBinding((ConstraintLayout) rootView, c1, errorImg1, imgClose,
          mBtnSubmit, nested, spinkitSubmit, thumb, txtBody, txtTitle);
    }
    // id was set just before the check that failed, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
