/*
 * Gives typed access to the views of the bottom_sheet_catalog_health_content layout: a
 * LinearLayout root holding a phone card and a send button. The inflate overloads create the tree
 * and hand its root to bind. bind finds the card first and the button second, and throws with the
 * resource name of the first one missing. The binding's final fields let callers set up the card
 * and button without further lookups.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class BottomSheetCatalogHealthContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView catalogHealthBottomSheetCardPhone;

  @NonNull
  public final MaterialButton catalogHealthBottomSheetMBtnSend;

  private BottomSheetCatalogHealthContentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView catalogHealthBottomSheetCardPhone,
      @NonNull MaterialButton catalogHealthBottomSheetMBtnSend) {
    this.rootView = rootView;
    this.catalogHealthBottomSheetCardPhone = catalogHealthBottomSheetCardPhone;
    this.catalogHealthBottomSheetMBtnSend = catalogHealthBottomSheetMBtnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCatalogHealthContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCatalogHealthContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached; it is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_catalog_health_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCatalogHealthContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The card is resolved first, so a layout lacking both the card and the button reports
      // catalogHealthBottomSheet_card_phone.
      id = R.id.catalogHealthBottomSheet_card_phone;
      CardView catalogHealthBottomSheetCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthBottomSheetCardPhone == null) {
        break missingId;
      }

      id = R.id.catalogHealthBottomSheet_mBtn_send;
      MaterialButton catalogHealthBottomSheetMBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (catalogHealthBottomSheetMBtnSend == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise,
      // after both children have been found.
      return new BottomSheetCatalogHealthContentBinding((LinearLayout) rootView,
          catalogHealthBottomSheetCardPhone, catalogHealthBottomSheetMBtnSend);
    }
    // Only reached by a break, so id holds the resource id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
