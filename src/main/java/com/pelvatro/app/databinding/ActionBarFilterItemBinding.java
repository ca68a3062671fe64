/*
 * Binds the views of layout action_bar_filter_item to typed fields. Both inflate overloads feed
 * the inflated root into bind. bind resolves seven required children (three images, a search
 * EditText, another image, a CardView and a title TextView) and passes them to the private
 * constructor. A returned binding therefore has every field set, and getRoot returns the
 * LinearLayout root.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgFilter;

  @NonNull
  public final AppCompatImageView actionAImgMenu;

  @NonNull
  public final EditText actionFilterEdtSearch;

  @NonNull
  public final AppCompatImageView actionHealthCatalogAImgSearch;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  private ActionBarFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgFilter,
      @NonNull AppCompatImageView actionAImgMenu, @NonNull EditText actionFilterEdtSearch,
      @NonNull AppCompatImageView actionHealthCatalogAImgSearch, @NonNull CardView card,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgFilter = actionAImgFilter;
    this.actionAImgMenu = actionAImgMenu;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionHealthCatalogAImgSearch = actionHealthCatalogAImgSearch;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since the inflater is always told not to
    // attach. When attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups stop at the first null, leaving id at that view's ID for the code after the
    // block. For example, if everything up to the card is found but the title is absent, the
    // message ends in id/title.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_filter;
      AppCompatImageView actionAImgFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgFilter == null) {
        break missingId;
      }

      id = R.id.action_aImg_menu;
      AppCompatImageView actionAImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMenu == null) {
        break missingId;
      }

      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      // This field is named actionHealthCatalogAImgSearch after its ID, even though the layout is
      // action_bar_filter_item.
      id = R.id.actionHealthCatalog_aImg_search;
      AppCompatImageView actionHealthCatalogAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogAImgSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new ActionBarFilterItemBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgFilter, actionAImgMenu, actionFilterEdtSearch, actionHealthCatalogAImgSearch,
          card, title);
    }
    // The failing ID is turned into a package:type/entry name, and a NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
