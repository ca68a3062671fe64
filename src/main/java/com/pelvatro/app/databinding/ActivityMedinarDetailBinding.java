/*
 * Connects the activity_medinar_detail layout to typed references for its thirty-two named child
 * views, held in the public final fields of ActivityMedinarDetailBinding. A caller either hands a
 * LayoutInflater to one of the inflate methods, which builds the view tree from the layout and
 * then calls bind, or passes an already inflated root straight to bind. bind looks up every ID in
 * a fixed order and either returns a fully populated binding or throws NullPointerException naming
 * the first ID it could not find. Because the constructor is private and called only from bind, no
 * instance exists with a null view field.
 */
package com.pelvatro.app.databinding;

import CustomController.SquareImageView;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import pl.evtario.shadowlib.ShadowLayout;

/**
 * Holds one field per required view so callers reach views through typed fields instead of
 * repeated findViewById calls and casts; all fields are final and are set once in the constructor.
 */
public final class ActivityMedinarDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to LinearLayout, so a root of any other type
   * makes bind fail with ClassCastException before an instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyt6;

  @NonNull
  public final CircleImageView itemMedinarAImgTeacherPhoto;

  @NonNull
  public final LinearLayout itemMedinarLytTeacher;

  @NonNull
  public final SquareImageView medinarDetailAImgImage;

  @NonNull
  public final AppCompatImageView medinarDetailAImgSavedIcon;

  @NonNull
  public final CardView medinarDetailCardBg;

  @NonNull
  public final Guideline medinarDetailGuideLineH;

  @NonNull
  public final ConstraintLayout medinarDetailLytContent;

  @NonNull
  public final LinearLayout medinarDetailLytError;

  @NonNull
  public final ShadowLayout medinarDetailLytShadow;

  @NonNull
  public final LinearLayout medinarDetailLytSuccess;

  @NonNull
  public final MaterialButton medinarDetailMBtnRetry;

  @NonNull
  public final MaterialButton medinarDetailMBtnShow;

  @NonNull
  public final NestedScrollView medinarDetailNested;

  @NonNull
  public final RecyclerViewPager medinarDetailRVpSlider;

  /**
   * Kept apart from the spinkit field below: the two come from different IDs,
   * medinarDetail_spinkit and spinkit, and bind requires both.
   */
  @NonNull
  public final SpinKitView medinarDetailSpinkit;

  @NonNull
  public final TextView medinarDetailTxtDesc;

  @NonNull
  public final TextView medinarDetailTxtDuration;

  @NonNull
  public final TextView medinarDetailTxtErrorReg;

  @NonNull
  public final TextView medinarDetailTxtOldPrice;

  @NonNull
  public final TextView medinarDetailTxtPrice;

  @NonNull
  public final TextView medinarDetailTxtRetry;

  @NonNull
  public final TextView medinarDetailTxtStartAt;

  @NonNull
  public final TextView medinarDetailTxtStatus;

  @NonNull
  public final TextView medinarDetailTxtSuccessReg;

  @NonNull
  public final TextView medinarDetailTxtTDesc;

  @NonNull
  public final TextView medinarDetailTxtTeacher;

  @NonNull
  public final TextView medinarDetailTxtTitle;

  /**
   * These three names follow the layout IDs spelled meinarDetail_..., unlike the medinarDetail_
   * fields above; bind looks them up by those exact R.id constants, so renaming the IDs in the
   * layout also means changing the lookups in bind.
   */
  @NonNull
  public final MaterialButton meinarDetailMBtnFree;

  @NonNull
  public final MaterialButton meinarDetailMBtnReg;

  @NonNull
  public final MaterialButton meinarDetailMBtnShare;

  @NonNull
  public final SpinKitView spinkit;

  /**
   * Receives views that bind has already found and null-checked, and only stores them; it does no
   * lookups or checks of its own.
   */
  private ActivityMedinarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyt6, @NonNull CircleImageView itemMedinarAImgTeacherPhoto,
      @NonNull LinearLayout itemMedinarLytTeacher, @NonNull SquareImageView medinarDetailAImgImage,
      @NonNull AppCompatImageView medinarDetailAImgSavedIcon, @NonNull CardView medinarDetailCardBg,
      @NonNull Guideline medinarDetailGuideLineH, @NonNull ConstraintLayout medinarDetailLytContent,
      @NonNull LinearLayout medinarDetailLytError, @NonNull ShadowLayout medinarDetailLytShadow,
      @NonNull LinearLayout medinarDetailLytSuccess, @NonNull MaterialButton medinarDetailMBtnRetry,
      @NonNull MaterialButton medinarDetailMBtnShow, @NonNull NestedScrollView medinarDetailNested,
      @NonNull RecyclerViewPager medinarDetailRVpSlider,
      @NonNull SpinKitView medinarDetailSpinkit, @NonNull TextView medinarDetailTxtDesc,
      @NonNull TextView medinarDetailTxtDuration, @NonNull TextView medinarDetailTxtErrorReg,
      @NonNull TextView medinarDetailTxtOldPrice, @NonNull TextView medinarDetailTxtPrice,
      @NonNull TextView medinarDetailTxtRetry, @NonNull TextView medinarDetailTxtStartAt,
      @NonNull TextView medinarDetailTxtStatus, @NonNull TextView medinarDetailTxtSuccessReg,
      @NonNull TextView medinarDetailTxtTDesc, @NonNull TextView medinarDetailTxtTeacher,
      @NonNull TextView medinarDetailTxtTitle, @NonNull MaterialButton meinarDetailMBtnFree,
      @NonNull MaterialButton meinarDetailMBtnReg, @NonNull MaterialButton meinarDetailMBtnShare,
      @NonNull SpinKitView spinkit) {
    this.rootView = rootView;
    this.clyt6 = clyt6;
    this.itemMedinarAImgTeacherPhoto = itemMedinarAImgTeacherPhoto;
    this.itemMedinarLytTeacher = itemMedinarLytTeacher;
    this.medinarDetailAImgImage = medinarDetailAImgImage;
    this.medinarDetailAImgSavedIcon = medinarDetailAImgSavedIcon;
    this.medinarDetailCardBg = medinarDetailCardBg;
    this.medinarDetailGuideLineH = medinarDetailGuideLineH;
    this.medinarDetailLytContent = medinarDetailLytContent;
    this.medinarDetailLytError = medinarDetailLytError;
    this.medinarDetailLytShadow = medinarDetailLytShadow;
    this.medinarDetailLytSuccess = medinarDetailLytSuccess;
    this.medinarDetailMBtnRetry = medinarDetailMBtnRetry;
    this.medinarDetailMBtnShow = medinarDetailMBtnShow;
    this.medinarDetailNested = medinarDetailNested;
    this.medinarDetailRVpSlider = medinarDetailRVpSlider;
    this.medinarDetailSpinkit = medinarDetailSpinkit;
    this.medinarDetailTxtDesc = medinarDetailTxtDesc;
    this.medinarDetailTxtDuration = medinarDetailTxtDuration;
    this.medinarDetailTxtErrorReg = medinarDetailTxtErrorReg;
    this.medinarDetailTxtOldPrice = medinarDetailTxtOldPrice;
    this.medinarDetailTxtPrice = medinarDetailTxtPrice;
    this.medinarDetailTxtRetry = medinarDetailTxtRetry;
    this.medinarDetailTxtStartAt = medinarDetailTxtStartAt;
    this.medinarDetailTxtStatus = medinarDetailTxtStatus;
    this.medinarDetailTxtSuccessReg = medinarDetailTxtSuccessReg;
    this.medinarDetailTxtTDesc = medinarDetailTxtTDesc;
    this.medinarDetailTxtTeacher = medinarDetailTxtTeacher;
    this.medinarDetailTxtTitle = medinarDetailTxtTitle;
    this.meinarDetailMBtnFree = meinarDetailMBtnFree;
    this.meinarDetailMBtnReg = meinarDetailMBtnReg;
    this.meinarDetailMBtnShare = meinarDetailMBtnShare;
    this.spinkit = spinkit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, as when the returned root is passed
   * to setContentView.
   */
  @NonNull
  public static ActivityMedinarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the result is the same
   * binding whether or not the root was attached.
   */
  @NonNull
  public static ActivityMedinarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for the root's layout parameters
    // without attaching it, leaving the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_medinar_detail, parent, false);
    // attachToParent true needs a non-null parent; with parent null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against root rather than parent, so the lookups cover only this layout's views even
    // after root has joined a larger tree.
    return bind(root);
  }

  /**
   * Looks up each required ID beneath rootView and, on the first miss, leaves the labeled block
   * with id still holding the ID that failed.
   */
  @NonNull
  public static ActivityMedinarDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after any break, it names exactly the view that was
    // missing.
    int id;
    // The labeled block is the single exit for every missing view: each break skips the
    // constructor call and lands on the code that builds the exception message.
    missingId: {
      // The lookup order decides which ID is reported when several are missing, since bind stops
      // at the first null.
      id = R.id.clyt6;
      ConstraintLayout clyt6 = ViewBindings.findChildViewById(rootView, id);
      if (clyt6 == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_teacherPhoto;
      CircleImageView itemMedinarAImgTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.itemMedinar_lyt_teacher;
      LinearLayout itemMedinarLytTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarLytTeacher == null) {
        break missingId;
      }

      id = R.id.medinarDetail_aImg_image;
      SquareImageView medinarDetailAImgImage = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailAImgImage == null) {
        break missingId;
      }

      id = R.id.medinarDetail_aImg_savedIcon;
      AppCompatImageView medinarDetailAImgSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailAImgSavedIcon == null) {
        break missingId;
      }

      // Example: if the first five views are present but medinarDetail_card_bg is absent, id holds
      // R.id.medinarDetail_card_bg when the break runs, the exception names that ID, and the
      // remaining lookups never happen.
      id = R.id.medinarDetail_card_bg;
      CardView medinarDetailCardBg = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailCardBg == null) {
        break missingId;
      }

      id = R.id.medinarDetail_guideLineH;
      Guideline medinarDetailGuideLineH = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailGuideLineH == null) {
        break missingId;
      }

      id = R.id.medinarDetail_lyt_content;
      ConstraintLayout medinarDetailLytContent = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailLytContent == null) {
        break missingId;
      }

      id = R.id.medinarDetail_lyt_error;
      LinearLayout medinarDetailLytError = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailLytError == null) {
        break missingId;
      }

      id = R.id.medinarDetail_lytShadow;
      ShadowLayout medinarDetailLytShadow = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailLytShadow == null) {
        break missingId;
      }

      id = R.id.medinarDetail_lyt_success;
      LinearLayout medinarDetailLytSuccess = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailLytSuccess == null) {
        break missingId;
      }

      id = R.id.medinarDetail_mBtn_retry;
      MaterialButton medinarDetailMBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailMBtnRetry == null) {
        break missingId;
      }

      id = R.id.medinarDetail_mBtn_show;
      MaterialButton medinarDetailMBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailMBtnShow == null) {
        break missingId;
      }

      id = R.id.medinarDetail_nested;
      NestedScrollView medinarDetailNested = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailNested == null) {
        break missingId;
      }

      id = R.id.medinarDetail_rVp_slider;
      RecyclerViewPager medinarDetailRVpSlider = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailRVpSlider == null) {
        break missingId;
      }

      id = R.id.medinarDetail_spinkit;
      SpinKitView medinarDetailSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailSpinkit == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_desc;
      TextView medinarDetailTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtDesc == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_duration;
      TextView medinarDetailTxtDuration = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtDuration == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_errorReg;
      TextView medinarDetailTxtErrorReg = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtErrorReg == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_oldPrice;
      TextView medinarDetailTxtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtOldPrice == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_price;
      TextView medinarDetailTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtPrice == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_retry;
      TextView medinarDetailTxtRetry = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtRetry == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_startAt;
      TextView medinarDetailTxtStartAt = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtStartAt == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_status;
      TextView medinarDetailTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtStatus == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_successReg;
      TextView medinarDetailTxtSuccessReg = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtSuccessReg == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_tDesc;
      TextView medinarDetailTxtTDesc = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtTDesc == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_teacher;
      TextView medinarDetailTxtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtTeacher == null) {
        break missingId;
      }

      id = R.id.medinarDetail_txt_title;
      TextView medinarDetailTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (medinarDetailTxtTitle == null) {
        break missingId;
      }

      id = R.id.meinarDetail_mBtn_free;
      MaterialButton meinarDetailMBtnFree = ViewBindings.findChildViewById(rootView, id);
      if (meinarDetailMBtnFree == null) {
        break missingId;
      }

      id = R.id.meinarDetail_mBtn_reg;
      MaterialButton meinarDetailMBtnReg = ViewBindings.findChildViewById(rootView, id);
      if (meinarDetailMBtnReg == null) {
        break missingId;
      }

      id = R.id.meinarDetail_mBtn_share;
      MaterialButton meinarDetailMBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (meinarDetailMBtnShare == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call below means all thirty-two views were
      // found.
      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      // Only this cast depends on the root's type; a root that is not a LinearLayout throws
      // ClassCastException here, after every ID lookup has already succeeded.
      return new ActivityMedinarDetailBinding((LinearLayout) rootView, clyt6,
          itemMedinarAImgTeacherPhoto, itemMedinarLytTeacher, medinarDetailAImgImage,
          medinarDetailAImgSavedIcon, medinarDetailCardBg, medinarDetailGuideLineH,
          medinarDetailLytContent, medinarDetailLytError, medinarDetailLytShadow,
          medinarDetailLytSuccess, medinarDetailMBtnRetry, medinarDetailMBtnShow,
          medinarDetailNested, medinarDetailRVpSlider, medinarDetailSpinkit, medinarDetailTxtDesc,
          medinarDetailTxtDuration, medinarDetailTxtErrorReg, medinarDetailTxtOldPrice,
          medinarDetailTxtPrice, medinarDetailTxtRetry, medinarDetailTxtStartAt,
          medinarDetailTxtStatus, medinarDetailTxtSuccessReg, medinarDetailTxtTDesc,
          medinarDetailTxtTeacher, medinarDetailTxtTitle, meinarDetailMBtnFree,
          meinarDetailMBtnReg, meinarDetailMBtnShare, spinkit);
    }
    // Turns the numeric ID into its package:type/name form, such as com.pelvatro.app:id/clyt6, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException; a layout change that drops or renames any
    // of these IDs fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
