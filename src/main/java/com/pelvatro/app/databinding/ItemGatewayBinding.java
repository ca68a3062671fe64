/*
 * Holds typed references to the views of the item_gateway layout, a MaterialCardView root with
 * four children found by id. Callers either inflate the layout, which passes the new root straight
 * to bind, or call bind on a root inflated elsewhere. bind checks that each child exists before
 * the private constructor runs, so any instance holds a full set of final, non-null views tied to
 * one view tree.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemGatewayBinding implements ViewBinding {
  /**
   * Same object as mCard; it stays private and is reached through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView aImg;

  @NonNull
  public final AppCompatImageView aImgTick;

  /**
   * Not looked up as a child: bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final MaterialCardView mCard;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private ItemGatewayBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView aImg,
      @NonNull AppCompatImageView aImgTick, @NonNull MaterialCardView mCard,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aImg = aImg;
    this.aImgTick = aImgTick;
    this.mCard = mCard;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the add
    // happens by hand below; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.aImg;
      AppCompatImageView aImg = ViewBindings.findChildViewById(rootView, id);
      if (aImg == null) {
        break missingId;
      }

      id = R.id.aImgTick;
      AppCompatImageView aImgTick = ViewBindings.findChildViewById(rootView, id);
      if (aImgTick == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a MaterialCardView; since it runs after the
      // two image lookups, a missing aImg or aImgTick is reported before a wrong root type.
      MaterialCardView mCard = (MaterialCardView) rootView;

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemGatewayBinding((MaterialCardView) rootView, aImg, aImgTick, mCard, txtDesc,
          txtTitle);
    }
    // Gives a name such as "com.pelvatro.app:id/txtDesc". Only the first missing child in check
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
