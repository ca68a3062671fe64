/*
 * Gives typed access to the eighteen child views of the content_card_main_2 layout, whose root is
 * a ScrollView: nine AppCompatImageView fields with main_aImg_ IDs and nine MaterialCardView
 * fields with main_mCard_ IDs. The two inflate overloads inflate the layout detached, optionally
 * add it to a parent, and hand it to bind. bind resolves all eighteen IDs one after another and
 * passes them to the private constructor. If any lookup returns null it throws instead, so a
 * constructed binding is always complete and its fields are never reassigned.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

/**
 * Every field is final and set once in the constructor, so one binding stays tied to one inflated
 * view tree for its whole life.
 */
public final class ContentCardMain2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nine image fields follow, ending with mainAImgTrip, each resolved from the main_aImg_ ID of
   * the same suffix.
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

  /**
   * Nine card fields follow, ending with mainMCardTutorials, each resolved from the main_mCard_ ID
   * of the same suffix.
   */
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
   * Many parameters share a type, so swapping two AppCompatImageView or two MaterialCardView
   * arguments would still compile but bind the wrong views. The order here must match the call in
   * bind argument for argument.
   */
  private ContentCardMain2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView mainAImgBook, @NonNull AppCompatImageView mainAImgCatalog,
      @NonNull AppCompatImageView mainAImgClip, @NonNull AppCompatImageView mainAImgComplement,
      @NonNull AppCompatImageView mainAImgCure, @NonNull AppCompatImageView mainAImgDrug,
      @NonNull AppCompatImageView mainAImgLab, @NonNull AppCompatImageView mainAImgShop,
      @NonNull AppCompatImageView mainAImgTrip, @NonNull MaterialCardView mainMCardCatalog,
      @NonNull MaterialCardView mainMCardComplement, @NonNull MaterialCardView mainMCardCure,
      @NonNull MaterialCardView mainMCardDrug, @NonNull MaterialCardView mainMCardLab,
      @NonNull MaterialCardView mainMCardShop, @NonNull MaterialCardView mainMCardTravel,
      @NonNull MaterialCardView mainMCardTricks, @NonNull MaterialCardView mainMCardTutorials) {
    this.rootView = rootView;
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
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received. Callers place or attach this, not the individual
    // fields.
    return rootView;
  }

  @NonNull
  public static ContentCardMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params from a container and is not attached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation. Attaching happens below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_card_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardMain2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in declaration order: images first, then cards. When several are missing, only
    // the first is reported. For example, if both main_aImg_book and main_mCard_catalog are
    // absent, the message names main_aImg_book.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and returns null for an absent ID,
      // which triggers the break.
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

      // From here on, card lookups run only after all nine image views have been found.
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

      // Throws ClassCastException if the given root is not a ScrollView, even when all eighteen
      // children exist.
      return new ContentCardMain2Binding((ScrollView) rootView, mainAImgBook, mainAImgCatalog,
          mainAImgClip, mainAImgComplement, mainAImgCure, mainAImgDrug, mainAImgLab, mainAImgShop,
          mainAImgTrip, mainMCardCatalog, mainMCardComplement, mainMCardCure, mainMCardDrug,
          mainMCardLab, mainMCardShop, mainMCardTravel, mainMCardTricks, mainMCardTutorials);
    }
    // getResourceName turns the numeric id left over from the failed step into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
