/*
 * Wraps the bottom_sheet_catalog_health_top_bar layout, whose LinearLayout root is also the view
 * exposed as catalogTopBarLyt. inflate builds the tree and bind checks the root for null, then
 * casts it and stores it under both names.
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

public final class BottomSheetCatalogHealthTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout catalogTopBarLyt;

  private BottomSheetCatalogHealthTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout catalogTopBarLyt) {
    this.rootView = rootView;
    this.catalogTopBarLyt = catalogTopBarLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCatalogHealthTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCatalogHealthTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_catalog_health_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCatalogHealthTopBarBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // catalogTopBarLyt and the root are the same object, so no child search is needed and only the
    // cast can fail.
    LinearLayout catalogTopBarLyt = (LinearLayout) rootView;

    return new BottomSheetCatalogHealthTopBarBinding((LinearLayout) rootView, catalogTopBarLyt);
  }
}
