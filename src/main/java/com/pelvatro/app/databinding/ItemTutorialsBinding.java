/*
 * Gives typed access to the views of the item_tutorials layout so callers can reach them without
 * searching the tree again. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up each required child in a fixed order and
 * builds the instance only when all of them are found. The root CardView is held twice: once
 * privately and returned by getRoot, and once as itemTutorialsCard.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemTutorialsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView itemTutorialsAImgBookmark;

  @NonNull
  public final CardView itemTutorialsCard;

  @NonNull
  public final ImageView itemTutorialsImg;

  @NonNull
  public final TextView itemTutorialsTxtNameEn;

  @NonNull
  public final TextView itemTutorialsTxtNameFa;

  @NonNull
  public final LinearLayout lyt;

  private ItemTutorialsBinding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemTutorialsAImgBookmark, @NonNull CardView itemTutorialsCard,
      @NonNull ImageView itemTutorialsImg, @NonNull TextView itemTutorialsTxtNameEn,
      @NonNull TextView itemTutorialsTxtNameFa, @NonNull LinearLayout lyt) {
    this.rootView = rootView;
    this.card = card;
    this.itemTutorialsAImgBookmark = itemTutorialsAImgBookmark;
    this.itemTutorialsCard = itemTutorialsCard;
    this.itemTutorialsImg = itemTutorialsImg;
    this.itemTutorialsTxtNameEn = itemTutorialsTxtNameEn;
    this.itemTutorialsTxtNameFa = itemTutorialsTxtNameFa;
    this.lyt = lyt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // caller has to add the returned root to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here and done below with addView. That way inflate returns the
    // layout's own root rather than the parent, and that root is what bind has to receive.
    View root = inflater.inflate(R.layout.item_tutorials, parent, false);
    // Passing true with a null parent makes parent.addView throw, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemTutorials_aImg_bookmark;
      AppCompatImageView itemTutorialsAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsAImgBookmark == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is used. If the layout root is not a
      // CardView, this cast throws ClassCastException instead of the missing-view exception.
      CardView itemTutorialsCard = (CardView) rootView;

      id = R.id.itemTutorials_img;
      ImageView itemTutorialsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsImg == null) {
        break missingId;
      }

      id = R.id.itemTutorials_txt_nameEn;
      TextView itemTutorialsTxtNameEn = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsTxtNameEn == null) {
        break missingId;
      }

      id = R.id.itemTutorials_txt_nameFa;
      TextView itemTutorialsTxtNameFa = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsTxtNameFa == null) {
        break missingId;
      }

      id = R.id.lyt;
      LinearLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      return new ItemTutorialsBinding((CardView) rootView, card, itemTutorialsAImgBookmark,
          itemTutorialsCard, itemTutorialsImg, itemTutorialsTxtNameEn, itemTutorialsTxtNameFa, lyt);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, if lyt is
    // absent, the message ends in id/lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
