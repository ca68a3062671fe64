/*
 * Gives typed access to the shop_item_four_cards layout: a ConstraintLayout root holding gl, four
 * MaterialCardViews and four AppCompatImageViews. inflate creates the tree detached, attaches it
 * when asked, and hands the root to bind. bind first casts the root and then resolves gl, the four
 * images and the four cards in that order. It stops at the first missing id and throws an
 * exception that names it. fourCards and getRoot() return the same root object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ShopItemFourCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fourCards;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView shopItem4AImgCard1;

  @NonNull
  public final AppCompatImageView shopItem4AImgCard2;

  @NonNull
  public final AppCompatImageView shopItem4AImgCard3;

  @NonNull
  public final AppCompatImageView shopItem4AImgCard4;

  @NonNull
  public final MaterialCardView shopItem4MCard1;

  @NonNull
  public final MaterialCardView shopItem4MCard2;

  @NonNull
  public final MaterialCardView shopItem4MCard3;

  @NonNull
  public final MaterialCardView shopItem4MCard4;

  /**
   * The constructor only stores references. Every argument must come from bind's lookups, which is
   * why the constructor is private and instances are obtained through bind or inflate.
   */
  private ShopItemFourCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fourCards, @NonNull Guideline gl,
      @NonNull AppCompatImageView shopItem4AImgCard1,
      @NonNull AppCompatImageView shopItem4AImgCard2,
      @NonNull AppCompatImageView shopItem4AImgCard3,
      @NonNull AppCompatImageView shopItem4AImgCard4, @NonNull MaterialCardView shopItem4MCard1,
      @NonNull MaterialCardView shopItem4MCard2, @NonNull MaterialCardView shopItem4MCard3,
      @NonNull MaterialCardView shopItem4MCard4) {
    this.rootView = rootView;
    this.fourCards = fourCards;
    this.gl = gl;
    this.shopItem4AImgCard1 = shopItem4AImgCard1;
    this.shopItem4AImgCard2 = shopItem4AImgCard2;
    this.shopItem4AImgCard3 = shopItem4AImgCard3;
    this.shopItem4AImgCard4 = shopItem4AImgCard4;
    this.shopItem4MCard1 = shopItem4MCard1;
    this.shopItem4MCard2 = shopItem4MCard2;
    this.shopItem4MCard3 = shopItem4MCard3;
    this.shopItem4MCard4 = shopItem4MCard4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemFourCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemFourCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Leaving attach false makes inflate
    // return the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.shop_item_four_cards, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemFourCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout fourCards = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup so that the exception below can name whichever
      // child was absent.
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.shopItem4_aImg_card1;
      AppCompatImageView shopItem4AImgCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4AImgCard1 == null) {
        break missingId;
      }

      id = R.id.shopItem4_aImg_card2;
      AppCompatImageView shopItem4AImgCard2 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4AImgCard2 == null) {
        break missingId;
      }

      id = R.id.shopItem4_aImg_card3;
      AppCompatImageView shopItem4AImgCard3 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4AImgCard3 == null) {
        break missingId;
      }

      id = R.id.shopItem4_aImg_card4;
      AppCompatImageView shopItem4AImgCard4 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4AImgCard4 == null) {
        break missingId;
      }

      // The cards are checked after all four images. A layout missing both shopItem4_aImg_card2
      // and shopItem4_mCard1 reports only the image.
      id = R.id.shopItem4_mCard1;
      MaterialCardView shopItem4MCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4MCard1 == null) {
        break missingId;
      }

      id = R.id.shopItem4_mCard2;
      MaterialCardView shopItem4MCard2 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4MCard2 == null) {
        break missingId;
      }

      id = R.id.shopItem4_mCard3;
      MaterialCardView shopItem4MCard3 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4MCard3 == null) {
        break missingId;
      }

      id = R.id.shopItem4_mCard4;
      MaterialCardView shopItem4MCard4 = ViewBindings.findChildViewById(rootView, id);
      if (shopItem4MCard4 == null) {
        break missingId;
      }

      // fourCards and the rootView argument come from the same cast view, so getRoot() and
      // fourCards always agree.
      return new ShopItemFourCardsBinding((ConstraintLayout) rootView, fourCards, gl,
          shopItem4AImgCard1, shopItem4AImgCard2, shopItem4AImgCard3, shopItem4AImgCard4,
          shopItem4MCard1, shopItem4MCard2, shopItem4MCard3, shopItem4MCard4);
    }
    // For example, with shopItem4_mCard3 absent, id equals R.id.shopItem4_mCard3, and the message
    // ends in id/shopItem4_mCard3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
