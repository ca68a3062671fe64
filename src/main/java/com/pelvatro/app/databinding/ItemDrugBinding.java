/*
 * Binds the item_drug card layout to typed references: a bookmark image, three text labels, and
 * the root card, exposed both as rootView and itemDrugCard. inflate builds the view tree and calls
 * bind. bind looks up the four children by id in order and, if any is absent, throws with the
 * first missing id's resource name.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemDrugBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemDrugAImgBookmark;

  /**
   * Same object as rootView; bind assigns the root instead of searching for it.
   */
  @NonNull
  public final CardView itemDrugCard;

  @NonNull
  public final TextView itemDrugTxtCategory;

  @NonNull
  public final TextView itemDrugTxtEnName;

  @NonNull
  public final TextView itemDrugTxtFaName;

  /**
   * Private; bind calls it only after every lookup returned non-null.
   */
  private ItemDrugBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemDrugAImgBookmark, @NonNull CardView itemDrugCard,
      @NonNull TextView itemDrugTxtCategory, @NonNull TextView itemDrugTxtEnName,
      @NonNull TextView itemDrugTxtFaName) {
    this.rootView = rootView;
    this.itemDrugAImgBookmark = itemDrugAImgBookmark;
    this.itemDrugCard = itemDrugCard;
    this.itemDrugTxtCategory = itemDrugTxtCategory;
    this.itemDrugTxtEnName = itemDrugTxtEnName;
    this.itemDrugTxtFaName = itemDrugTxtFaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind rather than parent.
    // Passing attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it naming the first missing view.
    // With both the bookmark and category absent, only itemDrug_aImg_bookmark is reported.
    missingId: {
      id = R.id.itemDrug_aImg_bookmark;
      AppCompatImageView itemDrugAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugAImgBookmark == null) {
        break missingId;
      }

      // The cast runs after the bookmark lookup, so a missing bookmark is reported before a
      // wrong-typed root, which would throw ClassCastException.
      CardView itemDrugCard = (CardView) rootView;

      id = R.id.itemDrug_txt_category;
      TextView itemDrugTxtCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugTxtCategory == null) {
        break missingId;
      }

      id = R.id.itemDrug_txt_enName;
      TextView itemDrugTxtEnName = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugTxtEnName == null) {
        break missingId;
      }

      id = R.id.itemDrug_txt_faName;
      TextView itemDrugTxtFaName = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugTxtFaName == null) {
        break missingId;
      }

      return new ItemDrugBinding((CardView) rootView, itemDrugAImgBookmark, itemDrugCard,
          itemDrugTxtCategory, itemDrugTxtEnName, itemDrugTxtFaName);
    }
    // For example, a layout lacking only the Persian-name label yields
    // "com.pelvatro.app:id/itemDrug_txt_faName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
