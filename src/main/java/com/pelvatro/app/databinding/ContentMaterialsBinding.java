/*
 * Wraps the content_materials layout, whose root is a NestedScrollView, without referencing any
 * child view. inflate creates the tree and bind only checks and casts the root, so getRoot is the
 * binding's only access point.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class ContentMaterialsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentMaterialsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMaterialsBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only validation; a non-null root of another
    // class fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentMaterialsBinding((NestedScrollView) rootView);
  }
}
