/*
 * Binds the orders layout, a ConstraintLayout with a back image, a list of orders, a loading
 * spinner, a title and a toolbar. It also holds two included layouts as their own bindings. bind
 * looks up the seven children in field order and wraps the lytEmpty and lytError includes with
 * LayoutEmptyDynamicBinding and ErrorConnectionLightBinding before building the binding. A caller
 * reaches the views inside those includes through lytEmpty and lytError. A missing id stops the
 * lookup and throws a NullPointerException with its resource name.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  /**
   * Holds the views inside the empty-state include rather than being a view itself.
   */
  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull LayoutEmptyDynamicBinding lytEmpty,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull RecyclerView rvOrders,
      @NonNull SpinKitView spinkit, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.rvOrders = rvOrders;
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
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. With attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both includes are missing, the error names lytEmpty because it is looked up first. A
   * present lytEmpty is already wrapped by the time lytError is checked.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found and before the later lookups. The nested
      // binding is therefore built even if a later child is missing and the whole call then
      // throws.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, into the constructor, so the lytEmpty
      // and lytError fields never expose the raw View.
      return new FragmentOrderBinding((ConstraintLayout) rootView, aImgBack, binding_lytEmpty,
          binding_lytError, rvOrders, spinkit, title, toolbar);
    }
    // The message is built from the id of the first missing view, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
