/*
 * Wraps the item_attribute_color layout, a MaterialCardView that contains one image view. bind
 * takes the card directly from the root and finds the image by id, so itemAttrColorMCard and
 * getRoot return the same card. The private constructor is reached only when the image exists.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemAttributeColorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemAttrColorMCard;

  @NonNull
  public final AppCompatImageView itemAttrColorViewColor;

  private ItemAttributeColorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemAttrColorMCard,
      @NonNull AppCompatImageView itemAttrColorViewColor) {
    this.rootView = rootView;
    this.itemAttrColorMCard = itemAttrColorMCard;
    this.itemAttrColorViewColor = itemAttrColorViewColor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attribute_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeColorBinding bind(@NonNull View rootView) {
    // The root card doubles as the itemAttrColorMCard view.
    MaterialCardView _rootView = (MaterialCardView) rootView;
    int id;
    missingId: {
      // Only the image needs a search, because the card is the root and is not found among its own
      // children.
      AppCompatImageView itemAttrColorViewColor = ViewBindings.findChildViewById(rootView,
          R.id.itemAttrColor_view_color);
      if (itemAttrColorViewColor == null) {
        // id is assigned only on this failing branch. Java's definite-assignment rules accept the
        // later read because the throw can be reached only through this break.
        id = R.id.itemAttrColor_view_color;
        break missingId;
      }

      return new ItemAttributeColorBinding((MaterialCardView) rootView, _rootView,
          itemAttrColorViewColor);
    }
    // The message is built from the resource name of R.id.itemAttrColor_view_color, the single id
    // that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
