/*
 * Binds the exit-confirmation dialog layout, a CardView root with cancel and ok buttons and a
 * title. Callers go through inflate, which passes the fresh root to bind. bind checks the three
 * children in a fixed order, then builds the binding or throws, reporting the resource name of the
 * first child it could not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton mBtnCancel;

  @NonNull
  public final MaterialButton mBtnOk;

  @NonNull
  public final TextView txtTitle;

  private DialogConfirmExitBinding(@NonNull CardView rootView, @NonNull MaterialButton mBtnCancel,
      @NonNull MaterialButton mBtnOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mBtnCancel = mBtnCancel;
    this.mBtnOk = mBtnOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; with a real parent the root is
    // added after bind has not yet run, so a bad layout is still attached before bind throws.
    View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each step sets id before searching, so on failure the exception can name exactly the view
      // that was absent.
      id = R.id.mBtnCancel;
      MaterialButton mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mBtnOk;
      MaterialButton mBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mBtnOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only if all three children were found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new DialogConfirmExitBinding((CardView) rootView, mBtnCancel, mBtnOk, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
