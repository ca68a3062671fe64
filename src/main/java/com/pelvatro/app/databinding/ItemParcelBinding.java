/*
 * Binds the item_parcel layout, a CardView root with an image, a detail ConstraintLayout, a
 * RecyclerView and eight TextViews below it. Both inflate overloads inflate without attaching, add
 * the root to a parent only when asked, and then call bind. bind searches for each required child
 * in a fixed order and stops at the first one it cannot find. The holder is built only after every
 * lookup succeeds, so a returned instance has every field non-null and never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemParcelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView aImgCopy;

  /**
   * card and the private rootView are the same CardView, so card is another handle on getRoot()
   * rather than a separate child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout lytDetail;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * sentAt and txtSentAt are distinct views found under distinct ids; the same holds for the
   * shippingCode, shippingType and trackingCode pairs, and bind does not link any pair.
   */
  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView shippingCode;

  @NonNull
  public final TextView shippingType;

  @NonNull
  public final TextView trackingCode;

  @NonNull
  public final TextView txtSentAt;

  @NonNull
  public final TextView txtShippingCode;

  @NonNull
  public final TextView txtShippingType;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrackingCode;

  private ItemParcelBinding(@NonNull CardView rootView, @NonNull AppCompatImageView aImgCopy,
      @NonNull CardView card, @NonNull ConstraintLayout lytDetail,
      @NonNull RecyclerView rvProducts, @NonNull TextView sentAt,
      @NonNull TextView shippingCode, @NonNull TextView shippingType,
      @NonNull TextView trackingCode, @NonNull TextView txtSentAt,
      @NonNull TextView txtShippingCode, @NonNull TextView txtShippingType,
      @NonNull TextView txtTitle, @NonNull TextView txtTrackingCode) {
    this.rootView = rootView;
    this.aImgCopy = aImgCopy;
    this.card = card;
    this.lytDetail = lytDetail;
    this.rvProducts = rvProducts;
    this.sentAt = sentAt;
    this.shippingCode = shippingCode;
    this.shippingType = shippingType;
    this.trackingCode = trackingCode;
    this.txtSentAt = txtSentAt;
    this.txtShippingCode = txtShippingCode;
    this.txtShippingType = txtShippingType;
    this.txtTitle = txtTitle;
    this.txtTrackingCode = txtTrackingCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until one adds it.
   */
  @NonNull
  public static ItemParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_parcel, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was missing.
    missingId: {
      // aImgCopy is searched first, so its absence is reported before any other missing child.
      id = R.id.aImgCopy;
      AppCompatImageView aImgCopy = ViewBindings.findChildViewById(rootView, id);
      if (aImgCopy == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below rootView;
      // a root that is not a CardView throws ClassCastException here instead of the missing-view
      // error.
      CardView card = (CardView) rootView;

      // lytDetail and rvProducts are looked up from the root like the text views, so they may sit
      // at any depth below it.
      id = R.id.lytDetail;
      ConstraintLayout lytDetail = ViewBindings.findChildViewById(rootView, id);
      if (lytDetail == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Example: if both sentAt and trackingCode are absent, the break happens here with id equal
      // to R.id.sentAt, and trackingCode is never checked.
      id = R.id.sentAt;
      TextView sentAt = ViewBindings.findChildViewById(rootView, id);
      if (sentAt == null) {
        break missingId;
      }

      id = R.id.shippingCode;
      TextView shippingCode = ViewBindings.findChildViewById(rootView, id);
      if (shippingCode == null) {
        break missingId;
      }

      id = R.id.shippingType;
      TextView shippingType = ViewBindings.findChildViewById(rootView, id);
      if (shippingType == null) {
        break missingId;
      }

      id = R.id.trackingCode;
      TextView trackingCode = ViewBindings.findChildViewById(rootView, id);
      if (trackingCode == null) {
        break missingId;
      }

      id = R.id.txtSentAt;
      TextView txtSentAt = ViewBindings.findChildViewById(rootView, id);
      if (txtSentAt == null) {
        break missingId;
      }

      id = R.id.txtShippingCode;
      TextView txtShippingCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCode == null) {
        break missingId;
      }

      id = R.id.txtShippingType;
      TextView txtShippingType = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingType == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every required child was found.
      id = R.id.txtTrackingCode;
      TextView txtTrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingCode == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView, so rootView and card end up as
      // the same object.
      return new ItemParcelBinding((CardView) rootView, aImgCopy, card, lytDetail, rvProducts,
          sentAt, shippingCode, shippingType, trackingCode, txtSentAt, txtShippingCode,
          txtShippingType, txtTitle, txtTrackingCode);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
