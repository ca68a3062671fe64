/*
 * Connects the activity_message layout to typed references for a nested action bar binding, a
 * NestedScrollView, a RecyclerView, a TextView and a SpinKitView under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which finds each ID in turn and either builds the
 * binding or throws NullPointerException naming the first missing ID. The action bar view is not
 * stored directly: it is wrapped in its own ActionBarMessageBinding, whose fields callers reach
 * through the actionBar field.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a separate binding built from the action_bar view, not the view itself; its root view
   * and children come from that nested binding.
   */
  @NonNull
  public final ActionBarMessageBinding actionBar;

  @NonNull
  public final NestedScrollView messageNested;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final TextView messageTxtNotfound;

  @NonNull
  public final SpinKitView spinkit;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarMessageBinding actionBar, @NonNull NestedScrollView messageNested,
      @NonNull RecyclerView messageRv, @NonNull TextView messageTxtNotfound,
      @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.messageNested = messageNested;
    this.messageRv = messageRv;
    this.messageTxtNotfound = messageTxtNotfound;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Looked up as a plain View because only ActionBarMessageBinding.bind needs its concrete
      // type.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binds the included action bar before the remaining lookups run, so an exception thrown
      // inside this call is not caught here and propagates as-is instead of going through the
      // missingId path below.
      ActionBarMessageBinding binding_actionBar = ActionBarMessageBinding.bind(actionBar);

      id = R.id.message_nested;
      NestedScrollView messageNested = ViewBindings.findChildViewById(rootView, id);
      if (messageNested == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.message_txt_notfound;
      TextView messageTxtNotfound = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtNotfound == null) {
        break missingId;
      }

      // Uses the same R.id.spinkit constant as the medinar detail layout, because Android gives an
      // ID name one constant across the whole app; this lookup only searches beneath this
      // rootView, so it finds this layout's view.
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw action_bar view, matching the actionBar
      // field's type; the root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, binding_actionBar,
          messageNested, messageRv, messageTxtNotfound, spinkit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
