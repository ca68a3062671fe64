/*
 * Binds the bottomsheet_consult layout to thirteen typed, final view references. Callers either
 * use an inflate overload or call bind on a view that is already inflated. bind looks up each id
 * under the root in the order the fields are declared. It either returns a fully populated
 * instance or throws a NullPointerException that names the first absent id. getRoot returns the
 * same ConstraintLayout that bind received.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class BottomsheetConsultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final CardView indicator;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final ConstraintLayout lytCall;

  @NonNull
  public final ConstraintLayout lytSms;

  @NonNull
  public final ConstraintLayout lytWhatsapp;

  @NonNull
  public final AppCompatImageView sms;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWhatsapp;

  @NonNull
  public final AppCompatImageView whatsapp;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private BottomsheetConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView call, @NonNull CardView indicator, @NonNull View l1,
      @NonNull View l2, @NonNull ConstraintLayout lytCall, @NonNull ConstraintLayout lytSms,
      @NonNull ConstraintLayout lytWhatsapp, @NonNull AppCompatImageView sms,
      @NonNull TextView txtCall, @NonNull TextView txtSms, @NonNull TextView txtTitle,
      @NonNull TextView txtWhatsapp, @NonNull AppCompatImageView whatsapp) {
    this.rootView = rootView;
    this.call = call;
    this.indicator = indicator;
    this.l1 = l1;
    this.l2 = l2;
    this.lytCall = lytCall;
    this.lytSms = lytSms;
    this.lytWhatsapp = lytWhatsapp;
    this.sms = sms;
    this.txtCall = txtCall;
    this.txtSms = txtSms;
    this.txtTitle = txtTitle;
    this.txtWhatsapp = txtWhatsapp;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is neither attached nor given layout params from a container, so the caller must
   * place it.
   */
  @NonNull
  public static BottomsheetConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called without a
   * null check.
   */
  @NonNull
  public static BottomsheetConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value. parent is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.bottomsheet_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed in, but the final cast requires it to be a ConstraintLayout. A
   * ClassCastException surfaces only once every id has been found.
   */
  @NonNull
  public static BottomsheetConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A layout lacking both call and whatsapp reports call, because the checks run top to bottom
      // and stop at the first failure.
      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.indicator;
      CardView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.lytCall;
      ConstraintLayout lytCall = ViewBindings.findChildViewById(rootView, id);
      if (lytCall == null) {
        break missingId;
      }

      id = R.id.lytSms;
      ConstraintLayout lytSms = ViewBindings.findChildViewById(rootView, id);
      if (lytSms == null) {
        break missingId;
      }

      id = R.id.lytWhatsapp;
      ConstraintLayout lytWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lytWhatsapp == null) {
        break missingId;
      }

      id = R.id.sms;
      AppCompatImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWhatsapp;
      TextView txtWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      AppCompatImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // All locals are non-null at this point, since any null result broke out of the block.
      return new BottomsheetConsultBinding((ConstraintLayout) rootView, call, indicator, l1, l2,
          lytCall, lytSms, lytWhatsapp, sms, txtCall, txtSms, txtTitle, txtWhatsapp, whatsapp);
    }
    // id names the view whose lookup failed, because every break directly follows the assignment
    // for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
