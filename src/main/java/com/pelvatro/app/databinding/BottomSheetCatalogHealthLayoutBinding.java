/*
 * Wraps the bottom_sheet_catalog_health_layout layout, whose root LinearLayout carries its own id
 * and is the only bound view. inflate builds the tree and bind checks the root for null, casts it,
 * and stores it both as the root and as bottomSheetCatalog.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class BottomSheetCatalogHealthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCatalog;

  private BottomSheetCatalogHealthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetCatalog) {
    this.rootView = rootView;
    this.bottomSheetCatalog = bottomSheetCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCatalogHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCatalogHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_catalog_health_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCatalogHealthLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so no child lookup can fail; only a non-LinearLayout root
    // throws, with ClassCastException.
    LinearLayout bottomSheetCatalog = (LinearLayout) rootView;

    return new BottomSheetCatalogHealthLayoutBinding((LinearLayout) rootView, bottomSheetCatalog);
  }
}
