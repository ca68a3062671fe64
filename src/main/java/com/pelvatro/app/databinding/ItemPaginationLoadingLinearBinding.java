/*
 * Binds the item_pagination_loading_linear layout, a ConstraintLayout root holding one
 * SpinKitView. Callers inflate through either overload or pass an existing root to bind. The
 * result exposes the root and the spinner, and it fails fast if the spinner child is absent.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class ItemPaginationLoadingLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the same drug_spinkit id as the grid binding, so the two bindings differ only in
   * the root type they cast to.
   */
  @NonNull
  public final SpinKitView drugSpinkit;

  private ItemPaginationLoadingLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView drugSpinkit) {
    this.rootView = rootView;
    this.drugSpinkit = drugSpinkit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationLoadingLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's XML layout attributes into params,
    // so the returned view carries none until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationLoadingLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done below so the root can be bound
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.item_pagination_loading_linear, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationLoadingLinearBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // The child lookup comes before the cast, so a root without drug_spinkit reports the missing
    // id even if it is also the wrong type.
    missingId: {
      id = R.id.drug_spinkit;
      SpinKitView drugSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (drugSpinkit == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws ClassCastException after the child has
      // already been found.
      return new ItemPaginationLoadingLinearBinding((ConstraintLayout) rootView, drugSpinkit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
