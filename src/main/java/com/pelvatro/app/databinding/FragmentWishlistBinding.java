/*
 * Connects the fragment_wishlist layout to typed references, two of which are nested bindings for
 * included layouts rather than plain views. bind checks the ids in order. For the two included
 * layouts, it finds each root view and then wraps it at once with that layout's own binding class.
 * A missing id stops the process with an exception naming it, and only a complete set of lookups
 * builds the immutable binding.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  /**
   * Holds a nested binding, not a View; callers reach the included layout's root through
   * lytEmpty.getRoot().
   */
  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  /**
   * Also a nested binding; its child views are reached through this object rather than through
   * fields here.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final RecyclerView rvWish;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull LayoutEmptyDynamicBinding lytEmpty,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull RecyclerView rvWish,
      @NonNull SpinKitView spinkit, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.rvWish = rvWish;
    this.spinkit = spinkit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, R.id.aImgBack);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      // Fetched as a plain View, because it is only handed on to LayoutEmptyDynamicBinding.bind
      // and never stored directly.
      View lytEmpty = ViewBindings.findChildViewById(rootView, R.id.lytEmpty);
      if (lytEmpty == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups; if it throws, that
      // exception leaves this method directly, and the id-based message below is never reached.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, R.id.lytError);
      if (lytError == null) {
        break missingId;
      }
      // Same pattern as lytEmpty: a failure inside ErrorConnectionLightBinding.bind propagates out
      // unchanged, so the caller sees that binding's error rather than one naming lytError.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.rvWish;
      RecyclerView rvWish = ViewBindings.findChildViewById(rootView, R.id.rvWish);
      if (rvWish == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, R.id.spinkit);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The nested bindings, not the raw views found for lytEmpty and lytError, are passed to the
      // constructor; the root is cast to ConstraintLayout only here.
      return new FragmentWishlistBinding((ConstraintLayout) rootView, aImgBack, binding_lytEmpty,
          binding_lytError, rvWish, spinkit, title, toolbar);
    }
    // Reached only through a break, so id is the first id whose lookup returned null; for example,
    // rvWish when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
