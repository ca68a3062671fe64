/*
 * Holds typed references to the views of the item_tutorials2 layout. Both inflate methods create
 * the view tree and pass its root to bind. bind checks seven child IDs in a fixed order and builds
 * the binding only when all are present; otherwise it throws and names the first missing ID. The
 * root must be a CardView, and it is stored again as itemTutorialsCard.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemTutorials2Binding implements ViewBinding {
  /**
   * Same object as itemTutorialsCard, returned by getRoot.
   */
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
  public final MaterialButton itemTutorialsMBtnShow;

  @NonNull
  public final TextView itemTutorialsTxtNameEn;

  @NonNull
  public final TextView itemTutorialsTxtNameFa;

  @NonNull
  public final LinearLayout lyt;

  /**
   * Private, so instances come only from bind, with every argument already confirmed non-null.
   */
  private ItemTutorials2Binding(@NonNull CardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView itemTutorialsAImgBookmark, @NonNull CardView itemTutorialsCard,
      @NonNull ImageView itemTutorialsImg, @NonNull MaterialButton itemTutorialsMBtnShow,
      @NonNull TextView itemTutorialsTxtNameEn, @NonNull TextView itemTutorialsTxtNameFa,
      @NonNull LinearLayout lyt) {
    this.rootView = rootView;
    this.card = card;
    this.itemTutorialsAImgBookmark = itemTutorialsAImgBookmark;
    this.itemTutorialsCard = itemTutorialsCard;
    this.itemTutorialsImg = itemTutorialsImg;
    this.itemTutorialsMBtnShow = itemTutorialsMBtnShow;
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
  public static ItemTutorials2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorials2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root proper LayoutParams without attaching it. The
    // root itself, not the parent, is then bound.
    View root = inflater.inflate(R.layout.item_tutorials2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorials2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block keeps id at the failed lookup's ID. For example, a layout without
    // itemTutorials_img stops here with that ID, after card and the bookmark have already been
    // found.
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

      // The root is cast rather than looked up, so id is not updated. A non-CardView root gives
      // ClassCastException, not the missing-view message.
      CardView itemTutorialsCard = (CardView) rootView;

      id = R.id.itemTutorials_img;
      ImageView itemTutorialsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsImg == null) {
        break missingId;
      }

      id = R.id.itemTutorials_mBtn_show;
      MaterialButton itemTutorialsMBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (itemTutorialsMBtnShow == null) {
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

      // Reached only when all seven lookups returned views; the root goes in both as rootView and
      // as itemTutorialsCard.
      return new ItemTutorials2Binding((CardView) rootView, card, itemTutorialsAImgBookmark,
          itemTutorialsCard, itemTutorialsImg, itemTutorialsMBtnShow, itemTutorialsTxtNameEn,
          itemTutorialsTxtNameFa, lyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so a caller either gets a complete binding or an exception
    // whose message names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
