/*
 * Binds the drop_down_cell layout to four fields under a ConstraintLayout root: an arrow image, a
 * card, a main text view and an error text view. Both inflate overloads inflate the layout and
 * call bind, and bind can also wrap a view inflated elsewhere. bind finds all four children by id
 * before building the binding, so no field is ever null.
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

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class DropDownCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowDown;

  /**
   * The view found under mCardParent must be a MaterialCardView or a subclass, otherwise the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialCardView mCardParent;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtError;

  private DropDownCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDown, @NonNull MaterialCardView mCardParent,
      @NonNull TextView txt, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.mCardParent = mCardParent;
    this.txt = txt;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand in the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: arrow, card, text, error text. For example, if txt is missing,
    // arrow_down and mCardParent were already found, and the exception names txt.
    missingId: {
      id = R.id.arrow_down;
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.mCardParent;
      MaterialCardView mCardParent = ViewBindings.findChildViewById(rootView, id);
      if (mCardParent == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other type fails here even when all four
      // children were found.
      return new DropDownCellBinding((ConstraintLayout) rootView, arrowDown, mCardParent, txt,
          txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
