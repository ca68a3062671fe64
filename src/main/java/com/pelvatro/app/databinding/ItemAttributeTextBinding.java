/*
 * Wraps the item_attribute_text layout, a MaterialCardView with one TextView. bind casts the root
 * to obtain the card and searches only for the label. So itemAttrTextMCard and getRoot refer to
 * the same object, and a binding exists only when the label was found.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemAttributeTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemAttrTextMCard;

  @NonNull
  public final TextView itemAttrTextTxt;

  private ItemAttributeTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemAttrTextMCard, @NonNull TextView itemAttrTextTxt) {
    this.rootView = rootView;
    this.itemAttrTextMCard = itemAttrTextMCard;
    this.itemAttrTextTxt = itemAttrTextTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation. Attachment is a
    // separate addView call, so the returned binding always wraps the card, and a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_attribute_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeTextBinding bind(@NonNull View rootView) {
    // The root card doubles as the itemAttrTextMCard view.
    MaterialCardView _rootView = (MaterialCardView) rootView;
    int id;
    missingId: {
      // A view found under this id that is not a TextView throws ClassCastException here rather
      // than reaching the missing-view message.
      TextView itemAttrTextTxt = ViewBindings.findChildViewById(rootView, R.id.itemAttrText_txt);
      if (itemAttrTextTxt == null) {
        id = R.id.itemAttrText_txt;
        break missingId;
      }

      return new ItemAttributeTextBinding((MaterialCardView) rootView, _rootView, itemAttrTextTxt);
    }
    // Only R.id.itemAttrText_txt can reach this point, so the message always names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
