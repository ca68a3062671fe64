/*
 * Binds the item_special layout, a LinearLayout root with title and content text views, to two
 * typed fields. Each inflate overload inflates the layout and passes the root to bind, which finds
 * both children by ID. A missing child ends in a NullPointerException naming its resource, and a
 * root that is not a LinearLayout fails at the cast in bind.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSpecialTxtContent;

  @NonNull
  public final TextView itemSpecialTxtTitle;

  private ItemSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSpecialTxtContent, @NonNull TextView itemSpecialTxtTitle) {
    this.rootView = rootView;
    this.itemSpecialTxtContent = itemSpecialTxtContent;
    this.itemSpecialTxtTitle = itemSpecialTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Real attachment is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it pointing at the missing view. Content
    // is checked before title, so content is reported first when both are absent.
    missingId: {
      id = R.id.itemSpecial_txt_content;
      TextView itemSpecialTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialTxtContent == null) {
        break missingId;
      }

      id = R.id.itemSpecial_txt_title;
      TextView itemSpecialTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialTxtTitle == null) {
        break missingId;
      }

      return new ItemSpecialBinding((LinearLayout) rootView, itemSpecialTxtContent,
          itemSpecialTxtTitle);
    }
    // Converts the failing numeric ID to its resource name for the exception message, e.g. a
    // layout without itemSpecial_txt_title reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
