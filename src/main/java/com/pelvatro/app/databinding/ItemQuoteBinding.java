/*
 * Holds typed references to the views of the item_quote layout, so callers can use them without
 * looking each one up again. A caller gets an instance in one of two ways: inflate builds the tree
 * from R.layout.item_quote and hands it to bind, or bind is called directly on an existing tree.
 * bind looks up every required child by id and throws a NullPointerException naming the first id
 * it cannot find. The root is a ConstraintLayout that getRoot returns, and all public fields are
 * final, so one instance keeps pointing at the same views.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

/**
 * Instances come only from bind, because the constructor is private. The active and inactive
 * groups of views are kept side by side as separate fields: cards, images, color views, titles,
 * counts, stock texts and property texts.
 */
public final class ItemQuoteBinding implements ViewBinding {
  /**
   * Root of the bound tree. The public parent field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgProductActive;

  @NonNull
  public final AppCompatImageView aImgProductInactive;

  @NonNull
  public final ConstraintLayout activeMask;

  @NonNull
  public final TextView alternative;

  @NonNull
  public final MaterialCardView cardActive;

  @NonNull
  public final CardView cardColorActive;

  @NonNull
  public final CardView cardColorInactive;

  @NonNull
  public final MaterialCardView cardInactive;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView colorViewActive;

  @NonNull
  public final AppCompatImageView colorViewInactive;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView txtActiveStock;

  @NonNull
  public final TextView txtInactiveStock;

  @NonNull
  public final TextView txtProductActiveCount;

  @NonNull
  public final TextView txtProductActivePrice;

  @NonNull
  public final TextView txtProductActiveTitle;

  @NonNull
  public final TextView txtProductInactiveCount;

  @NonNull
  public final TextView txtProductInactiveTitle;

  @NonNull
  public final TextView txtPropertyActive;

  @NonNull
  public final TextView txtPropertyInactive;

  /**
   * Only stores the references it is given. Every lookup and check happens in bind, which passes
   * the same root object as both rootView and parent.
   */
  private ItemQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgProductActive,
      @NonNull AppCompatImageView aImgProductInactive, @NonNull ConstraintLayout activeMask,
      @NonNull TextView alternative, @NonNull MaterialCardView cardActive,
      @NonNull CardView cardColorActive, @NonNull CardView cardColorInactive,
      @NonNull MaterialCardView cardInactive, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView colorViewActive, @NonNull AppCompatImageView colorViewInactive,
      @NonNull ConstraintLayout parent, @NonNull TextView txtActiveStock,
      @NonNull TextView txtInactiveStock, @NonNull TextView txtProductActiveCount,
      @NonNull TextView txtProductActivePrice, @NonNull TextView txtProductActiveTitle,
      @NonNull TextView txtProductInactiveCount, @NonNull TextView txtProductInactiveTitle,
      @NonNull TextView txtPropertyActive, @NonNull TextView txtPropertyInactive) {
    this.rootView = rootView;
    this.aImgProductActive = aImgProductActive;
    this.aImgProductInactive = aImgProductInactive;
    this.activeMask = activeMask;
    this.alternative = alternative;
    this.cardActive = cardActive;
    this.cardColorActive = cardColorActive;
    this.cardColorInactive = cardColorInactive;
    this.cardInactive = cardInactive;
    this.checkbox = checkbox;
    this.colorViewActive = colorViewActive;
    this.colorViewInactive = colorViewInactive;
    this.parent = parent;
    this.txtActiveStock = txtActiveStock;
    this.txtInactiveStock = txtInactiveStock;
    this.txtProductActiveCount = txtProductActiveCount;
    this.txtProductActivePrice = txtProductActivePrice;
    this.txtProductActiveTitle = txtProductActiveTitle;
    this.txtProductInactiveCount = txtProductInactiveCount;
    this.txtProductInactiveTitle = txtProductInactiveTitle;
    this.txtPropertyActive = txtPropertyActive;
    this.txtPropertyInactive = txtPropertyInactive;
  }

  /**
   * Returns the top-level view of the layout, which is the view a caller adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the root is not attached. The caller must add getRoot() itself.
   */
  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent. The attach step is left to the lines below.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    // id is set to the id of each lookup before that lookup runs. When a lookup returns null and
    // control breaks out of the labeled block, id names exactly that missing view.
    int id;
    // Every successful path returns inside this block, so reaching the code after it means a
    // required view was absent. Lookups run in a fixed order: if both checkbox and txtActiveStock
    // are missing, the message names checkbox, the earlier one.
    missingId: {
      id = R.id.aImgProductActive;
      // ViewBindings.findChildViewById returns null when no descendant of the root has the id.
      // Assigning its generic result to a typed local means a view of a different class throws
      // ClassCastException.
      AppCompatImageView aImgProductActive = ViewBindings.findChildViewById(rootView, id);
      if (aImgProductActive == null) {
        break missingId;
      }

      id = R.id.aImgProductInactive;
      AppCompatImageView aImgProductInactive = ViewBindings.findChildViewById(rootView, id);
      if (aImgProductInactive == null) {
        break missingId;
      }

      id = R.id.activeMask;
      ConstraintLayout activeMask = ViewBindings.findChildViewById(rootView, id);
      if (activeMask == null) {
        break missingId;
      }

      id = R.id.alternative;
      TextView alternative = ViewBindings.findChildViewById(rootView, id);
      if (alternative == null) {
        break missingId;
      }

      id = R.id.cardActive;
      MaterialCardView cardActive = ViewBindings.findChildViewById(rootView, id);
      if (cardActive == null) {
        break missingId;
      }

      id = R.id.cardColorActive;
      CardView cardColorActive = ViewBindings.findChildViewById(rootView, id);
      if (cardColorActive == null) {
        break missingId;
      }

      id = R.id.cardColorInactive;
      CardView cardColorInactive = ViewBindings.findChildViewById(rootView, id);
      if (cardColorInactive == null) {
        break missingId;
      }

      id = R.id.cardInactive;
      MaterialCardView cardInactive = ViewBindings.findChildViewById(rootView, id);
      if (cardInactive == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.colorViewActive;
      AppCompatImageView colorViewActive = ViewBindings.findChildViewById(rootView, id);
      if (colorViewActive == null) {
        break missingId;
      }

      id = R.id.colorViewInactive;
      AppCompatImageView colorViewInactive = ViewBindings.findChildViewById(rootView, id);
      if (colorViewInactive == null) {
        break missingId;
      }

      // The root itself serves as parent, so no id lookup is needed here. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only after the eleven
      // lookups above have succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.txtActiveStock;
      TextView txtActiveStock = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveStock == null) {
        break missingId;
      }

      id = R.id.txtInactiveStock;
      TextView txtInactiveStock = ViewBindings.findChildViewById(rootView, id);
      if (txtInactiveStock == null) {
        break missingId;
      }

      id = R.id.txtProductActiveCount;
      TextView txtProductActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductActiveCount == null) {
        break missingId;
      }

      id = R.id.txtProductActivePrice;
      TextView txtProductActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductActivePrice == null) {
        break missingId;
      }

      id = R.id.txtProductActiveTitle;
      TextView txtProductActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductActiveTitle == null) {
        break missingId;
      }

      id = R.id.txtProductInactiveCount;
      TextView txtProductInactiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInactiveCount == null) {
        break missingId;
      }

      id = R.id.txtProductInactiveTitle;
      TextView txtProductInactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInactiveTitle == null) {
        break missingId;
      }

      id = R.id.txtPropertyActive;
      TextView txtPropertyActive = ViewBindings.findChildViewById(rootView, id);
      if (txtPropertyActive == null) {
        break missingId;
      }

      id = R.id.txtPropertyInactive;
      TextView txtPropertyInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtPropertyInactive == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for the rootView
      // argument; it is the same object as parent.
      return new ItemQuoteBinding((ConstraintLayout) rootView, aImgProductActive,
          aImgProductInactive, activeMask, alternative, cardActive, cardColorActive,
          cardColorInactive, cardInactive, checkbox, colorViewActive, colorViewInactive, parent,
          txtActiveStock, txtInactiveStock, txtProductActiveCount, txtProductActivePrice,
          txtProductActiveTitle, txtProductInactiveCount, txtProductInactiveTitle,
          txtPropertyActive, txtPropertyInactive);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing checkbox
    // yields "Missing required view with ID: com.pelvatro.app:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail immediately, before any field is used. The message carries
    // the full resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
