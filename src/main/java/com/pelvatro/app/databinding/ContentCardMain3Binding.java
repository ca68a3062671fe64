/*
 * Binds the content_card_main_3 layout, whose root is a ConstraintLayout, to twenty-one typed
 * fields. These are three LinearLayouts plus the same nine main_aImg_ image views and nine
 * main_mCard_ card views that ContentCardMain2Binding resolves. inflate inflates the layout
 * without attaching it, optionally adds it to a parent, and calls bind. bind checks every ID in
 * declaration order and passes the results to the private constructor. Any missing view stops the
 * process with a NullPointerException naming that ID, so a binding object exists only when the
 * layout holds all twenty-one views.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

/**
 * Fields are final and assigned once, so a binding always refers to the view tree it was built
 * from.
 */
public final class ContentCardMain3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields are resolved before any image or card view.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * The image and card fields from here on share their IDs with ContentCardMain2Binding, so both
   * layouts must keep these IDs for both bind methods to succeed.
   */
  @NonNull
  public final AppCompatImageView mainAImgBook;

  @NonNull
  public final AppCompatImageView mainAImgCatalog;

  @NonNull
  public final AppCompatImageView mainAImgClip;

  @NonNull
  public final AppCompatImageView mainAImgComplement;

  @NonNull
  public final AppCompatImageView mainAImgCure;

  @NonNull
  public final AppCompatImageView mainAImgDrug;

  @NonNull
  public final AppCompatImageView mainAImgLab;

  @NonNull
  public final AppCompatImageView mainAImgShop;

  @NonNull
  public final AppCompatImageView mainAImgTrip;

  @NonNull
  public final MaterialCardView mainMCardCatalog;

  @NonNull
  public final MaterialCardView mainMCardComplement;

  @NonNull
  public final MaterialCardView mainMCardCure;

  @NonNull
  public final MaterialCardView mainMCardDrug;

  @NonNull
  public final MaterialCardView mainMCardLab;

  @NonNull
  public final MaterialCardView mainMCardShop;

  @NonNull
  public final MaterialCardView mainMCardTravel;

  @NonNull
  public final MaterialCardView mainMCardTricks;

  @NonNull
  public final MaterialCardView mainMCardTutorials;

  /**
   * There are twenty-two parameters, several of one type. The argument order in bind must line up
   * with this list, because a swapped pair of same-typed views compiles but points fields at the
   * wrong views.
   */
  private ContentCardMain3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull AppCompatImageView mainAImgBook,
      @NonNull AppCompatImageView mainAImgCatalog, @NonNull AppCompatImageView mainAImgClip,
      @NonNull AppCompatImageView mainAImgComplement, @NonNull AppCompatImageView mainAImgCure,
      @NonNull AppCompatImageView mainAImgDrug, @NonNull AppCompatImageView mainAImgLab,
      @NonNull AppCompatImageView mainAImgShop, @NonNull AppCompatImageView mainAImgTrip,
      @NonNull MaterialCardView mainMCardCatalog, @NonNull MaterialCardView mainMCardComplement,
      @NonNull MaterialCardView mainMCardCure, @NonNull MaterialCardView mainMCardDrug,
      @NonNull MaterialCardView mainMCardLab, @NonNull MaterialCardView mainMCardShop,
      @NonNull MaterialCardView mainMCardTravel, @NonNull MaterialCardView mainMCardTricks,
      @NonNull MaterialCardView mainMCardTutorials) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.mainAImgBook = mainAImgBook;
    this.mainAImgCatalog = mainAImgCatalog;
    this.mainAImgClip = mainAImgClip;
    this.mainAImgComplement = mainAImgComplement;
    this.mainAImgCure = mainAImgCure;
    this.mainAImgDrug = mainAImgDrug;
    this.mainAImgLab = mainAImgLab;
    this.mainAImgShop = mainAImgShop;
    this.mainAImgTrip = mainAImgTrip;
    this.mainMCardCatalog = mainMCardCatalog;
    this.mainMCardComplement = mainMCardComplement;
    this.mainMCardCure = mainMCardCure;
    this.mainMCardDrug = mainMCardDrug;
    this.mainMCardLab = mainMCardLab;
    this.mainMCardShop = mainMCardShop;
    this.mainMCardTravel = mainMCardTravel;
    this.mainMCardTricks = mainMCardTricks;
    this.mainMCardTutorials = mainMCardTutorials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind. This is the view to add to a container or set
    // as content.
    return rootView;
  }

  @NonNull
  public static ContentCardMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // child. The explicit addView below does the attaching, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_card_main_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardMain3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block to the error path, skipping every later lookup
    // and the constructor call.
    missingId: {
      // The first check is linearLayout4, so a layout missing both linearLayout4 and
      // main_mCard_tutorials reports linearLayout4.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The image lookups below only run once all three LinearLayouts have been found.
      id = R.id.main_aImg_book;
      AppCompatImageView mainAImgBook = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgBook == null) {
        break missingId;
      }

      id = R.id.main_aImg_catalog;
      AppCompatImageView mainAImgCatalog = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgCatalog == null) {
        break missingId;
      }

      id = R.id.main_aImg_clip;
      AppCompatImageView mainAImgClip = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgClip == null) {
        break missingId;
      }

      id = R.id.main_aImg_complement;
      AppCompatImageView mainAImgComplement = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgComplement == null) {
        break missingId;
      }

      id = R.id.main_aImg_cure;
      AppCompatImageView mainAImgCure = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgCure == null) {
        break missingId;
      }

      id = R.id.main_aImg_drug;
      AppCompatImageView mainAImgDrug = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgDrug == null) {
        break missingId;
      }

      id = R.id.main_aImg_lab;
      AppCompatImageView mainAImgLab = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgLab == null) {
        break missingId;
      }

      id = R.id.main_aImg_shop;
      AppCompatImageView mainAImgShop = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgShop == null) {
        break missingId;
      }

      id = R.id.main_aImg_trip;
      AppCompatImageView mainAImgTrip = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgTrip == null) {
        break missingId;
      }

      // The card lookups below start only after all nine images are present. main_mCard_tutorials
      // is the last ID checked.
      id = R.id.main_mCard_catalog;
      MaterialCardView mainMCardCatalog = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardCatalog == null) {
        break missingId;
      }

      id = R.id.main_mCard_complement;
      MaterialCardView mainMCardComplement = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardComplement == null) {
        break missingId;
      }

      id = R.id.main_mCard_cure;
      MaterialCardView mainMCardCure = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardCure == null) {
        break missingId;
      }

      id = R.id.main_mCard_drug;
      MaterialCardView mainMCardDrug = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardDrug == null) {
        break missingId;
      }

      id = R.id.main_mCard_lab;
      MaterialCardView mainMCardLab = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardLab == null) {
        break missingId;
      }

      id = R.id.main_mCard_shop;
      MaterialCardView mainMCardShop = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardShop == null) {
        break missingId;
      }

      id = R.id.main_mCard_travel;
      MaterialCardView mainMCardTravel = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardTravel == null) {
        break missingId;
      }

      id = R.id.main_mCard_tricks;
      MaterialCardView mainMCardTricks = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardTricks == null) {
        break missingId;
      }

      id = R.id.main_mCard_tutorials;
      MaterialCardView mainMCardTutorials = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardTutorials == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, even if
      // every child was found.
      return new ContentCardMain3Binding((ConstraintLayout) rootView, linearLayout4, linearLayout5,
          linearLayout6, mainAImgBook, mainAImgCatalog, mainAImgClip, mainAImgComplement,
          mainAImgCure, mainAImgDrug, mainAImgLab, mainAImgShop, mainAImgTrip, mainMCardCatalog,
          mainMCardComplement, mainMCardCure, mainMCardDrug, mainMCardLab, mainMCardShop,
          mainMCardTravel, mainMCardTricks, mainMCardTutorials);
    }
    // Here id holds whichever ID failed last, and getResourceName converts it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partly built binding being returned, so
    // callers can rely on every field being present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
