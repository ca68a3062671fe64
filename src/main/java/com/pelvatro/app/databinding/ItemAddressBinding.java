/*
 * Binds the item_address layout, which shows a recipient, phone, postal code and full address as
 * four labels beside four icon images. It also holds a check image and edit and delete
 * MaterialButtons, all inside a ConstraintLayout root. The static inflate overloads create the
 * view tree and hand it to bind, and bind is the sole caller of the private constructor, so every
 * public field is non-null on any binding that exists. Lookups run in declaration order and stop
 * at the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatImageView location;

  @NonNull
  public final MaterialButton mBtnDeleteAddress;

  @NonNull
  public final MaterialButton mBtnEditAddress;

  @NonNull
  public final AppCompatImageView phone;

  @NonNull
  public final AppCompatImageView postalCode;

  @NonNull
  public final AppCompatImageView recipient;

  @NonNull
  public final TextView txtCompleteAddress;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPostalCode;

  @NonNull
  public final TextView txtRecipient;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheck, @NonNull AppCompatImageView location,
      @NonNull MaterialButton mBtnDeleteAddress, @NonNull MaterialButton mBtnEditAddress,
      @NonNull AppCompatImageView phone, @NonNull AppCompatImageView postalCode,
      @NonNull AppCompatImageView recipient, @NonNull TextView txtCompleteAddress,
      @NonNull TextView txtPhone, @NonNull TextView txtPostalCode, @NonNull TextView txtRecipient) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.location = location;
    this.mBtnDeleteAddress = mBtnDeleteAddress;
    this.mBtnEditAddress = mBtnEditAddress;
    this.phone = phone;
    this.postalCode = postalCode;
    this.recipient = recipient;
    this.txtCompleteAddress = txtCompleteAddress;
    this.txtPhone = txtPhone;
    this.txtPostalCode = txtPostalCode;
    this.txtRecipient = txtRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens below only on request, which keeps the
    // inflate result equal to the address root rather than the parent group.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups share one id variable, each set right before its search, so after a break it
    // names the view that was not found. A lookup that returns a view of another class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mBtnDeleteAddress;
      MaterialButton mBtnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.mBtnEditAddress;
      MaterialButton mBtnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (mBtnEditAddress == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalCode;
      AppCompatImageView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.recipient;
      AppCompatImageView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.txtCompleteAddress;
      TextView txtCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteAddress == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPostalCode;
      TextView txtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txtRecipient;
      TextView txtRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipient == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast to ConstraintLayout, so a layout with
      // another root type throws ClassCastException here.
      return new ItemAddressBinding((ConstraintLayout) rootView, imgCheck, location,
          mBtnDeleteAddress, mBtnEditAddress, phone, postalCode, recipient, txtCompleteAddress,
          txtPhone, txtPostalCode, txtRecipient);
    }
    // For example, if the delete button is absent, id is R.id.mBtnDeleteAddress and the thrown
    // message carries that resource's name. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
