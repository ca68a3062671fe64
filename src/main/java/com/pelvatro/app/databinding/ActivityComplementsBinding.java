/*
 * Holds typed references to the views of the activity_complements layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each of the five required children by id and throws if any one is absent.
 * getRoot returns the CoordinatorLayout at the top of the tree.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvatro.app.R;

public final class ActivityComplementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView complementNested;

  @NonNull
  public final RecyclerView complementRv;

  @NonNull
  public final SpinKitView complementSpinkit;

  @NonNull
  public final TextView complementTxtSearch;

  private ActivityComplementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView complementNested,
      @NonNull RecyclerView complementRv, @NonNull SpinKitView complementSpinkit,
      @NonNull TextView complementTxtSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.complementNested = complementNested;
    this.complementRv = complementRv;
    this.complementSpinkit = complementSpinkit;
    this.complementTxtSearch = complementTxtSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it supplies layout parameters for the
    // root without adding it. Adding happens below only when asked, and then parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_complements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first view that was not found. For example, if app_bar and complement_nested exist but
    // complement_rv does not, the search stops there and the message ends with
    // com.pelvatro.app:id/complement_rv.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.complement_nested;
      NestedScrollView complementNested = ViewBindings.findChildViewById(rootView, id);
      if (complementNested == null) {
        break missingId;
      }

      id = R.id.complement_rv;
      RecyclerView complementRv = ViewBindings.findChildViewById(rootView, id);
      if (complementRv == null) {
        break missingId;
      }

      id = R.id.complement_spinkit;
      SpinKitView complementSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (complementSpinkit == null) {
        break missingId;
      }

      id = R.id.complement_txt_search;
      TextView complementTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (complementTxtSearch == null) {
        break missingId;
      }

      // rootView must be the layout's root CoordinatorLayout; any other root type makes this cast
      // throw ClassCastException even when every child was found.
      return new ActivityComplementsBinding((CoordinatorLayout) rootView, appBar,
          complementNested, complementRv, complementSpinkit, complementTxtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
