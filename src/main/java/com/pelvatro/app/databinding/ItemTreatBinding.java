/*
 * Wraps the item_treat layout so callers reach its views through typed fields instead of repeated
 * ID lookups. Both inflate overloads inflate the layout and hand the root to bind. bind finds each
 * required child by ID and either returns a binding with every field set or throws. The root must
 * be a CardView, and it also serves as itemDrugCard.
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

public final class ItemTreatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemDrugAImgBookmark;

  @NonNull
  public final CardView itemDrugCard;

  @NonNull
  public final TextView itemDrugTxtCategory;

  @NonNull
  public final TextView itemDrugTxtEnName;

  @NonNull
  public final TextView itemDrugTxtFaName;

  /**
   * Private, so the only way to get an instance is through bind, which passes a constructor
   * argument only after finding it.
   */
  private ItemTreatBinding(@NonNull CardView rootView,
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
  public static ItemTreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView makes bind receive the inflated root; inflating with
    // attach set to true would return the parent instead. The parent is still passed so that the
    // root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.item_treat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.itemDrug_aImg_bookmark;
      AppCompatImageView itemDrugAImgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemDrugAImgBookmark == null) {
        break missingId;
      }

      // Cast without a lookup because the card is the root itself; if the root is some other view
      // type, this throws ClassCastException instead of the missing-view message.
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

      return new ItemTreatBinding((CardView) rootView, itemDrugAImgBookmark, itemDrugCard,
          itemDrugTxtCategory, itemDrugTxtEnName, itemDrugTxtFaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: any absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
