/*
 * Binds the item_pagination_loading_grid layout, whose RelativeLayout root holds a single
 * SpinKitView. Both inflate overloads inflate without attaching, add the root to the parent only
 * on request, and then hand it to bind. bind finds the one required child or throws a
 * NullPointerException that names the missing id.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class ItemPaginationLoadingGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView drugSpinkit;

  private ItemPaginationLoadingGridBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView drugSpinkit) {
    this.rootView = rootView;
    this.drugSpinkit = drugSpinkit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationLoadingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationLoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for the root that suit that
    // container, while attachment waits for the explicit addView below.
    View root = inflater.inflate(R.layout.item_pagination_loading_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationLoadingGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // There is only one lookup, so the break can only mean that drug_spinkit is absent under the
    // root.
    missingId: {
      id = R.id.drug_spinkit;
      SpinKitView drugSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (drugSpinkit == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a RelativeLayout, such as the
      // root of the linear loading layout, which is a ConstraintLayout.
      return new ItemPaginationLoadingGridBinding((RelativeLayout) rootView, drugSpinkit);
    }
    // getResourceName expands the numeric id into its full package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
