/*
 * Holds the three child views of the caption_switch_layout layout (a SwitchCompat and two
 * TextViews) under a ConstraintLayout root. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass it to bind. bind resolves switchCompat, txtSwitchCaption
 * and txtSwitchTitle in that order and either returns a complete binding or throws.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

/**
 * Instances come only from bind, so every public field below is already resolved and non-null.
 */
public final class CaptionSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView txtSwitchCaption;

  @NonNull
  public final TextView txtSwitchTitle;

  /**
   * Kept private so the only way to get a binding is through the checked lookups in bind.
   */
  private CaptionSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView txtSwitchCaption,
      @NonNull TextView txtSwitchTitle) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.txtSwitchCaption = txtSwitchCaption;
    this.txtSwitchTitle = txtSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root. When
    // attachToParent is true the code adds it here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.caption_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionSwitchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is reassigned just before each lookup, a break leaves it naming the first view
    // that came back null.
    missingId: {
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.txtSwitchCaption;
      TextView txtSwitchCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchCaption == null) {
        break missingId;
      }

      id = R.id.txtSwitchTitle;
      TextView txtSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException when bind is handed a root of
      // another type.
      return new CaptionSwitchLayoutBinding((ConstraintLayout) rootView, switchCompat,
          txtSwitchCaption, txtSwitchTitle);
    }
    // The resource name is package-qualified, for example "com.pelvatro.app:id/txtSwitchTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
