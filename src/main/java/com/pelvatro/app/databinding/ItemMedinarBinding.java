/*
 * Binds the item_medinar layout, a CardView root with sixteen children found by id, to typed final
 * fields; the children include a SliderLayout and a PagerIndicator from the glide slider library.
 * inflate builds the tree from R.layout.item_medinar and hands the root to bind, and bind can also
 * wrap a root inflated elsewhere. bind checks ids in declared order and builds the object only
 * when all sixteen children are found and the root is a CardView. Because R.id constants are
 * app-wide, bind never checks which layout the root came from, only that the ids it needs are
 * present with the right view types.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.pelvatro.app.R;

public final class ItemMedinarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * itemMedinar_aImg_10min, itemMedinar_lyt_10min and itemMedinar_txt_10minFree are three separate
   * ids, each with its own field and lookup.
   */
  @NonNull
  public final AppCompatImageView itemMedinarAImg10min;

  @NonNull
  public final AppCompatImageView itemMedinarAImgBookmark;

  @NonNull
  public final AppCompatImageView itemMedinarAImgContact;

  @NonNull
  public final AppCompatImageView itemMedinarAImgPhoto;

  @NonNull
  public final AppCompatImageView itemMedinarAImgRegistered;

  /**
   * Same object as getRoot(); bind casts the root into it, so no child id is needed.
   */
  @NonNull
  public final CardView itemMedinarCard;

  /**
   * The view at itemMedinar_gSlider must be this SliderLayout type, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SliderLayout itemMedinarGSlider;

  /**
   * bind only finds this PagerIndicator; it makes no link between it and itemMedinarGSlider.
   */
  @NonNull
  public final PagerIndicator itemMedinarIndicator;

  @NonNull
  public final LinearLayout itemMedinarLyt10min;

  @NonNull
  public final AppCompatImageView itemMedinarSavedIcon;

  @NonNull
  public final TextView itemMedinarTxt10minFree;

  /**
   * Old and current price are separate views; setting one leaves the other as the layout left it.
   */
  @NonNull
  public final TextView itemMedinarTxtOldPrice;

  @NonNull
  public final TextView itemMedinarTxtPrice;

  @NonNull
  public final TextView itemMedinarTxtStartAt;

  @NonNull
  public final TextView itemMedinarTxtTeacher;

  @NonNull
  public final TextView itemMedinarTxtTitle;

  /**
   * Same id constant as ItemMedinarBackupBinding.lytTotal, since both layouts use R.id.lytTotal.
   */
  @NonNull
  public final LinearLayout lytTotal;

  private ItemMedinarBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemMedinarAImg10min,
      @NonNull AppCompatImageView itemMedinarAImgBookmark,
      @NonNull AppCompatImageView itemMedinarAImgContact,
      @NonNull AppCompatImageView itemMedinarAImgPhoto,
      @NonNull AppCompatImageView itemMedinarAImgRegistered, @NonNull CardView itemMedinarCard,
      @NonNull SliderLayout itemMedinarGSlider, @NonNull PagerIndicator itemMedinarIndicator,
      @NonNull LinearLayout itemMedinarLyt10min,
      @NonNull AppCompatImageView itemMedinarSavedIcon,
      @NonNull TextView itemMedinarTxt10minFree, @NonNull TextView itemMedinarTxtOldPrice,
      @NonNull TextView itemMedinarTxtPrice, @NonNull TextView itemMedinarTxtStartAt,
      @NonNull TextView itemMedinarTxtTeacher, @NonNull TextView itemMedinarTxtTitle,
      @NonNull LinearLayout lytTotal) {
    this.rootView = rootView;
    this.itemMedinarAImg10min = itemMedinarAImg10min;
    this.itemMedinarAImgBookmark = itemMedinarAImgBookmark;
    this.itemMedinarAImgContact = itemMedinarAImgContact;
    this.itemMedinarAImgPhoto = itemMedinarAImgPhoto;
    this.itemMedinarAImgRegistered = itemMedinarAImgRegistered;
    this.itemMedinarCard = itemMedinarCard;
    this.itemMedinarGSlider = itemMedinarGSlider;
    this.itemMedinarIndicator = itemMedinarIndicator;
    this.itemMedinarLyt10min = itemMedinarLyt10min;
    this.itemMedinarSavedIcon = itemMedinarSavedIcon;
    this.itemMedinarTxt10minFree = itemMedinarTxt10minFree;
    this.itemMedinarTxtOldPrice = itemMedinarTxtOldPrice;
    this.itemMedinarTxtPrice = itemMedinarTxtPrice;
    this.itemMedinarTxtStartAt = itemMedinarTxtStartAt;
    this.itemMedinarTxtTeacher = itemMedinarTxtTeacher;
    this.itemMedinarTxtTitle = itemMedinarTxtTitle;
    this.lytTotal = lytTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds by hand below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedinarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the failing id for the error below.
      id = R.id.itemMedinar_aImg_10min;
      AppCompatImageView itemMedinarAImg10min = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImg10min == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_bookmark;
      AppCompatImageView itemMedinarAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgBookmark == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_contact;
      AppCompatImageView itemMedinarAImgContact = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgContact == null) {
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

      // Runs after the five image lookups, so a missing image id is reported ahead of a wrong root
      // type, which throws ClassCastException here.
      CardView itemMedinarCard = (CardView) rootView;

      // A view found at this id but of another type fails here with ClassCastException rather than
      // the missing-view error.
      id = R.id.itemMedinar_gSlider;
      SliderLayout itemMedinarGSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarGSlider == null) {
        break missingId;
      }

      // Must follow the slider check in this order only for reporting: if both are absent, the
      // slider id is the one named.
      id = R.id.itemMedinar_indicator;
      PagerIndicator itemMedinarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarIndicator == null) {
        break missingId;
      }

      id = R.id.itemMedinar_lyt_10min;
      LinearLayout itemMedinarLyt10min = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarLyt10min == null) {
        break missingId;
      }

      id = R.id.itemMedinar_savedIcon;
      AppCompatImageView itemMedinarSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarSavedIcon == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_10minFree;
      TextView itemMedinarTxt10minFree = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxt10minFree == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_oldPrice;
      TextView itemMedinarTxtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxtOldPrice == null) {
        break missingId;
      }

      id = R.id.itemMedinar_txt_price;
      TextView itemMedinarTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarTxtPrice == null) {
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

      // Last check; if it passes, all sixteen children have been found.
      id = R.id.lytTotal;
      LinearLayout lytTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytTotal == null) {
        break missingId;
      }

      // The root is cast again for the private field, so itemMedinarCard and getRoot() are the
      // same object.
      return new ItemMedinarBinding((CardView) rootView, itemMedinarAImg10min,
          itemMedinarAImgBookmark, itemMedinarAImgContact, itemMedinarAImgPhoto,
          itemMedinarAImgRegistered, itemMedinarCard, itemMedinarGSlider, itemMedinarIndicator,
          itemMedinarLyt10min, itemMedinarSavedIcon, itemMedinarTxt10minFree, itemMedinarTxtOldPrice,
          itemMedinarTxtPrice, itemMedinarTxtStartAt, itemMedinarTxtTeacher, itemMedinarTxtTitle,
          lytTotal);
    }
    // Gives a name such as "com.pelvatro.app:id/itemMedinar_gSlider". Checks run in the order above,
    // so only the first of several missing ids is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
