/*
 * Binds the fragment_add_edit_address layout to fifteen typed fields, including four text input
 * layouts with four matching edit texts and two DropDownCell views. inflate creates the view tree
 * and passes its root to bind. bind looks up all fifteen IDs in constructor order and builds the
 * object only when none is missing. Otherwise it throws with the name of the first ID it could not
 * find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;

public final class FragmentAddEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final TextInputLayout address;

  /**
   * Stored exactly as bind found it; no setup of the dropdown happens in this class.
   */
  @NonNull
  public final DropDownCell dropdownCity;

  @NonNull
  public final DropDownCell dropdownProvince;

  @NonNull
  public final TextInputEditText inpEdtAddress;

  @NonNull
  public final TextInputEditText inpEdtPhone;

  @NonNull
  public final TextInputEditText inpEdtPostalCode;

  @NonNull
  public final TextInputEditText inpEdtRecipientName;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout postalCode;

  @NonNull
  public final TextInputLayout recipientName;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callable only from bind, after all fifteen views were found.
   */
  private FragmentAddEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull TextInputLayout address,
      @NonNull DropDownCell dropdownCity, @NonNull DropDownCell dropdownProvince,
      @NonNull TextInputEditText inpEdtAddress, @NonNull TextInputEditText inpEdtPhone,
      @NonNull TextInputEditText inpEdtPostalCode,
      @NonNull TextInputEditText inpEdtRecipientName, @NonNull MaterialButton mBtnSubmit,
      @NonNull TextInputLayout phone, @NonNull TextInputLayout postalCode,
      @NonNull TextInputLayout recipientName, @NonNull SpinKitView spinkitSubmit,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.address = address;
    this.dropdownCity = dropdownCity;
    this.dropdownProvince = dropdownProvince;
    this.inpEdtAddress = inpEdtAddress;
    this.inpEdtPhone = inpEdtPhone;
    this.inpEdtPostalCode = inpEdtPostalCode;
    this.inpEdtRecipientName = inpEdtRecipientName;
    this.mBtnSubmit = mBtnSubmit;
    this.phone = phone;
    this.postalCode = postalCode;
    this.recipientName = recipientName;
    this.spinkitSubmit = spinkitSubmit;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_add_edit_address, parent, false);
    // addView is called on parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Any null lookup leaves this block early, with id holding the ID that was not found.
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.address;
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.dropdownCity;
      // The lookup's generic result is cast to DropDownCell on assignment. A view of another type
      // under this ID therefore throws ClassCastException here rather than being reported as
      // missing.
      DropDownCell dropdownCity = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCity == null) {
        break missingId;
      }

      id = R.id.dropdownProvince;
      DropDownCell dropdownProvince = ViewBindings.findChildViewById(rootView, id);
      if (dropdownProvince == null) {
        break missingId;
      }

      id = R.id.inpEdtAddress;
      TextInputEditText inpEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtAddress == null) {
        break missingId;
      }

      id = R.id.inpEdtPhone;
      TextInputEditText inpEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtPhone == null) {
        break missingId;
      }

      id = R.id.inpEdtPostalCode;
      TextInputEditText inpEdtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtPostalCode == null) {
        break missingId;
      }

      id = R.id.inpEdtRecipientName;
      TextInputEditText inpEdtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtRecipientName == null) {
        break missingId;
      }

      id = R.id.mBtnSubmit;
      MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubmit == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextInputLayout postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.recipientName;
      TextInputLayout recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all fifteen references are handed over
      // in lookup order.
      return new FragmentAddEditAddressBinding((ConstraintLayout) rootView, aImgBack, address,
          dropdownCity, dropdownProvince, inpEdtAddress, inpEdtPhone, inpEdtPostalCode,
          inpEdtRecipientName, mBtnSubmit, phone, postalCode, recipientName, spinkitSubmit, title,
          toolbar);
    }
    // Example: if dropdownProvince is missing, dropdownCity was already found, id equals
    // R.id.dropdownProvince here, and the eleven IDs after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
