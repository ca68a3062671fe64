/*
 * Gives typed access to the five required children of the activity_tutorials layout, under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout unattached, add it to a parent
 * only on request, and then hand it to bind. bind looks up each child in a fixed order and returns
 * a binding only when every one is found. Otherwise it throws a NullPointerException with the
 * resource name of the first absent ID.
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

public final class ActivityTutorialsBinding implements ViewBinding {
  /**
   * The root's declared type matches the cast in bind, so getRoot can return a CoordinatorLayout
   * without further checks.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind breaks out
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This search TextView field uses the singular prefix tutorial, like its tutorial_txt_search ID,
   * while the other fields use the plural tutorials.
   */
  @NonNull
  public final TextView tutorialTxtSearch;

  @NonNull
  public final NestedScrollView tutorialsNested;

  @NonNull
  public final RecyclerView tutorialsRv;

  @NonNull
  public final SpinKitView tutorialsSpinkit;

  /**
   * The constructor is private, so instances come only from bind after its checks have passed.
   */
  private ActivityTutorialsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView tutorialTxtSearch,
      @NonNull NestedScrollView tutorialsNested, @NonNull RecyclerView tutorialsRv,
      @NonNull SpinKitView tutorialsSpinkit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tutorialTxtSearch = tutorialTxtSearch;
    this.tutorialsNested = tutorialsNested;
    this.tutorialsRv = tutorialsRv;
    this.tutorialsSpinkit = tutorialsSpinkit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached and without container layout
   * parameters.
   */
  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root instead of the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A null result from any lookup breaks out of this labeled block with id still set to that
    // lookup's ID. The code after the block uses it to name the view.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup is cast to AppBarLayout at this assignment, so a view of another class
      // under app_bar throws ClassCastException here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tutorial_txt_search;
      TextView tutorialTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTxtSearch == null) {
        break missingId;
      }

      id = R.id.tutorials_nested;
      NestedScrollView tutorialsNested = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsNested == null) {
        break missingId;
      }

      id = R.id.tutorials_rv;
      RecyclerView tutorialsRv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsRv == null) {
        break missingId;
      }

      id = R.id.tutorials_spinkit;
      SpinKitView tutorialsSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (tutorialsSpinkit == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded, and the cast fails if the root is not a
      // CoordinatorLayout.
      return new ActivityTutorialsBinding((CoordinatorLayout) rootView, appBar, tutorialTxtSearch,
          tutorialsNested, tutorialsRv, tutorialsSpinkit);
    }
    // Produces the ID's full name, for example "<package>:id/tutorials_spinkit" when the
    // SpinKitView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
