/*
 * Binds the fragment_account_info layout to eighteen typed fields, among them five text input
 * layouts paired with five edit texts and one nested binding for an included error layout. inflate
 * creates the view tree and passes its root to bind. bind searches for every ID in constructor
 * order and wraps the lytError view in its own binding. It constructs this object only when all
 * eighteen lookups succeed. Every field is final and set once, so a binding keeps pointing at the
 * views it was built from.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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

public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout iban;

  @NonNull
  public final TextInputEditText inpEdtEmail;

  @NonNull
  public final TextInputEditText inpEdtIban;

  @NonNull
  public final TextInputEditText inpEdtLName;

  @NonNull
  public final TextInputEditText inpEdtName;

  @NonNull
  public final TextInputEditText inpEdtNationalCode;

  @NonNull
  public final TextInputLayout lname;

  /**
   * Holds the binding that ErrorConnectionLightBinding.bind built from the view with ID lytError,
   * not that view itself.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final MaterialButton mBtnSubmit;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nationalCode;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final SpinKitView spinkitSubmit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the same order as the lookups in bind, and each reference is stored as
   * given.
   */
  private FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull TextInputLayout email,
      @NonNull TextInputLayout iban, @NonNull TextInputEditText inpEdtEmail,
      @NonNull TextInputEditText inpEdtIban, @NonNull TextInputEditText inpEdtLName,
      @NonNull TextInputEditText inpEdtName, @NonNull TextInputEditText inpEdtNationalCode,
      @NonNull TextInputLayout lname, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull MaterialButton mBtnSubmit, @NonNull TextInputLayout name,
      @NonNull TextInputLayout nationalCode, @NonNull ScrollView scroll,
      @NonNull SpinKitView spinkit, @NonNull SpinKitView spinkitSubmit, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.email = email;
    this.iban = iban;
    this.inpEdtEmail = inpEdtEmail;
    this.inpEdtIban = inpEdtIban;
    this.inpEdtLName = inpEdtLName;
    this.inpEdtName = inpEdtName;
    this.inpEdtNationalCode = inpEdtNationalCode;
    this.lname = lname;
    this.lytError = lytError;
    this.mBtnSubmit = mBtnSubmit;
    this.name = name;
    this.nationalCode = nationalCode;
    this.scroll = scroll;
    this.spinkit = spinkit;
    this.spinkitSubmit = spinkitSubmit;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Exposes the root with its concrete ConstraintLayout type instead of the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout parameters.
    // Attaching is left to the addView call, which dereferences parent.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that lookup, so the
    // constructor below is skipped.
    missingId: {
      id = R.id.aImgBack;
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iban;
      TextInputLayout iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.inpEdtEmail;
      TextInputEditText inpEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtEmail == null) {
        break missingId;
      }

      id = R.id.inpEdtIban;
      TextInputEditText inpEdtIban = ViewBindings.findChildViewById(rootView, id);
      if (inpEdtIban == null) {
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

      id = R.id.lname;
      TextInputLayout lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.lytError;
      // Looked up as a plain View because it is not kept as a widget; it is wrapped in its own
      // binding on the next step.
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // The nested bind runs at this point, before mBtnSubmit is searched for. Anything it throws
      // propagates out of this method instead of reaching the missing-ID message below.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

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

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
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

      // The root is cast to ConstraintLayout, and the nested binding, not the raw view, is passed
      // for the lytError field.
      return new FragmentAccountInfoBinding((ConstraintLayout) rootView, aImgBack, email, iban,
          inpEdtEmail, inpEdtIban, inpEdtLName, inpEdtName, inpEdtNationalCode, lname,
          binding_lytError, mBtnSubmit, name, nationalCode, scroll, spinkit, spinkitSubmit, title,
          toolbar);
    }
    // Example: of the eighteen lookups, if only title is missing, the sixteen before it succeed
    // and id is R.id.title here. The message then carries that resource's full name, and toolbar
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
