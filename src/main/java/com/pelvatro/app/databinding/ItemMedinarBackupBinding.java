/*
 * Binds the item_medinar_backup layout, a CardView root holding three image views, four text views
 * and two LinearLayouts, to final fields. inflate and bind form one path: inflate builds the view
 * tree and passes its root to bind, which looks up each child by id beneath that root before
 * anything is constructed. An instance has no method but getRoot, so all content, visibility and
 * listeners are set by the caller through the public fields. Field names are the camel-cased
 * layout ids, so itemMedinar_aImg_bookmark becomes itemMedinarAImgBookmark and renaming an id
 * changes both the R.id constant and the field.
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

public final class ItemMedinarBackupBinding implements ViewBinding {
  /**
   * Private holder for the root; getRoot returns it, and it is the same object as itemMedinarCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemMedinarAImgBookmark;

  @NonNull
  public final AppCompatImageView itemMedinarAImgPhoto;

  @NonNull
  public final AppCompatImageView itemMedinarAImgRegistered;

  /**
   * Filled by casting the root rather than by a child lookup, so it never needs its own id in the
   * layout.
   */
  @NonNull
  public final CardView itemMedinarCard;

  @NonNull
  public final TextView itemMedinarTxtPrice;

  @NonNull
  public final TextView itemMedinarTxtStartAt;

  @NonNull
  public final TextView itemMedinarTxtTeacher;

  @NonNull
  public final TextView itemMedinarTxtTitle;

  /**
   * Must be a LinearLayout in the layout: the lookup's generic result is assigned to this type, so
   * another widget at this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout lyt3;

  /**
   * The same id constant is bound by ItemMedinarBinding as well, since R.id values are shared
   * across layouts.
   */
  @NonNull
  public final LinearLayout lytTotal;

  private ItemMedinarBackupBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemMedinarAImgBookmark,
      @NonNull AppCompatImageView itemMedinarAImgPhoto,
      @NonNull AppCompatImageView itemMedinarAImgRegistered, @NonNull CardView itemMedinarCard,
      @NonNull TextView itemMedinarTxtPrice, @NonNull TextView itemMedinarTxtStartAt,
      @NonNull TextView itemMedinarTxtTeacher, @NonNull TextView itemMedinarTxtTitle,
      @NonNull LinearLayout lyt3, @NonNull LinearLayout lytTotal) {
    this.rootView = rootView;
    this.itemMedinarAImgBookmark = itemMedinarAImgBookmark;
    this.itemMedinarAImgPhoto = itemMedinarAImgPhoto;
    this.itemMedinarAImgRegistered = itemMedinarAImgRegistered;
    this.itemMedinarCard = itemMedinarCard;
    this.itemMedinarTxtPrice = itemMedinarTxtPrice;
    this.itemMedinarTxtStartAt = itemMedinarTxtStartAt;
    this.itemMedinarTxtTeacher = itemMedinarTxtTeacher;
    this.itemMedinarTxtTitle = itemMedinarTxtTitle;
    this.lyt3 = lyt3;
    this.lytTotal = lytTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedinarBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedinarBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_medinar_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedinarBackupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first so that a break reports the id that failed; checks run in field
      // order, images before texts and layouts.
      id = R.id.itemMedinar_aImg_bookmark;
      AppCompatImageView itemMedinarAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemMedinarAImgBookmark == null) {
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

      // Placed after the three image lookups, so a missing image id is reported before a root that
      // isn't a CardView throws ClassCastException.
      CardView itemMedinarCard = (CardView) rootView;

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

      id = R.id.lyt3;
      LinearLayout lyt3 = ViewBindings.findChildViewById(rootView, id);
      if (lyt3 == null) {
        break missingId;
      }

      id = R.id.lytTotal;
      LinearLayout lytTotal = ViewBindings.findChildViewById(rootView, id);
      if (lytTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast once more for the private
      // field.
      return new ItemMedinarBackupBinding((CardView) rootView, itemMedinarAImgBookmark,
          itemMedinarAImgPhoto, itemMedinarAImgRegistered, itemMedinarCard, itemMedinarTxtPrice,
          itemMedinarTxtStartAt, itemMedinarTxtTeacher, itemMedinarTxtTitle, lyt3, lytTotal);
    }
    // Gives a name such as "com.pelvatro.app:id/lyt3". Only the first missing child in check order
    // is named, so a layout missing several ids fails one id at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
