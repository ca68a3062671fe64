/*
 * Binds the activity_medi_service layout: a ConstraintLayout root holding a FragmentContainerView
 * and an included toolbar layout, which is wrapped in its own ActionBarForShowMediserviceBinding.
 * Callers go through inflate or bind. bind looks up container and then toolbar, and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActivityMediServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a view: the view found under the toolbar id is handed to
   * ActionBarForShowMediserviceBinding.bind, and the toolbar's own views are reached through this
   * field.
   */
  @NonNull
  public final ActionBarForShowMediserviceBinding toolbar;

  private ActivityMediServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ActionBarForShowMediserviceBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medi_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because it is only passed on to the nested binding's bind, never used
      // directly here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they reach the caller instead of
      // producing this method's missing-id message.
      ActionBarForShowMediserviceBinding binding_toolbar = ActionBarForShowMediserviceBinding.bind(toolbar);

      return new ActivityMediServiceBinding((ConstraintLayout) rootView, container, binding_toolbar);
    }
    // id holds whichever of container or toolbar failed, turned into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
