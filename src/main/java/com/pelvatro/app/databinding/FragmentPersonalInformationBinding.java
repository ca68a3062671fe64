/*
 * Holds typed references to the views of the fragment_personal_information layout, so callers use
 * fields rather than id lookups. inflate creates the tree from
 * R.layout.fragment_personal_information, optionally adds it to a parent, and passes the root to
 * bind; bind can also be applied to a tree inflated elsewhere. bind checks 23 child ids in order,
 * including two DropDownCell views and paired TextInputLayout and TextInputEditText views. It
 * calls the private constructor only when every lookup returns a view. The first absent id stops
 * binding with a NullPointerException that names it.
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

/**
 * Every field is final and all but rootView are public, so callers read views directly but cannot
 * replace them after bind.
 */
public final class FragmentPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final TextInputLayout address;

  /**
   * dropdownCity and dropdownProvince are DropDownCell views from the CustomController package;
   * bind only checks that they exist and does not configure them.
   */
  @NonNull
  public final DropDownCell dropdownCity;

  @NonNull
  public final DropDownCell dropdownProvince;

  @NonNull
  public final TextInputLayout email;

  /**
   * The TextInputEditText fields are held alongside the TextInputLayout fields such as address and
   * email, each under its own id. Changing the id of either the wrapper or the field inside it
   * makes bind fail.
   */
  @NonNull
  public final TextInputEditText inpEdtAddress;

  @NonNull
  public final TextInputEditText inpEdtEmail;

  @NonNull
  public final TextInputEditText inpEdtLName;

  @NonNull
  public final TextInputEditText inpEdtName;

  @NonNull
  public final TextInputEditText inpEdtNationalCode;

  @NonNull
  public final TextInputEditText inpEdtPhone;

  @NonNull
  public final TextInputEditText inpEdtPostalCode;

  @NonNull
  public final TextInputLayout lName;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nationalCode;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout postalCode;

  @NonNull
  public final TextView sendDetail;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reachable only through bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull TextInputLayout address,
      @NonNull DropDownCell dropdownCity, @NonNull DropDownCell dropdownProvince,
      @NonNull TextInputLayout email, @NonNull TextInputEditText inpEdtAddress,
      @NonNull TextInputEditText inpEdtEmail, @NonNull TextInputEditText inpEdtLName,
      @NonNull TextInputEditText inpEdtName, @NonNull TextInputEditText inpEdtNationalCode,
      @NonNull TextInputEditText inpEdtPhone, @NonNull TextInputEditText inpEdtPostalCode,
      @NonNull TextInputLayout lName, @NonNull MaterialButton mBtnSubmit,
      @NonNull TextInputLayout name, @NonNull TextInputLayout nationalCode, @NonNull TextView notes,
      @NonNull TextInputLayout phone, @NonNull TextInputLayout postalCode,
      @NonNull TextView sendDetail, @NonNull SpinKitView spinkitSubmit, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.address = address;
    this.dropdownCity = dropdownCity;
    this.dropdownProvince = dropdownProvince;
    this.email = email;
    this.inpEdtAddress = inpEdtAddress;
    this.inpEdtEmail = inpEdtEmail;
    this.inpEdtLName = inpEdtLName;
    this.inpEdtName = inpEdtName;
    this.inpEdtNationalCode = inpEdtNationalCode;
    this.inpEdtPhone = inpEdtPhone;
    this.inpEdtPostalCode = inpEdtPostalCode;
    this.lName = lName;
    this.mBtnSubmit = mBtnSubmit;
    this.name = name;
    this.nationalCode = nationalCode;
    this.notes = notes;
    this.phone = phone;
    this.postalCode = postalCode;
    this.sendDetail = sendDetail;
    this.spinkitSubmit = spinkitSubmit;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added through
    // parent.addView instead, which needs parent to be non-null, and the tree passed to bind is
    // still the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // Written before each lookup, so the throw after the block can report which id failed.
    int id;
    // Lookups run top to bottom and the first null one exits the block. For example, if only
    // inpEdtPhone is missing, the ten earlier lookups succeed, id becomes R.id.inpEdtPhone, and
    // the twelve after it are skipped.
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
      // The DropDownCell type comes from the generic return of findChildViewById. A view with this
      // id but of another class fails with ClassCastException at this assignment, not with the
      // missing-view error below.
      DropDownCell dropdownCity = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCity == null) {
        break missingId;
      }

      id = R.id.dropdownProvince;
      DropDownCell dropdownProvince = ViewBindings.findChildViewById(rootView, id);
      if (dropdownProvince == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.inpEdtAddress;
      TextInputEditText inpEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtAddress == null) {
        break missingId;
      }

      id = R.id.inpEdtEmail;
      TextInputEditText inpEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtEmail == null) {
        break missingId;
      }

      id = R.id.inpEdtLName;
      TextInputEditText inpEdtLName = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtLName == null) {
        break missingId;
      }

      id = R.id.inpEdtName;
      TextInputEditText inpEdtName = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtName == null) {
        break missingId;
      }

      id = R.id.inpEdtNationalCode;
      TextInputEditText inpEdtNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtNationalCode == null) {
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

      id = R.id.lName;
      TextInputLayout lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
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

      id = R.id.nationalCode;
      TextInputLayout nationalCode = ViewBindings.findChildViewById(rootView, id);
      if (nationalCode == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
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

      id = R.id.sendDetail;
      TextView sendDetail = ViewBindings.findChildViewById(rootView, id);
      if (sendDetail == null) {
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

      // The root is cast to ConstraintLayout only here, after all 23 lookups, so a root of another
      // class throws ClassCastException rather than the missing-view error. Arguments must follow
      // the constructor's parameter order; many neighbours share the TextInputLayout or
      // TextInputEditText type, so a swap would compile yet bind the wrong view.
      return new FragmentPersonalInformationBinding((ConstraintLayout) rootView, aImgBack, address,
          dropdownCity, dropdownProvince, email, inpEdtAddress, inpEdtEmail, inpEdtLName,
          inpEdtName, inpEdtNationalCode, inpEdtPhone, inpEdtPostalCode, lName, mBtnSubmit, name,
          nationalCode, notes, phone, postalCode, sendDetail, spinkitSubmit, title, toolbar);
    }
    // id holds the first failing lookup. getResourceName turns it into "package:type/entry" form,
    // such as "com.pelvatro.app:id/inpEdtPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails here at bind time, instead of later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
