/*
 * Binds the item_attribute_parent_recyclerview layout: a ConstraintLayout root with a title
 * TextView and a nested RecyclerView. bind finds the RecyclerView first, then the title, and
 * throws on the first that is absent. The root itself is stored twice, as rootView and as
 * itemAttrParentClytParent. This class only collects references and does not configure the
 * RecyclerView.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ItemAttributeParentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemAttrParentChildRv;

  @NonNull
  public final ConstraintLayout itemAttrParentClytParent;

  @NonNull
  public final TextView itemAttrParentTxtTitle;

  private ItemAttributeParentRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemAttrParentChildRv,
      @NonNull ConstraintLayout itemAttrParentClytParent,
      @NonNull TextView itemAttrParentTxtTitle) {
    this.rootView = rootView;
    this.itemAttrParentChildRv = itemAttrParentChildRv;
    this.itemAttrParentClytParent = itemAttrParentClytParent;
    this.itemAttrParentTxtTitle = itemAttrParentTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeParentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeParentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand on request, so the binding wraps the ConstraintLayout
    // root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_attribute_parent_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeParentRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      RecyclerView itemAttrParentChildRv = ViewBindings.findChildViewById(rootView,
          R.id.itemAttrParent_childRv);
      if (itemAttrParentChildRv == null) {
        // id is set only when a lookup fails, so the value that reaches the throw is always the id
        // of the view just searched for.
        id = R.id.itemAttrParent_childRv;
        break missingId;
      }

      // The parent layout is the root view itself, taken by a cast rather than a child search. A
      // root that is not a ConstraintLayout throws ClassCastException before the title is looked
      // up.
      ConstraintLayout itemAttrParentClytParent = (ConstraintLayout) rootView;

      TextView itemAttrParentTxtTitle = ViewBindings.findChildViewById(rootView,
          R.id.itemAttrParent_txt_title);
      if (itemAttrParentTxtTitle == null) {
        id = R.id.itemAttrParent_txt_title;
        break missingId;
      }

      return new ItemAttributeParentRecyclerviewBinding((ConstraintLayout) rootView,
          itemAttrParentChildRv, itemAttrParentClytParent, itemAttrParentTxtTitle);
    }
    // id here is R.id.itemAttrParent_childRv or R.id.itemAttrParent_txt_title, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
