/*
 * Binds the item_tricks layout by resolving fifteen child views by ID and keeping them, together
 * with the CardView root, in final public fields. inflate builds the view tree and passes its root
 * to bind, and bind is the only place that calls the private constructor. A caller can also pass
 * an existing view tree to bind directly, as long as its root is a CardView. Lookups happen in a
 * fixed order and stop at the first one that fails. The first missing ID ends the whole bind with
 * an exception, so a returned binding has every field non-null.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemTricksBinding implements ViewBinding {
  /**
   * Holds the same object as itemTrickCard; getRoot hands it out as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView itemTrickAImgBookmark;

  @NonNull
  public final AppCompatImageView itemTrickAImgCancel;

  @NonNull
  public final CardView itemTrickCard;

  @NonNull
  public final ImageView itemTrickImg;

  @NonNull
  public final AppCompatImageView itemTrickImgVideoPlace;

  @NonNull
  public final LinearLayout itemTrickLl;

  @NonNull
  public final MaterialButton itemTrickMBtnDownload;

  @NonNull
  public final MaterialButton itemTrickMBtnShow;

  @NonNull
  public final ProgressBar itemTrickProgress;

  @NonNull
  public final TextView itemTrickTxtDownloaded;

  @NonNull
  public final TextView itemTrickTxtNameEn;

  @NonNull
  public final TextView itemTrickTxtNameFa;

  @NonNull
  public final TextView itemTrickTxtPercentage;

  @NonNull
  public final TextView itemTrickTxtSize;

  @NonNull
  public final LinearLayout lyt;

  private ItemTricksBinding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemTrickAImgBookmark,
      @NonNull AppCompatImageView itemTrickAImgCancel, @NonNull CardView itemTrickCard,
      @NonNull ImageView itemTrickImg, @NonNull AppCompatImageView itemTrickImgVideoPlace,
      @NonNull LinearLayout itemTrickLl, @NonNull MaterialButton itemTrickMBtnDownload,
      @NonNull MaterialButton itemTrickMBtnShow, @NonNull ProgressBar itemTrickProgress,
      @NonNull TextView itemTrickTxtDownloaded, @NonNull TextView itemTrickTxtNameEn,
      @NonNull TextView itemTrickTxtNameFa, @NonNull TextView itemTrickTxtPercentage,
      @NonNull TextView itemTrickTxtSize, @NonNull LinearLayout lyt) {
    this.rootView = rootView;
    this.card = card;
    this.itemTrickAImgBookmark = itemTrickAImgBookmark;
    this.itemTrickAImgCancel = itemTrickAImgCancel;
    this.itemTrickCard = itemTrickCard;
    this.itemTrickImg = itemTrickImg;
    this.itemTrickImgVideoPlace = itemTrickImgVideoPlace;
    this.itemTrickLl = itemTrickLl;
    this.itemTrickMBtnDownload = itemTrickMBtnDownload;
    this.itemTrickMBtnShow = itemTrickMBtnShow;
    this.itemTrickProgress = itemTrickProgress;
    this.itemTrickTxtDownloaded = itemTrickTxtDownloaded;
    this.itemTrickTxtNameEn = itemTrickTxtNameEn;
    this.itemTrickTxtNameFa = itemTrickTxtNameFa;
    this.itemTrickTxtPercentage = itemTrickTxtPercentage;
    this.itemTrickTxtSize = itemTrickTxtSize;
    this.lyt = lyt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTricksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams; whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTricksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent. The
    // attach step is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_tricks, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTricksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early is the only way to reach the throw below; completing it
    // returns from the method.
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. For
      // example, if both itemTrick_img and lyt are missing, only itemTrick_img is named.
      id = R.id.card;
      // findChildViewById returns null when the root is not a ViewGroup, so a non-group root fails
      // here with the card ID rather than at the cast further down.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemTrick_aImg_bookmark;
      AppCompatImageView itemTrickAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickAImgBookmark == null) {
        break missingId;
      }

      id = R.id.itemTrick_aImg_cancel;
      AppCompatImageView itemTrickAImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickAImgCancel == null) {
        break missingId;
      }

      // Not a lookup, so id still holds the cancel ID. If the root is not a CardView, the result
      // is a ClassCastException, not the missing-view message.
      CardView itemTrickCard = (CardView) rootView;

      id = R.id.itemTrick_img;
      // The generic return type is cast to ImageView on assignment; a view with this ID but an
      // unrelated type throws ClassCastException.
      ImageView itemTrickImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickImg == null) {
        break missingId;
      }

      id = R.id.itemTrick_img_videoPlace;
      AppCompatImageView itemTrickImgVideoPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickImgVideoPlace == null) {
        break missingId;
      }

      id = R.id.itemTrick_ll;
      LinearLayout itemTrickLl = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickLl == null) {
        break missingId;
      }

      id = R.id.itemTrick_mBtn_download;
      MaterialButton itemTrickMBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickMBtnDownload == null) {
        break missingId;
      }

      id = R.id.itemTrick_mBtn_show;
      MaterialButton itemTrickMBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickMBtnShow == null) {
        break missingId;
      }

      id = R.id.itemTrick_progress;
      ProgressBar itemTrickProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickProgress == null) {
        break missingId;
      }

      id = R.id.itemTrick_txt_downloaded;
      TextView itemTrickTxtDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickTxtDownloaded == null) {
        break missingId;
      }

      id = R.id.itemTrick_txt_nameEn;
      TextView itemTrickTxtNameEn = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickTxtNameEn == null) {
        break missingId;
      }

      id = R.id.itemTrick_txt_nameFa;
      TextView itemTrickTxtNameFa = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickTxtNameFa == null) {
        break missingId;
      }

      id = R.id.itemTrick_txt_percentage;
      TextView itemTrickTxtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickTxtPercentage == null) {
        break missingId;
      }

      id = R.id.itemTrick_txt_size;
      TextView itemTrickTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickTxtSize == null) {
        break missingId;
      }

      id = R.id.lyt;
      LinearLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is passed twice, once as rootView
      // and once through itemTrickCard.
      return new ItemTricksBinding((CardView) rootView, card, itemTrickAImgBookmark,
          itemTrickAImgCancel, itemTrickCard, itemTrickImg, itemTrickImgVideoPlace, itemTrickLl,
          itemTrickMBtnDownload, itemTrickMBtnShow, itemTrickProgress, itemTrickTxtDownloaded,
          itemTrickTxtNameEn, itemTrickTxtNameFa, itemTrickTxtPercentage, itemTrickTxtSize, lyt);
    }
    // getResourceName gives the full name, such as com.pelvatro.app:id/lyt, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never see a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
