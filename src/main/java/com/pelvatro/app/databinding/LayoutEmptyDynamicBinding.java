/*
 * Gives typed access to the layout_empty_dynamic views: an image, a button, a message text and the
 * root ConstraintLayout. The view comes from inflate or from a caller's view passed to bind. bind
 * checks each required child and fails fast with the resource name of the first one that is
 * missing. clytRootEmpty and getRoot() return the same root object.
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

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class LayoutEmptyDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgEmpty;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ConstraintLayout clytRootEmpty;

  @NonNull
  public final TextView txtMessage;

  private LayoutEmptyDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgEmpty, @NonNull MaterialButton btn,
      @NonNull ConstraintLayout clytRootEmpty, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.aImgEmpty = aImgEmpty;
    this.btn = btn;
    this.clytRootEmpty = clytRootEmpty;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, and bind needs that
    // root to find its children.
    View root = inflater.inflate(R.layout.layout_empty_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A missing child ends this block early, and control goes to the exception below instead of
    // the constructor.
    missingId: {
      id = R.id.aImgEmpty;
      AppCompatImageView aImgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aImgEmpty == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so if the layout root has a different type this throws
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clytRootEmpty = (ConstraintLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new LayoutEmptyDynamicBinding((ConstraintLayout) rootView, aImgEmpty, btn,
          clytRootEmpty, txtMessage);
    }
    // Here id is the last id tried, for example R.id.btn when the button is absent, and it becomes
    // a package:id/btn style name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
