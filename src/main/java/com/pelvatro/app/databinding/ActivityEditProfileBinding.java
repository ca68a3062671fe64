/*
 * Binds the activity_edit_profile layout's views to typed final fields: a CircleImageView, seven
 * EditTexts and a MaterialButton under a LinearLayout root. Both inflate methods end in bind,
 * which looks up the nine children by id in a fixed order and builds the binding only when each
 * lookup succeeds. The first missing id ends the search with a NullPointerException naming it, so
 * no partly filled binding is ever returned.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; bind casts the passed view to
   * LinearLayout after all lookups succeed, so a different root type shows up as a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView editProfileCImgProf;

  @NonNull
  public final EditText editProfileEdtCard;

  @NonNull
  public final EditText editProfileEdtLastName;

  @NonNull
  public final EditText editProfileEdtLocation;

  @NonNull
  public final EditText editProfileEdtName;

  @NonNull
  public final EditText editProfileEdtPhone;

  @NonNull
  public final EditText editProfileEdtSpecialty;

  @NonNull
  public final EditText editProfileEdtWebsite;

  @NonNull
  public final MaterialButton editProfileMBtnRecord;

  /**
   * Seven parameters are EditTexts matched only by position, so swapping two in bind's constructor
   * call compiles but binds fields to the wrong inputs; keep the parameter and argument order
   * aligned.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView editProfileCImgProf, @NonNull EditText editProfileEdtCard,
      @NonNull EditText editProfileEdtLastName, @NonNull EditText editProfileEdtLocation,
      @NonNull EditText editProfileEdtName, @NonNull EditText editProfileEdtPhone,
      @NonNull EditText editProfileEdtSpecialty, @NonNull EditText editProfileEdtWebsite,
      @NonNull MaterialButton editProfileMBtnRecord) {
    this.rootView = rootView;
    this.editProfileCImgProf = editProfileCImgProf;
    this.editProfileEdtCard = editProfileEdtCard;
    this.editProfileEdtLastName = editProfileEdtLastName;
    this.editProfileEdtLocation = editProfileEdtLocation;
    this.editProfileEdtName = editProfileEdtName;
    this.editProfileEdtPhone = editProfileEdtPhone;
    this.editProfileEdtSpecialty = editProfileEdtSpecialty;
    this.editProfileEdtWebsite = editProfileEdtWebsite;
    this.editProfileMBtnRecord = editProfileMBtnRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent instead of the
    // layout root. The addView below does the attaching and needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws when the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching; a null result breaks past the constructor call to
    // the throw, with id naming the view that failed.
    missingId: {
      id = R.id.editProfile_cImg_prof;
      CircleImageView editProfileCImgProf = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCImgProf == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_card;
      EditText editProfileEdtCard = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtCard == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_lastName;
      EditText editProfileEdtLastName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtLastName == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_location;
      EditText editProfileEdtLocation = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtLocation == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_name;
      EditText editProfileEdtName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtName == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_phone;
      EditText editProfileEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtPhone == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_specialty;
      EditText editProfileEdtSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtSpecialty == null) {
        break missingId;
      }

      id = R.id.editProfile_edt_website;
      EditText editProfileEdtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEdtWebsite == null) {
        break missingId;
      }

      id = R.id.editProfile_mBtn_record;
      MaterialButton editProfileMBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMBtnRecord == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, editProfileCImgProf,
          editProfileEdtCard, editProfileEdtLastName, editProfileEdtLocation, editProfileEdtName,
          editProfileEdtPhone, editProfileEdtSpecialty, editProfileEdtWebsite,
          editProfileMBtnRecord);
    }
    // For example, with editProfile_edt_card absent the message ends in
    // package:id/editProfile_edt_card, and later ids such as editProfile_mBtn_record are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
