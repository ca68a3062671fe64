/*
 * Holds typed references to the views of the content_card_main layout, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by ID and passes the results to the private constructor. bind
 * can also be called on a tree inflated elsewhere, as ContentMainBinding does for its included
 * card block. A missing required view stops bind with an exception naming its ID, while the three
 * LinearLayouts and txtmedinar may be absent and then stay null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ContentCardMainBinding implements ViewBinding {
  /**
   * The view handed to bind, stored without a cast, so a root of any View class is accepted and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout badgeCLyt;

  @NonNull
  public final TextView badgeText;

  /**
   * Nullable, unlike most fields: bind does not reject a tree that lacks this view or the next two
   * LinearLayouts, so callers must null-check all three before use.
   */
  @Nullable
  public final LinearLayout linearLayout4;

  @Nullable
  public final LinearLayout linearLayout5;

  @Nullable
  public final LinearLayout linearLayout6;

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
  public final AppCompatImageView mainAImgMedinar;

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
  public final MaterialCardView mainMCardMedinar;

  @NonNull
  public final MaterialCardView mainMCardShop;

  @NonNull
  public final MaterialCardView mainMCardTravel;

  @NonNull
  public final MaterialCardView mainMCardTutorials;

  /**
   * Also optional: a tree without txtmedinar still binds, so check for null before setting text on
   * it.
   */
  @Nullable
  public final TextView txtmedinar;

  private ContentCardMainBinding(@NonNull View rootView, @NonNull ConstraintLayout badgeCLyt,
      @NonNull TextView badgeText, @Nullable LinearLayout linearLayout4,
      @Nullable LinearLayout linearLayout5, @Nullable LinearLayout linearLayout6,
      @NonNull AppCompatImageView mainAImgCatalog, @NonNull AppCompatImageView mainAImgClip,
      @NonNull AppCompatImageView mainAImgComplement, @NonNull AppCompatImageView mainAImgCure,
      @NonNull AppCompatImageView mainAImgDrug, @NonNull AppCompatImageView mainAImgLab,
      @NonNull AppCompatImageView mainAImgMedinar, @NonNull AppCompatImageView mainAImgShop,
      @NonNull AppCompatImageView mainAImgTrip, @NonNull MaterialCardView mainMCardCatalog,
      @NonNull MaterialCardView mainMCardComplement, @NonNull MaterialCardView mainMCardCure,
      @NonNull MaterialCardView mainMCardDrug, @NonNull MaterialCardView mainMCardLab,
      @NonNull MaterialCardView mainMCardMedinar, @NonNull MaterialCardView mainMCardShop,
      @NonNull MaterialCardView mainMCardTravel, @NonNull MaterialCardView mainMCardTutorials,
      @Nullable TextView txtmedinar) {
    this.rootView = rootView;
    this.badgeCLyt = badgeCLyt;
    this.badgeText = badgeText;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.mainAImgCatalog = mainAImgCatalog;
    this.mainAImgClip = mainAImgClip;
    this.mainAImgComplement = mainAImgComplement;
    this.mainAImgCure = mainAImgCure;
    this.mainAImgDrug = mainAImgDrug;
    this.mainAImgLab = mainAImgLab;
    this.mainAImgMedinar = mainAImgMedinar;
    this.mainAImgShop = mainAImgShop;
    this.mainAImgTrip = mainAImgTrip;
    this.mainMCardCatalog = mainMCardCatalog;
    this.mainMCardComplement = mainMCardComplement;
    this.mainMCardCure = mainMCardCure;
    this.mainMCardDrug = mainMCardDrug;
    this.mainMCardLab = mainMCardLab;
    this.mainMCardMedinar = mainMCardMedinar;
    this.mainMCardShop = mainMCardShop;
    this.mainMCardTravel = mainMCardTravel;
    this.mainMCardTutorials = mainMCardTutorials;
    this.txtmedinar = txtmedinar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the new tree is detached and the root's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ContentCardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
   * rather than the parent, which is what bind needs; attaching is done by hand afterwards.
   */
  @NonNull
  public static ContentCardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_card_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fetches the children below rootView by ID in field order, so when several required views are
   * missing the exception names only the first one reached.
   */
  @NonNull
  public static ContentCardMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labeled block straight to the error code after it, with
    // id still holding the ID that failed; a full success leaves through the return inside.
    missingId: {
      id = R.id.badgeCLyt;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type, so a view with this ID but another class fails with ClassCastException.
      ConstraintLayout badgeCLyt = ViewBindings.findChildViewById(rootView, id);
      if (badgeCLyt == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // No null check here or for the next two: the binding is built even if these views are
      // absent, and the field is left null.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.main_aImg_medinar;
      AppCompatImageView mainAImgMedinar = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgMedinar == null) {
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

      id = R.id.main_mCard_medinar;
      MaterialCardView mainMCardMedinar = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardMedinar == null) {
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

      id = R.id.main_mCard_tutorials;
      MaterialCardView mainMCardTutorials = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardTutorials == null) {
        break missingId;
      }

      // Fetched without a check like the LinearLayouts, so the value may be null.
      id = R.id.txtmedinar;
      TextView txtmedinar = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup returned a view.
      return new ContentCardMainBinding(rootView, badgeCLyt, badgeText, linearLayout4, linearLayout5,
          linearLayout6, mainAImgCatalog, mainAImgClip, mainAImgComplement, mainAImgCure,
          mainAImgDrug, mainAImgLab, mainAImgMedinar, mainAImgShop, mainAImgTrip,
          mainMCardCatalog, mainMCardComplement, mainMCardCure, mainMCardDrug, mainMCardLab,
          mainMCardMedinar, mainMCardShop, mainMCardTravel, mainMCardTutorials, txtmedinar);
    }
    // Runs only after a break; getResourceName turns the failing id into its package:type/entry
    // form, so an absent badge_text gives a message ending in badge_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding whose required
    // fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
