/*
 * Holds typed references to the views of the item_message layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind casts the root,
 * finds the icon and three text views by id, and throws an error naming the first one that is
 * missing.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout itemMessageClytParent;

  @NonNull
  public final AppCompatImageView itemMessageIcon;

  @NonNull
  public final TextView itemMessageTxtBody;

  @NonNull
  public final TextView itemMessageTxtDate;

  @NonNull
  public final TextView itemMessageTxtTitle;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMessageClytParent,
      @NonNull AppCompatImageView itemMessageIcon, @NonNull TextView itemMessageTxtBody,
      @NonNull TextView itemMessageTxtDate, @NonNull TextView itemMessageTxtTitle) {
    this.rootView = rootView;
    this.itemMessageClytParent = itemMessageClytParent;
    this.itemMessageIcon = itemMessageIcon;
    this.itemMessageTxtBody = itemMessageTxtBody;
    this.itemMessageTxtDate = itemMessageTxtDate;
    this.itemMessageTxtTitle = itemMessageTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any id is recorded, so a root of another type throws
      // ClassCastException rather than a missing-view error. Each break follows an assignment to
      // id, so id is always set when the error path reads it.
      ConstraintLayout itemMessageClytParent = (ConstraintLayout) rootView;

      id = R.id.itemMessage_icon;
      AppCompatImageView itemMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageIcon == null) {
        break missingId;
      }

      id = R.id.itemMessage_txt_body;
      TextView itemMessageTxtBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtBody == null) {
        break missingId;
      }

      id = R.id.itemMessage_txt_date;
      TextView itemMessageTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtDate == null) {
        break missingId;
      }

      id = R.id.itemMessage_txt_title;
      TextView itemMessageTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtTitle == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and itemMessageClytParent.
      return new ItemMessageBinding((ConstraintLayout) rootView, itemMessageClytParent,
          itemMessageIcon, itemMessageTxtBody, itemMessageTxtDate, itemMessageTxtTitle);
    }
    // For example, the name is "com.pelvatro.app:id/itemMessage_txt_date" when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
