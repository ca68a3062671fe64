/*
 * Gives typed access to the views of the shop category item layout. Its root is a ConstraintLayout
 * that holds a circular image and a text view. An instance comes either from inflate, which builds
 * the layout and passes its root to bind, or from bind on a view already inflated from that
 * layout. bind resolves each child by id and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding always has every field set.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemShopCategoryBinding implements ViewBinding {
  /**
   * Same object as itemShopCategoryConstLyt; it is kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemShopCategoryCImg;

  @NonNull
  public final ConstraintLayout itemShopCategoryConstLyt;

  @NonNull
  public final TextView itemShopCategoryTxt;

  private ItemShopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemShopCategoryCImg,
      @NonNull ConstraintLayout itemShopCategoryConstLyt, @NonNull TextView itemShopCategoryTxt) {
    this.rootView = rootView;
    this.itemShopCategoryCImg = itemShopCategoryCImg;
    this.itemShopCategoryConstLyt = itemShopCategoryConstLyt;
    this.itemShopCategoryTxt = itemShopCategoryTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, so the root starts with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the item's own root rather than the parent, which
    // is what bind needs; the parent still supplies layout params, and adding to it is done
    // separately below.
    View root = inflater.inflate(R.layout.item_shop_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still holding the id that failed; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.itemShopCategory_cImg;
      CircleImageView itemShopCategoryCImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopCategoryCImg == null) {
        break missingId;
      }

      // The root doubles as this view; the cast throws ClassCastException if bind is given a root
      // that is not a ConstraintLayout, after the image lookup has already succeeded.
      ConstraintLayout itemShopCategoryConstLyt = (ConstraintLayout) rootView;

      id = R.id.itemShopCategory_txt;
      TextView itemShopCategoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopCategoryTxt == null) {
        break missingId;
      }

      return new ItemShopCategoryBinding((ConstraintLayout) rootView, itemShopCategoryCImg,
          itemShopCategoryConstLyt, itemShopCategoryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
