/*
 * Gives typed access to the item_shop_bestsales_start layout. It holds a ConstraintLayout root
 * returned by getRoot, three Guideline views, an image, a LinearLayout and a text view. inflate
 * builds the tree and passes it to bind, which looks up all six children by id in a fixed order
 * and throws a NullPointerException naming the first missing one. No public field refers to the
 * root; it is reachable only through getRoot.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemShopBestsalesStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final AppCompatImageView imgBestSale;

  @NonNull
  public final LinearLayout lytShowAll;

  @NonNull
  public final TextView txtBestSale;

  private ItemShopBestsalesStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline50,
      @NonNull Guideline guideline90, @NonNull AppCompatImageView imgBestSale,
      @NonNull LinearLayout lytShowAll, @NonNull TextView txtBestSale) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline50 = guideline50;
    this.guideline90 = guideline90;
    this.imgBestSale = imgBestSale;
    this.lytShowAll = lytShowAll;
    this.txtBestSale = txtBestSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBestsalesStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBestsalesStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_shop_bestsales_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBestsalesStartBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.imgBestSale;
      AppCompatImageView imgBestSale = ViewBindings.findChildViewById(rootView, id);
      if (imgBestSale == null) {
        break missingId;
      }

      id = R.id.lytShowAll;
      // lytShowAll is typed as LinearLayout. The view with this id must be a LinearLayout or a
      // subclass, or the assignment throws ClassCastException.
      LinearLayout lytShowAll = ViewBindings.findChildViewById(rootView, id);
      if (lytShowAll == null) {
        break missingId;
      }

      id = R.id.txtBestSale;
      TextView txtBestSale = ViewBindings.findChildViewById(rootView, id);
      if (txtBestSale == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemShopBestsalesStartBinding((ConstraintLayout) rootView, guideline10, guideline50,
          guideline90, imgBestSale, lytShowAll, txtBestSale);
    }
    // For example, if guideline10 is found but guideline50 is missing, id was last set to
    // R.id.guideline50, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
