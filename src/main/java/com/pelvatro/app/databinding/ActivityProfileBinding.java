/*
 * Binds the activity_profile layout, rooted at a ConstraintLayout, to twelve typed fields: a card,
 * a verify status image, a circular profile image, a LinearLayout, edit and sign-out buttons, and
 * six text views. The inflate overloads build the tree and pass its root to bind, which resolves
 * each id in field order with ViewBindings.findChildViewById. A null result at any step aborts the
 * rest and reports that id's resource name in an exception; otherwise the private constructor
 * stores every view. Beyond getRoot, the object only holds references.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card2;

  @NonNull
  public final AppCompatImageView profileAImgVerifyStatus;

  /**
   * CircleImageView from the de.hdodenhof library; this class only holds the reference and sets no
   * image.
   */
  @NonNull
  public final CircleImageView profileCImgProf;

  @NonNull
  public final LinearLayout profileLytEnamad;

  @NonNull
  public final MaterialButton profileMBtnEdit;

  @NonNull
  public final MaterialButton profileMBtnSignout;

  @NonNull
  public final TextView profileTxtDid;

  @NonNull
  public final TextView profileTxtName;

  @NonNull
  public final TextView profileTxtPhone;

  @NonNull
  public final TextView profileTxtReagentCode;

  @NonNull
  public final TextView profileTxtSpecialty;

  @NonNull
  public final TextView profileTxtWebsite;

  /**
   * Only bind calls this, after all twelve views were found non-null.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card2,
      @NonNull AppCompatImageView profileAImgVerifyStatus,
      @NonNull CircleImageView profileCImgProf, @NonNull LinearLayout profileLytEnamad,
      @NonNull MaterialButton profileMBtnEdit, @NonNull MaterialButton profileMBtnSignout,
      @NonNull TextView profileTxtDid, @NonNull TextView profileTxtName,
      @NonNull TextView profileTxtPhone, @NonNull TextView profileTxtReagentCode,
      @NonNull TextView profileTxtSpecialty, @NonNull TextView profileTxtWebsite) {
    this.rootView = rootView;
    this.card2 = card2;
    this.profileAImgVerifyStatus = profileAImgVerifyStatus;
    this.profileCImgProf = profileCImgProf;
    this.profileLytEnamad = profileLytEnamad;
    this.profileMBtnEdit = profileMBtnEdit;
    this.profileMBtnSignout = profileMBtnSignout;
    this.profileTxtDid = profileTxtDid;
    this.profileTxtName = profileTxtName;
    this.profileTxtPhone = profileTxtPhone;
    this.profileTxtReagentCode = profileTxtReagentCode;
    this.profileTxtSpecialty = profileTxtSpecialty;
    this.profileTxtWebsite = profileTxtWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root carries no parent layout params.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means inflate itself never attaches; the explicit addView below does, and it
    // throws on a null parent, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose top view is a ConstraintLayout and that contains all twelve ids,
   * not only one that came from inflate; it never returns null.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the resource name lookup below; a full pass leaves it
    // only through the return.
    missingId: {
      id = R.id.card2;
      // Each find returns null when no view under rootView has the id, and the next line tests
      // that before the next id is tried.
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.profile_aImg_verifyStatus;
      AppCompatImageView profileAImgVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileAImgVerifyStatus == null) {
        break missingId;
      }

      id = R.id.profile_cImg_prof;
      CircleImageView profileCImgProf = ViewBindings.findChildViewById(rootView, id);
      if (profileCImgProf == null) {
        break missingId;
      }

      id = R.id.profile_lyt_enamad;
      LinearLayout profileLytEnamad = ViewBindings.findChildViewById(rootView, id);
      if (profileLytEnamad == null) {
        break missingId;
      }

      id = R.id.profile_mBtn_edit;
      MaterialButton profileMBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileMBtnEdit == null) {
        break missingId;
      }

      id = R.id.profile_mBtn_signout;
      MaterialButton profileMBtnSignout = ViewBindings.findChildViewById(rootView, id);
      if (profileMBtnSignout == null) {
        break missingId;
      }

      id = R.id.profile_txt_did;
      TextView profileTxtDid = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtDid == null) {
        break missingId;
      }

      id = R.id.profile_txt_name;
      TextView profileTxtName = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtName == null) {
        break missingId;
      }

      id = R.id.profile_txt_phone;
      TextView profileTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtPhone == null) {
        break missingId;
      }

      id = R.id.profile_txt_reagentCode;
      TextView profileTxtReagentCode = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtReagentCode == null) {
        break missingId;
      }

      id = R.id.profile_txt_specialty;
      TextView profileTxtSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtSpecialty == null) {
        break missingId;
      }

      id = R.id.profile_txt_website;
      TextView profileTxtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (profileTxtWebsite == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes bind throw ClassCastException here, even
      // though every id was found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, card2, profileAImgVerifyStatus,
          profileCImgProf, profileLytEnamad, profileMBtnEdit, profileMBtnSignout, profileTxtDid,
          profileTxtName, profileTxtPhone, profileTxtReagentCode, profileTxtSpecialty,
          profileTxtWebsite);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.pelvatro.app:id/profile_txt_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
