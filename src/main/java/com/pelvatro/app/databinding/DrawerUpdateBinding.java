/*
 * Binds the drawer_update layout, a text view plus a badge view under a RelativeLayout root, to
 * typed fields. inflate creates the tree and passes its root to bind, which finds both children by
 * id. The binding exists only when both are found, so the badge can be shown or hidden through
 * drawerViewBadge without a null check.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class DrawerUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drawerTxtUpdate;

  /**
   * Declared as a plain View, so the lookup accepts any widget type under drawer_view_badge.
   */
  @NonNull
  public final View drawerViewBadge;

  private DrawerUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drawerTxtUpdate, @NonNull View drawerViewBadge) {
    this.rootView = rootView;
    this.drawerTxtUpdate = drawerTxtUpdate;
    this.drawerViewBadge = drawerViewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params match it, but the view is attached by the branch
    // below, and only when asked; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text view is searched first, then the badge, and the first one missing ends the block
    // with its id kept for the exception.
    missingId: {
      id = R.id.drawer_txt_update;
      TextView drawerTxtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (drawerTxtUpdate == null) {
        break missingId;
      }

      id = R.id.drawer_view_badge;
      View drawerViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (drawerViewBadge == null) {
        break missingId;
      }

      return new DrawerUpdateBinding((RelativeLayout) rootView, drawerTxtUpdate, drawerViewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
