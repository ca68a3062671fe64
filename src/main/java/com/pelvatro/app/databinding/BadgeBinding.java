/*
 * Gives typed access to the views of the badge layout: a ConstraintLayout root, also exposed as
 * badgeCLyt, and a text view for the badge value. inflate builds the tree and defers to bind,
 * which casts the root and resolves the text view by id. With only one child to find, bind uses a
 * plain if instead of a labelled block.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgeCLyt;

  @NonNull
  public final TextView badgeText;

  private BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout badgeCLyt,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeCLyt = badgeCLyt;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // The root carries the badge_cLyt role, so it is cast rather than searched for among the
    // children; a root of another type throws ClassCastException here.
    ConstraintLayout badgeCLyt = (ConstraintLayout) rootView;

    int id = R.id.badge_text;
    TextView badgeText = ViewBindings.findChildViewById(rootView, id);
    // When badge_text is absent the exception names it by resource name, and no binding is built.
    if (badgeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BadgeBinding((ConstraintLayout) rootView, badgeCLyt, badgeText);
  }
}
