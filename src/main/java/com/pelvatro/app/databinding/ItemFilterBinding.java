/*
 * Binds item_filter to typed references for an image, two text labels and two cards. The cards are
 * the root CardView, kept as rootView and itemFilterCard, and a MaterialCardView child with id
 * card. inflate builds the tree and calls bind, which finds the four children by id in order and
 * throws with the resource name of the first one missing.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A separate view found under the root by R.id.card, not the root itself, unlike itemFilterCard.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Same object as rootView; bind assigns the root rather than searching for it.
   */
  @NonNull
  public final CardView itemFilterCard;

  @NonNull
  public final ImageView itemFilterImg;

  @NonNull
  public final TextView itemFilterTxtName;

  @NonNull
  public final TextView itemFilterTxtNameEn;

  private ItemFilterBinding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull CardView itemFilterCard, @NonNull ImageView itemFilterImg,
      @NonNull TextView itemFilterTxtName, @NonNull TextView itemFilterTxtNameEn) {
    this.rootView = rootView;
    this.card = card;
    this.itemFilterCard = itemFilterCard;
    this.itemFilterImg = itemFilterImg;
    this.itemFilterTxtName = itemFilterTxtName;
    this.itemFilterTxtNameEn = itemFilterTxtNameEn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the first missing view, and later views
    // are not checked.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast comes after the card lookup, so a missing card is reported first; a root that is
      // not a CardView then throws ClassCastException.
      CardView itemFilterCard = (CardView) rootView;

      id = R.id.itemFilter_img;
      ImageView itemFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImg == null) {
        break missingId;
      }

      id = R.id.itemFilter_txt_name;
      TextView itemFilterTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTxtName == null) {
        break missingId;
      }

      id = R.id.itemFilter_txt_nameEn;
      TextView itemFilterTxtNameEn = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTxtNameEn == null) {
        break missingId;
      }

      return new ItemFilterBinding((CardView) rootView, card, itemFilterCard, itemFilterImg,
          itemFilterTxtName, itemFilterTxtNameEn);
    }
    // For example, a layout lacking only the English-name label yields
    // "com.pelvatro.app:id/itemFilter_txt_nameEn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
