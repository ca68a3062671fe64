/*
 * Binds the drawer_share layout, an image and a text view inside a ConstraintLayout root, to two
 * typed fields. inflate builds the view tree and delegates to bind, which resolves both children
 * by id. A binding is only created when both are present, so callers can use either field without
 * a null check.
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

public final class DrawerShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerAImgShare;

  @NonNull
  public final TextView drawerTxtShare;

  private DrawerShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drawerAImgShare, @NonNull TextView drawerTxtShare) {
    this.rootView = rootView;
    this.drawerAImgShare = drawerAImgShare;
    this.drawerTxtShare = drawerTxtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first. If it is missing, id still names drawer_aImg_share and the
    // text view is never searched.
    missingId: {
      id = R.id.drawer_aImg_share;
      AppCompatImageView drawerAImgShare = ViewBindings.findChildViewById(rootView, id);
      if (drawerAImgShare == null) {
        break missingId;
      }

      id = R.id.drawer_txt_share;
      TextView drawerTxtShare = ViewBindings.findChildViewById(rootView, id);
      if (drawerTxtShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // rather than with the missing-view message.
      return new DrawerShareBinding((ConstraintLayout) rootView, drawerAImgShare, drawerTxtShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
