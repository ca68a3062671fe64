/*
 * Holds typed references to the views of the item_medinar_collapse layout, whose root is a
 * CardView. Each inflate method builds the view tree from that layout and hands its root to bind.
 * bind looks up each required child by id, stops at the first one that is missing and throws an
 * error naming it, or else fills every field through the private constructor. Callers place the
 * card with getRoot and set up its child views through the public final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private,
 * and every field is set once and is non-null after a successful bind.
 */
public final class ItemMedinarCollapseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImgParent;

  @NonNull
  public final Guideline guideLineH;

  @NonNull
  public final AppCompatImageView itemMedinarAImg10min;

  @NonNull
  public final AppCompatImageView itemMedinarAImgFreeOrNot;

  @NonNull
  public final AppCompatImageView itemMedinarAImgPhoto;

  @NonNull
  public final AppCompatImageView itemMedinarAImgRegistered;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final CardView itemMedinarCard;

  @NonNull
  public final LinearLayout itemMedinarLytTitle;

  @NonNull
  public final AppCompatImageView itemMedinarSavedIcon;

  @NonNull
  public final TextView itemMedinarTxtStartAt;

  @NonNull
  public final TextView itemMedinarTxtTeacher;

  @NonNull
  public final TextView itemMedinarTxtTitle;

  @NonNull
  public final LinearLayout lytTeacher;

  @NonNull
  public final LinearLayout lytTotal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ItemMedinarCollapseBinding(@NonNull CardView rootView, @NonNull CardView cardImgParent,
      @NonNull Guideline guideLineH, @NonNull AppCompatImageView itemMedinarAImg10min,
      @NonNull AppCompatImageView itemMedinarAImgFreeOrNot,
      @NonNull AppCompatImageView itemMedinarAImgPhoto,
      @NonNull AppCompatImageView itemMedinarAImgRegistered, @NonNull CardView itemMedinarCard,
      @NonNull LinearLayout itemMedinarLytTitle,
      @NonNull AppCompatImageView itemMedinarSavedIcon, @NonNull TextView itemMedinarTxtStartAt,
      @NonNull TextView itemMedinarTxtTeacher, @NonNull TextView itemMedinarTxtTitle,
      @NonNull LinearLayout lytTeacher, @NonNull LinearLayout lytTotal) {
    this.rootView = rootView;
    this.cardImgParent = cardImgParent;
    this.guideLineH = guideLineH;
    this.itemMedinarAImg10min = itemMedinarAImg10min;
    this.itemMedinarAImgFreeOrNot = itemMedinarAImgFreeOrNot;
    this.itemMedinarAImgPhoto = itemMedinarAImgPhoto;
    this.itemMedinarAImgRegistered = itemMedinarAImgRegistered;
    this.itemMedinarCard = itemMedinarCard;
    this.itemMedinarLytTitle = itemMedinarLytTitle;
    this.itemMedinarSavedIcon = itemMedinarSavedIcon;
    this.itemMedinarTxtStartAt = itemMedinarTxtStartAt;
    this.itemMedinarTxtTeacher = itemMedinarTxtTeacher;
    this.itemMedinarTxtTitle = itemMedinarTxtTitle;
    this.lytTeacher = lytTeacher;
    this.lytTotal = lytTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedinarCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedinarCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attachment
    // is always false here and done by hand below, so bind receives the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.item_medinar_collapse, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedinarCollapseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks straight out to the error path, so reaching the return inside means
    // every view was found. Lookups run in a fixed order, and if several views are missing only
    // the first in that order is reported; card_img_parent is checked first and lytTotal last.
    missingId: {
      id = R.id.card_img_parent;
      // findChildViewById is generic, so the assignment casts its result to CardView; a view of
      // another type under this id throws ClassCastException instead of taking the missing-view
      // path.
      CardView cardImgParent = ViewBindings.findChildViewById(rootView, id);
      if (cardImgParent == null) {
        break missingId;
      }

      id = R.id.guideLineH;
      Guideline guideLineH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_10min;
      AppCompatImageView itemMedinarAImg10min = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImg10min == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_freeOrNot;
      AppCompatImageView itemMedinarAImgFreeOrNot = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgFreeOrNot == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_photo;
      AppCompatImageView itemMedinarAImgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgPhoto == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_registered;
      AppCompatImageView itemMedinarAImgRegistered = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgRegistered == null) {
        break missingId;
      }

      // No id is recorded for this step, so the root can never be the view reported as missing. A
      // root that is not a CardView throws ClassCastException here.
      CardView itemMedinarCard = (CardView) rootView;

      id = R.id.itemMedinar_lyt_title;
      LinearLayout itemMedinarLytTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarLytTitle == null) {
        break missingId;
      }

      id = R.id.itemMedinar_savedIcon;
      AppCompatImageView itemMedinarSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarSavedIcon == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_startAt;
      TextView itemMedinarTxtStartAt = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxtStartAt == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_teacher;
      TextView itemMedinarTxtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxtTeacher == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_title;
      TextView itemMedinarTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxtTitle == null) {
        break missingId;
      }

      id = R.id.lytTeacher;
      LinearLayout lytTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lytTeacher == null) {
        break missingId;
      }

      id = R.id.lytTotal;
      LinearLayout lytTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytTotal == null) {
        break missingId;
      }

      // rootView and itemMedinarCard are the same object, passed twice to fill both fields.
      return new ItemMedinarCollapseBinding((CardView) rootView, cardImgParent, guideLineH,
          itemMedinarAImg10min, itemMedinarAImgFreeOrNot, itemMedinarAImgPhoto,
          itemMedinarAImgRegistered, itemMedinarCard, itemMedinarLytTitle, itemMedinarSavedIcon,
          itemMedinarTxtStartAt, itemMedinarTxtTeacher, itemMedinarTxtTitle, lytTeacher, lytTotal);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.pelvatro.app:id/lytTotal" when lytTotal is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind or inflate never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
