/*
 * Gives typed access to the views of the item_inquiry layout: a CardView root plus nine children
 * found by id. inflate reads the layout, optionally adds it to a parent and hands the root to
 * bind, which can also be called alone on a view inflated elsewhere. bind casts the root first and
 * then looks up each child in a fixed order, so the private constructor is reached only when all
 * nine are present. After that the object is read-only: callers set text and images through the
 * public final fields.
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

import com.pelvatro.app.R;

public final class ItemInquiryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; bind casts the root into it rather than searching for a child with
   * this id.
   */
  @NonNull
  public final CardView card;

  /**
   * count and txtCount, status and txtStatus, submitDate and txtSubmitDate are six distinct ids,
   * each looked up on its own, so renaming one in the layout affects only its own field.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final TextView inquiry;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submitDate;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtInquiryNo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubmitDate;

  private ItemInquiryBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView count, @NonNull AppCompatImageView imgStatus, @NonNull TextView inquiry,
      @NonNull TextView status, @NonNull TextView submitDate, @NonNull TextView txtCount,
      @NonNull TextView txtInquiryNo, @NonNull TextView txtStatus,
      @NonNull TextView txtSubmitDate) {
    this.rootView = rootView;
    this.card = card;
    this.count = count;
    this.imgStatus = imgStatus;
    this.inquiry = inquiry;
    this.status = status;
    this.submitDate = submitDate;
    this.txtCount = txtCount;
    this.txtInquiryNo = txtInquiryNo;
    this.txtStatus = txtStatus;
    this.txtSubmitDate = txtSubmitDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and is not added to any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the add below is explicit; the parent, when given, still lets the
    // inflater create matching layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that isn't a CardView fails with ClassCastException even
      // when children are also missing.
      CardView card = (CardView) rootView;

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.inquiry;
      TextView inquiry = ViewBindings.findChildViewById(rootView, id);
      if (inquiry == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submitDate;
      TextView submitDate = ViewBindings.findChildViewById(rootView, id);
      if (submitDate == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtInquiryNo;
      TextView txtInquiryNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryNo == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubmitDate;
      TextView txtSubmitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitDate == null) {
        break missingId;
      }

      // The root is cast again for the private field, so card and getRoot() return the same
      // object.
      return new ItemInquiryBinding((CardView) rootView, card, count, imgStatus, inquiry, status,
          submitDate, txtCount, txtInquiryNo, txtStatus, txtSubmitDate);
    }
    // Gives a name such as "com.pelvatro.app:id/count". Only the first missing child in check order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
