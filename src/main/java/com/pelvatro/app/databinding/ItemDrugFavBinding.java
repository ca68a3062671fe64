/*
 * Binds item_drug_fav, a card with two name labels, to typed references; the root card is exposed
 * both as rootView and itemDrugCard. inflate builds the tree and passes it to bind. bind finds
 * both labels by id and throws, naming the first one absent.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemDrugFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemDrugCard;

  /**
   * Looked up with R.id.itemDrug_txt_enName, the same id constant ItemDrugBinding uses; resource
   * ids are app-wide, so both layouts can carry it.
   */
  @NonNull
  public final TextView itemDrugTxtEnName;

  @NonNull
  public final TextView itemDrugTxtFaName;

  private ItemDrugFavBinding(@NonNull CardView rootView, @NonNull CardView itemDrugCard,
      @NonNull TextView itemDrugTxtEnName, @NonNull TextView itemDrugTxtFaName) {
    this.rootView = rootView;
    this.itemDrugCard = itemDrugCard;
    this.itemDrugTxtEnName = itemDrugTxtEnName;
    this.itemDrugTxtFaName = itemDrugTxtFaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_drug_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast is the first step, before any lookup and before id is assigned, so a root that is
      // not a CardView throws ClassCastException. The missing-view branch is reached only after a
      // search has set id.
      CardView itemDrugCard = (CardView) rootView;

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

      return new ItemDrugFavBinding((CardView) rootView, itemDrugCard, itemDrugTxtEnName,
          itemDrugTxtFaName);
    }
    // For example, a layout lacking itemDrug_txt_enName yields
    // "com.pelvatro.app:id/itemDrug_txt_enName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
