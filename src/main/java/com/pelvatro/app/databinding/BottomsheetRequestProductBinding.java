/*
 * Wraps the bottomsheet_request_product layout in six typed, final view references. inflate builds
 * the tree and hands it to bind. bind walks the required ids in a fixed order and either returns a
 * populated instance or throws a NullPointerException naming the first absent id. getRoot returns
 * the ConstraintLayout passed to bind.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;

public final class BottomsheetRequestProductBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteInp;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking that all six views exist.
   */
  private BottomsheetRequestProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteInp, @NonNull AppCompatImageView imgClose,
      @NonNull MaterialButton mBtnSubmit, @NonNull TextInputLayout name,
      @NonNull SpinKitView spinkitSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoCompleteInp = autoCompleteInp;
    this.imgClose = imgClose;
    this.mBtnSubmit = mBtnSubmit;
    this.name = name;
    this.spinkitSubmit = spinkitSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated root is left unattached and without parent layout params, so the caller must add
   * it.
   */
  @NonNull
  public static BottomsheetRequestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomsheetRequestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind. parent still sets up
    // layout params that suit its type.
    View root = inflater.inflate(R.layout.bottomsheet_request_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a ConstraintLayout. That cast is reached only after all
   * six lookups succeed.
   */
  @NonNull
  public static BottomsheetRequestProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If autoCompleteInp and title are both absent, the error names autoCompleteInp, because
      // this check runs first.
      id = R.id.autoCompleteInp;
      MaterialAutoCompleteTextView autoCompleteInp = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spinkitSubmit;
      SpinKitView spinkitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spinkitSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomsheetRequestProductBinding((ConstraintLayout) rootView, autoCompleteInp,
          imgClose, mBtnSubmit, name, spinkitSubmit, title);
    }
    // id holds the value set just before the failing check, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
