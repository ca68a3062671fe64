/*
 * Binds the fragment_inquiry layout, a ConstraintLayout holding a back image, a toolbar, a title,
 * a RecyclerView, a SpinKit loading view and two included sub-layouts. inflate builds the tree and
 * passes its root to bind, which resolves seven ids in a fixed order. bind wraps the two included
 * roots in their own binding classes, so callers reach their children through lytEmpty and
 * lytError. Any missing view ends binding with an exception naming its id, and a partial binding
 * is never returned.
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

public final class FragmentInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  /**
   * A nested binding rather than a raw View, so the children of the included empty layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  /**
   * Also a nested binding, for the included error layout. It is built by
   * ErrorConnectionLightBinding.bind during this class's bind.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull LayoutEmptyDynamicBinding lytEmpty,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull RecyclerView rvInquiry,
      @NonNull SpinKitView spinkit, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.rvInquiry = rvInquiry;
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
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, the addView call
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    // Each step assigns this variable before its lookup, so a break carries the failing id to the
    // error path after the block.
    int id;
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      // Looked up as a plain View, because its concrete type is handled by
      // LayoutEmptyDynamicBinding.bind, which is called only once the view is known to exist.
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // rvInquiry, spinkit, title and toolbar are checked.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // Same pattern as lytEmpty: confirm the include exists, then let its binding class resolve
      // its contents.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.rvInquiry;
      RecyclerView rvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvInquiry == null) {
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

      // The root must be a ConstraintLayout for the cast. The two included views are passed as
      // their bindings, not as the raw views found above.
      return new FragmentInquiryBinding((ConstraintLayout) rootView, aImgBack, binding_lytEmpty,
          binding_lytError, rvInquiry, spinkit, title, toolbar);
    }
    // For example, if every view but the toolbar exists, id is R.id.toolbar, and the message ends
    // with a name like com.pelvatro.app:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
