/*
 * Gives typed access to the playground layout, whose root is a MaterialCardView. Its children
 * include an ItemAddToCartButton from the app's product feature. inflate creates the tree and
 * delegates to bind, and bind resolves eight children by id before building the instance. The
 * first id that cannot be found ends binding with an exception naming it. The card field and
 * getRoot() both point at the same root view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.ItemAddToCartButton;

public final class PlaygroundBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ItemAddToCartButton add;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CardView color;

  @NonNull
  public final TextView dis;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView specs;

  @NonNull
  public final TextView title;

  private PlaygroundBinding(@NonNull MaterialCardView rootView, @NonNull ItemAddToCartButton add,
      @NonNull MaterialButton btn, @NonNull MaterialCardView card, @NonNull CardView color,
      @NonNull TextView dis, @NonNull AppCompatImageView img, @NonNull TextView price,
      @NonNull TextView specs, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.btn = btn;
    this.card = card;
    this.color = color;
    this.dis = dis;
    this.img = img;
    this.price = price;
    this.specs = specs;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached ensures that the returned view is the layout root, which bind expects. A
    // parent is needed only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaygroundBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this labeled block, so one break reaches the single throw point whichever
    // view is missing.
    missingId: {
      id = R.id.add;
      // findChildViewById returns whatever type the variable declares. If the view under R.id.add
      // is not an ItemAddToCartButton, the assignment fails with ClassCastException rather than
      // the missing-view message.
      ItemAddToCartButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // card is the root itself, so no null check is done. A non-MaterialCardView root throws
      // ClassCastException here, after add and btn have already been found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.color;
      CardView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.specs;
      TextView specs = ViewBindings.findChildViewById(rootView, id);
      if (specs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as card, so the two
      // fields cannot diverge.
      return new PlaygroundBinding((MaterialCardView) rootView, add, btn, card, color, dis, img,
          price, specs, title);
    }
    // id holds the id that failed; for example, a missing specs view gives a message ending in
    // id/specs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
