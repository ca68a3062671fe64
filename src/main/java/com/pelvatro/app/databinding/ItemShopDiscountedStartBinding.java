/*
 * Gives typed access to the views of the header item that begins the discounted section of the
 * shop. The header is a ConstraintLayout with three guidelines, an image, a "show all"
 * LinearLayout and a text view. inflate builds the layout and passes its root to bind, or bind
 * wraps a view that was inflated elsewhere. bind finds all six children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemShopDiscountedStartBinding implements ViewBinding {
  /**
   * Root of the header; it has no public field of its own and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are layout helpers within the ConstraintLayout; they are bound like any other child
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final AppCompatImageView imgDiscount;

  @NonNull
  public final LinearLayout lytShowAll;

  @NonNull
  public final TextView txtDiscount;

  private ItemShopDiscountedStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline50, @NonNull Guideline guideline90,
      @NonNull AppCompatImageView imgDiscount, @NonNull LinearLayout lytShowAll,
      @NonNull TextView txtDiscount) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline50 = guideline50;
    this.guideline90 = guideline90;
    this.imgDiscount = imgDiscount;
    this.lytShowAll = lytShowAll;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDiscountedStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDiscountedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root while still using parent for layout
    // params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shop_discounted_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDiscountedStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The three guidelines are checked first, then the image, lytShowAll and the text. For
    // example, a layout that lacks only lytShowAll breaks with id set to R.id.lytShowAll, and that
    // name appears in the exception.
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

      id = R.id.imgDiscount;
      AppCompatImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.lytShowAll;
      LinearLayout lytShowAll = ViewBindings.findChildViewById(rootView, id);
      if (lytShowAll == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // only after every child lookup has passed.
      return new ItemShopDiscountedStartBinding((ConstraintLayout) rootView, guideline10,
          guideline50, guideline90, imgDiscount, lytShowAll, txtDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
