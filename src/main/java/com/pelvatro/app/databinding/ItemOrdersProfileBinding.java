/*
 * Wraps the item_orders_profile layout in an immutable holder whose fields point at its image,
 * badge and title views, so callers avoid repeated lookups. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent by hand when asked, and then call bind.
 * Callers with an already inflated root can call bind directly. bind checks each required child in
 * a fixed order and either builds the holder once or throws naming the first missing view.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemOrdersProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImg;

  /**
   * This is the same object as the root: bind casts the root view rather than searching for it, so
   * changes made through parent act on getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  private ItemOrdersProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImg, @NonNull ConstraintLayout parent,
      @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImg = aImg;
    this.parent = parent;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's XML layout attributes into
    // params for that container; attachment stays false here and happens below, so both paths end
    // in the same bind call.
    View root = inflater.inflate(R.layout.item_orders_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id always holds the last id searched, so a break reports exactly the first missing child,
    // and children later in the order are never checked.
    missingId: {
      id = R.id.aImg;
      AppCompatImageView aImg = ViewBindings.findChildViewById(rootView, id);
      if (aImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView; a root that is not a ConstraintLayout fails here with ClassCastException, not
      // the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemOrdersProfileBinding((ConstraintLayout) rootView, aImg, parent, txtBadge,
          txtTitle);
    }
    // Example: with no txtBadge child, id is still R.id.txtBadge, and the message ends with that
    // resource's full name in package:id/txtBadge form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
