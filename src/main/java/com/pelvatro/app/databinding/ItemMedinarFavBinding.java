/*
 * Holds typed references to the views of the item_medinar_fav layout, whose root is a CardView.
 * Each inflate method builds the tree from that layout and passes the root to bind. bind finds
 * each required child by id, throws an error naming the first one that is absent, and otherwise
 * builds the binding, which has no state beyond these final view references.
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

import com.pelvatro.app.R;

/**
 * Created only through inflate or bind because the constructor is private, and every field is
 * non-null once bind returns.
 */
public final class ItemMedinarFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemMedinarAImgBookmark;

  @NonNull
  public final AppCompatImageView itemMedinarAImgPhoto;

  /**
   * Same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final CardView itemMedinarCard;

  @NonNull
  public final LinearLayout itemMedinarLytTeacherFav;

  @NonNull
  public final LinearLayout itemMedinarLytTimeFav;

  @NonNull
  public final TextView itemMedinarTxtPrice;

  @NonNull
  public final TextView itemMedinarTxtStartAt;

  @NonNull
  public final TextView itemMedinarTxtTeacher;

  @NonNull
  public final TextView itemMedinarTxtTitle;

  @NonNull
  public final LinearLayout lytTotal;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ItemMedinarFavBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemMedinarAImgBookmark,
      @NonNull AppCompatImageView itemMedinarAImgPhoto, @NonNull CardView itemMedinarCard,
      @NonNull LinearLayout itemMedinarLytTeacherFav,
      @NonNull LinearLayout itemMedinarLytTimeFav, @NonNull TextView itemMedinarTxtPrice,
      @NonNull TextView itemMedinarTxtStartAt, @NonNull TextView itemMedinarTxtTeacher,
      @NonNull TextView itemMedinarTxtTitle, @NonNull LinearLayout lytTotal) {
    this.rootView = rootView;
    this.itemMedinarAImgBookmark = itemMedinarAImgBookmark;
    this.itemMedinarAImgPhoto = itemMedinarAImgPhoto;
    this.itemMedinarCard = itemMedinarCard;
    this.itemMedinarLytTeacherFav = itemMedinarLytTeacherFav;
    this.itemMedinarLytTimeFav = itemMedinarLytTimeFav;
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
  public static ItemMedinarFavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedinarFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done by hand below; the parent only lets the
    // inflater create layout params for the root.
    View root = inflater.inflate(R.layout.item_medinar_fav, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedinarFavBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A missing view breaks out of this block to the error path. Lookups run from
    // itemMedinar_aImg_bookmark through to lytTotal, so when several views are absent only the
    // first in that order is named.
    missingId: {
      id = R.id.itemMedinar_aImg_bookmark;
      // The generic lookup is cast by this assignment, so a view of the wrong type under this id
      // throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView itemMedinarAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgBookmark == null) {
        break missingId;
      }

      id = R.id.itemMedinar_aImg_photo;
      AppCompatImageView itemMedinarAImgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgPhoto == null) {
        break missingId;
      }

      // The root is taken by cast with no id recorded, so it is never the view reported missing; a
      // root that is not a CardView throws ClassCastException.
      CardView itemMedinarCard = (CardView) rootView;

      id = R.id.itemMedinar_lyt_teacherFav;
      LinearLayout itemMedinarLytTeacherFav = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarLytTeacherFav == null) {
        break missingId;
      }

      id = R.id.itemMedinar_lyt_timeFav;
      LinearLayout itemMedinarLytTimeFav = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarLytTimeFav == null) {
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

      id = R.id.lytTotal;
      LinearLayout lytTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytTotal == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as itemMedinarCard.
      return new ItemMedinarFavBinding((CardView) rootView, itemMedinarAImgBookmark,
          itemMedinarAImgPhoto, itemMedinarCard, itemMedinarLytTeacherFav, itemMedinarLytTimeFav,
          itemMedinarTxtPrice, itemMedinarTxtStartAt, itemMedinarTxtTeacher, itemMedinarTxtTitle,
          lytTotal);
    }
    // The message names the entry in the form "com.pelvatro.app:id/itemMedinar_txt_price", taken
    // from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
