/*
 * Holds typed references to the views of the item_order layout, whose root is a CardView. inflate
 * builds the tree and hands the root to bind. bind casts the root, finds two guidelines, an image,
 * a RecyclerView and four text views by id, and throws an error naming the first one it cannot
 * find. On success the binding keeps only these final references, for callers to fill in.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final TextView orderCode;

  /**
   * Only located here; this binding gives the list no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrderCode;

  @NonNull
  public final TextView txtPrice;

  private ItemOrderBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull Guideline guideline20, @NonNull Guideline guideline5, @NonNull AppCompatImageView next,
      @NonNull TextView orderCode, @NonNull RecyclerView rvOrders, @NonNull TextView txtDate,
      @NonNull TextView txtOrderCode, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.card = card;
    this.guideline20 = guideline20;
    this.guideline5 = guideline5;
    this.next = next;
    this.orderCode = orderCode;
    this.rvOrders = rvOrders;
    this.txtDate = txtDate;
    this.txtOrderCode = txtOrderCode;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; attaching happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks to the error path, so the return runs only when every view is
    // found. Lookups go from guideline20 to txtPrice, and only the first missing view in that
    // order is named.
    missingId: {
      // The root cast records no id, so it is never reported as missing; a root that is not a
      // CardView throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      // The generic result is cast to RecyclerView by this assignment, so a different view type
      // under rvOrders throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtOrderCode;
      TextView txtOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCode == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // rootView and card are the same object, passed twice.
      return new ItemOrderBinding((CardView) rootView, card, guideline20, guideline5, next,
          orderCode, rvOrders, txtDate, txtOrderCode, txtPrice);
    }
    // For example, the message reads "Missing required view with ID: com.pelvatro.app:id/rvOrders"
    // when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
