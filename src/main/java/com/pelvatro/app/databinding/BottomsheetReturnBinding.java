/*
 * Binds the views of the bottomsheet_return layout to typed, non-null fields, so callers can reach
 * them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required view by id and only then calls the private constructor. A missing view stops
 * binding with a NullPointerException that names the first absent id, so no instance ever holds a
 * null field.
 */
package com.pelvatro.app.databinding;

import CustomController.DropDownCell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;

/**
 * Each inflate call builds a fresh view tree, so two instances from inflate never share views; two
 * bind calls on one root do share them.
 */
public final class BottomsheetReturnBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final DropDownCell dropdownReason;

  @NonNull
  public final TextView errorImg1;

  @NonNull
  public final TextView errorImg2;

  @NonNull
  public final TextView errorImg3;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextInputEditText inpEdtReason;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView pics;

  @NonNull
  public final TextInputLayout reason;

  /**
   * A SpinKitView placed next to mBtnSubmit in the layout; nothing in this class shows or hides
   * it, so callers set its visibility.
   */
  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView title;

  private BottomsheetReturnBinding(@NonNull ConstraintLayout rootView, @NonNull CardView c1,
      @NonNull CardView c2, @NonNull CardView c3, @NonNull DropDownCell dropdownReason,
      @NonNull TextView errorImg1, @NonNull TextView errorImg2, @NonNull TextView errorImg3,
      @NonNull Guideline gl, @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull AppCompatImageView imgClose,
      @NonNull TextInputEditText inpEdtReason, @NonNull MaterialButton mBtnSubmit,
      @NonNull NestedScrollView nested, @NonNull TextView notes, @NonNull TextView pics,
      @NonNull TextInputLayout reason, @NonNull SpinKitView spinkitSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.dropdownReason = dropdownReason;
    this.errorImg1 = errorImg1;
    this.errorImg2 = errorImg2;
    this.errorImg3 = errorImg3;
    this.gl = gl;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgClose = imgClose;
    this.inpEdtReason = inpEdtReason;
    this.mBtnSubmit = mBtnSubmit;
    this.nested = nested;
    this.notes = notes;
    this.pics = pics;
    this.reason = reason;
    this.spinkitSubmit = spinkitSubmit;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view a caller hands on to a
   * dialog or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so LayoutInflater drops the root element's layout_
   * attributes and the root gets no LayoutParams from this call.
   */
  @NonNull
  public static BottomsheetReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottomsheet_return, parent, false);
    if (attachToParent) {
      // Runs before bind, so a request to attach with a null parent throws a NullPointerException
      // here and returns no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the constructor's parameter order, so the earliest missing view in that order
    // is reported: if dropdownReason and title are both absent, the message names dropdownReason.
    missingId: {
      id = R.id.c1;
      // findChildViewById returns null for an absent id. The typed assignment casts the view it
      // finds, so a view of another class under this id throws a ClassCastException instead of the
      // missing-view error.
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      CardView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      CardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.dropdownReason;
      DropDownCell dropdownReason = ViewBindings.findChildViewById(rootView, id);
      if (dropdownReason == null) {
        break missingId;
      }

      id = R.id.errorImg1;
      TextView errorImg1 = ViewBindings.findChildViewById(rootView, id);
      if (errorImg1 == null) {
        break missingId;
      }

      id = R.id.errorImg2;
      TextView errorImg2 = ViewBindings.findChildViewById(rootView, id);
      if (errorImg2 == null) {
        break missingId;
      }

      id = R.id.errorImg3;
      TextView errorImg3 = ViewBindings.findChildViewById(rootView, id);
      if (errorImg3 == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.inpEdtReason;
      TextInputEditText inpEdtReason = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtReason == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.pics;
      TextView pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.reason;
      TextInputLayout reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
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

      // Reached only when every lookup found its view; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout, a case none of the id checks above catches.
      return new BottomsheetReturnBinding((ConstraintLayout) rootView, c1, c2, c3, dropdownReason,
          errorImg1, errorImg2, errorImg3, gl, img1, img2, img3, imgClose, inpEdtReason, mBtnSubmit,
          nested, notes, pics, reason, spinkitSubmit, title);
    }
    // id still holds the resource id of the failed lookup, which getResourceName turns into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; a layout edit that removes or renames a bound id
    // shows up as a crash at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
