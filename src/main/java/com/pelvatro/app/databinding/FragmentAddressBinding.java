/*
 * Gives typed fields for the views of fragment_address, so callers avoid findViewById. inflate
 * builds the view tree and passes it to bind. bind looks up each required id in turn and wraps the
 * two included layouts in their own bindings. It then either returns the filled binding or throws,
 * naming the first id it could not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * Views of R.layout.fragment_address. The two lyt fields are bindings of the included empty and
 * error layouts.
 */
public final class FragmentAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final LayoutEmptyDynamicBinding lytEmpty;

  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final MaterialButton mBtnAddNewAddress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SpinKitView spinkit;

  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull LayoutEmptyDynamicBinding lytEmpty,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull MaterialButton mBtnAddNewAddress,
      @NonNull RecyclerView rvAddress, @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.lytEmpty = lytEmpty;
    this.lytError = lytError;
    this.mBtnAddNewAddress = mBtnAddNewAddress;
    this.rvAddress = rvAddress;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; it is added afterwards only when asked, and then a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding the missing one. If rvAddress is absent,
    // for example, the exception names R.id.rvAddress.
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
      // The included layout's root is handed to its own binding, whose bind can throw for ids
      // missing inside it.
      LayoutEmptyDynamicBinding binding_lytEmpty = LayoutEmptyDynamicBinding.bind(lytEmpty);

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.mBtnAddNewAddress;
      MaterialButton mBtnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new FragmentAddressBinding((ConstraintLayout) rootView, aImgBack, binding_lytEmpty,
          binding_lytError, mBtnAddNewAddress, rvAddress, spinkit);
    }
    // getResourceName gives the full package, type and entry name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
