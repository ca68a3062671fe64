/*
 * Wraps the dialog_message_slider layout, whose ConstraintLayout root contains a guideline, close,
 * next and previous images, two LinearLayouts and a ViewPager2. inflate creates the tree and
 * passes its root to bind, which finds all seven children by id before it constructs the binding,
 * so every public field is non-null. The order of the lookups decides which id is reported when
 * several are missing.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvatro.app.R;

public final class DialogMessageSliderBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, which getRoot also returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final LinearLayout lytDotsContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private DialogMessageSliderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull LinearLayout lytBottom,
      @NonNull LinearLayout lytDotsContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.gl = gl;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.lytBottom = lytBottom;
    this.lytDotsContainer = lytDotsContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by LayoutInflater, so the returned view is always
   * the layout root. The parent supplies layout params and must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static DialogMessageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSliderBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on failure it still holds the id that was searched for last.
    int id;
    missingId: {
      id = R.id.gl;
      // A Guideline is a view in the tree and is found like any other child; a null result means
      // none of rootView's descendants has this id.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      AppCompatImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytDotsContainer;
      LinearLayout lytDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytDotsContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type could show
      // up as a ClassCastException.
      return new DialogMessageSliderBinding((ConstraintLayout) rootView, gl, imgClose, imgNext,
          imgPrevious, lytBottom, lytDotsContainer, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into
    // "package:type/entry", e.g. "com.pelvatro.app:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
