/*
 * Binds the views of the exception_display_layout resource to typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind finds each required child by ID and passes
 * them to the private constructor, so an instance exists only once all five children have been
 * found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ExceptionDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton expDisplayMBtnRunAgain;

  @NonNull
  public final Guideline guideLineH;

  @NonNull
  public final TextView ooops;

  @NonNull
  public final AppCompatImageView sad;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a view.
   */
  private ExceptionDisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull MaterialButton expDisplayMBtnRunAgain,
      @NonNull Guideline guideLineH, @NonNull TextView ooops, @NonNull AppCompatImageView sad) {
    this.rootView = rootView;
    this.content = content;
    this.expDisplayMBtnRunAgain = expDisplayMBtnRunAgain;
    this.guideLineH = guideLineH;
    this.ooops = ooops;
    this.sad = sad;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to the root's concrete
   * ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceptionDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceptionDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.exception_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceptionDisplayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was just tried.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expDisplay_mBtn_runAgain;
      MaterialButton expDisplayMBtnRunAgain = ViewBindings.findChildViewById(rootView, id);
      if (expDisplayMBtnRunAgain == null) {
        break missingId;
      }

      id = R.id.guideLineH;
      Guideline guideLineH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH == null) {
        break missingId;
      }

      id = R.id.ooops;
      TextView ooops = ViewBindings.findChildViewById(rootView, id);
      if (ooops == null) {
        break missingId;
      }

      id = R.id.sad;
      AppCompatImageView sad = ViewBindings.findChildViewById(rootView, id);
      if (sad == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because it is cast here after the children are
      // found.
      return new ExceptionDisplayLayoutBinding((ConstraintLayout) rootView, content,
          expDisplayMBtnRunAgain, guideLineH, ooops, sad);
    }
    // Example: if content and the button are found but guideLineH is not, id equals
    // R.id.guideLineH here and the message names that resource. In that case ooops and sad are
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
