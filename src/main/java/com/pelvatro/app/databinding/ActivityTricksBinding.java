/*
 * Gives typed access to the five required children of the activity_tricks layout, under a
 * CoordinatorLayout root. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and then call bind. bind finds each child in turn and either builds the binding or
 * throws a NullPointerException naming the first absent ID.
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

public final class ActivityTricksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to CoordinatorLayout, so a
   * tree with any other root class cannot be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All public fields are assigned once in the constructor from views bind has found, so none is
   * null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView tricksNested;

  @NonNull
  public final RecyclerView tricksRv;

  @NonNull
  public final SpinKitView tricksSpinkit;

  @NonNull
  public final TextView tricksTxtSearch;

  /**
   * The constructor is private, so bind is the only way to create an instance.
   */
  private ActivityTricksBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView tricksNested, @NonNull RecyclerView tricksRv,
      @NonNull SpinKitView tricksSpinkit, @NonNull TextView tricksTxtSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tricksNested = tricksNested;
    this.tricksRv = tricksRv;
    this.tricksSpinkit = tricksSpinkit;
    this.tricksTxtSearch = tricksTxtSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is returned unattached.
   */
  @NonNull
  public static ActivityTricksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent together with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTricksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which is the
    // view bind searches.
    View root = inflater.inflate(R.layout.activity_tricks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTricksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each check sets id before its lookup, and a null result breaks out of this block with that
    // ID kept for the message below.
    missingId: {
      id = R.id.app_bar;
      // R.id.app_bar is also used by other layouts, but the lookup only searches the tree under
      // rootView, so it finds this layout's app bar.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tricks_nested;
      NestedScrollView tricksNested = ViewBindings.findChildViewById(rootView, id);
      if (tricksNested == null) {
        break missingId;
      }

      id = R.id.tricks_rv;
      RecyclerView tricksRv = ViewBindings.findChildViewById(rootView, id);
      if (tricksRv == null) {
        break missingId;
      }

      id = R.id.tricks_spinkit;
      SpinKitView tricksSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (tricksSpinkit == null) {
        break missingId;
      }

      id = R.id.tricks_txt_search;
      TextView tricksTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (tricksTxtSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The CoordinatorLayout cast throws if the root
      // is of another class.
      return new ActivityTricksBinding((CoordinatorLayout) rootView, appBar, tricksNested, tricksRv,
          tricksSpinkit, tricksTxtSearch);
    }
    // For example, if tricks_rv is absent, the message ends with "<package>:id/tricks_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
