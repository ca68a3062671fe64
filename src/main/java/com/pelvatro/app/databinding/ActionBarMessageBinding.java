/*
 * Gives typed access to the views of the action_bar_message layout: a back image, two read images,
 * a selected-count TextView and a Toolbar under a RelativeLayout root. inflate creates the layout
 * and calls bind, which resolves each child by id in order. A missing child ends in a
 * NullPointerException naming it. Otherwise the private constructor fills every final field. The
 * root itself is stored twice, as rootView and as actionBarForAllRlyt, so both references point to
 * the same view.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to actionBarForAllRlyt.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgReadAll;

  @NonNull
  public final AppCompatImageView actionAImgReadSelected;

  @NonNull
  public final TextView actionAImgSelectedCount;

  @NonNull
  public final RelativeLayout actionBarForAllRlyt;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgReadAll,
      @NonNull AppCompatImageView actionAImgReadSelected,
      @NonNull TextView actionAImgSelectedCount, @NonNull RelativeLayout actionBarForAllRlyt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgReadAll = actionAImgReadAll;
    this.actionAImgReadSelected = actionAImgReadSelected;
    this.actionAImgSelectedCount = actionAImgSelectedCount;
    this.actionBarForAllRlyt = actionBarForAllRlyt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only provides layout parameters, and
    // attaching is done by the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.action_bar_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Each break below exits here with id naming the failed lookup, and flow falls through to the
    // throw.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_readAll;
      AppCompatImageView actionAImgReadAll = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReadAll == null) {
        break missingId;
      }

      id = R.id.action_aImg_readSelected;
      AppCompatImageView actionAImgReadSelected = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReadSelected == null) {
        break missingId;
      }

      // A TextView, so unlike the image fields around it, its text can be set directly through
      // this field.
      id = R.id.action_aImg_selectedCount;
      TextView actionAImgSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgSelectedCount == null) {
        break missingId;
      }

      // Cast only after four lookups have passed. With a missing child view and a wrong root type,
      // the missing-view exception is raised first.
      RelativeLayout actionBarForAllRlyt = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the same root again for rootView; both casts succeed or fail together because they
      // act on one object.
      return new ActionBarMessageBinding((RelativeLayout) rootView, actionAImgBack,
          actionAImgReadAll, actionAImgReadSelected, actionAImgSelectedCount, actionBarForAllRlyt,
          toolbar);
    }
    // Resolves id to its resource name for the message, e.g. a missing toolbar yields a name
    // ending in toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
