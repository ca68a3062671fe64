/*
 * Gives typed access to the views of the action_bar_health_catalog layout, rooted at a
 * LinearLayout. It covers three image buttons, a search EditText with a search image, three
 * LinearLayout groups with paired value and title TextViews, and a CardView. inflate builds the
 * hierarchy and delegates to bind. bind looks up all fifteen children by ID in a fixed order and
 * builds the object only if each one is found. Unlike the RelativeLayout bindings, this one
 * exposes the root only through getRoot, with no alias field.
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

public final class ActionBarHealthCatalogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast, and bind needs the layout's root
   * to be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgBookmarkcol;

  @NonNull
  public final AppCompatImageView actionAImgReport;

  @NonNull
  public final EditText actionFilterEdtSearch;

  @NonNull
  public final AppCompatImageView actionHealthCatalogAImgSearch;

  @NonNull
  public final LinearLayout actionHealthCatalogLytBrand;

  @NonNull
  public final LinearLayout actionHealthCatalogLytDis;

  @NonNull
  public final LinearLayout actionHealthCatalogLytType;

  @NonNull
  public final TextView actionHealthCatalogTxtBrand;

  @NonNull
  public final TextView actionHealthCatalogTxtDis;

  @NonNull
  public final TextView actionHealthCatalogTxtTitleBrand;

  @NonNull
  public final TextView actionHealthCatalogTxtTitleDis;

  @NonNull
  public final TextView actionHealthCatalogTxtTitleType;

  @NonNull
  public final TextView actionHealthCatalogTxtType;

  @NonNull
  public final CardView card;

  /**
   * Private, so bind is the only place instances are made. Every argument comes from a non-null
   * lookup or from the cast root.
   */
  private ActionBarHealthCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack,
      @NonNull AppCompatImageView actionAImgBookmarkcol,
      @NonNull AppCompatImageView actionAImgReport, @NonNull EditText actionFilterEdtSearch,
      @NonNull AppCompatImageView actionHealthCatalogAImgSearch,
      @NonNull LinearLayout actionHealthCatalogLytBrand,
      @NonNull LinearLayout actionHealthCatalogLytDis,
      @NonNull LinearLayout actionHealthCatalogLytType,
      @NonNull TextView actionHealthCatalogTxtBrand, @NonNull TextView actionHealthCatalogTxtDis,
      @NonNull TextView actionHealthCatalogTxtTitleBrand,
      @NonNull TextView actionHealthCatalogTxtTitleDis,
      @NonNull TextView actionHealthCatalogTxtTitleType, @NonNull TextView actionHealthCatalogTxtType,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgBookmarkcol = actionAImgBookmarkcol;
    this.actionAImgReport = actionAImgReport;
    this.actionFilterEdtSearch = actionFilterEdtSearch;
    this.actionHealthCatalogAImgSearch = actionHealthCatalogAImgSearch;
    this.actionHealthCatalogLytBrand = actionHealthCatalogLytBrand;
    this.actionHealthCatalogLytDis = actionHealthCatalogLytDis;
    this.actionHealthCatalogLytType = actionHealthCatalogLytType;
    this.actionHealthCatalogTxtBrand = actionHealthCatalogTxtBrand;
    this.actionHealthCatalogTxtDis = actionHealthCatalogTxtDis;
    this.actionHealthCatalogTxtTitleBrand = actionHealthCatalogTxtTitleBrand;
    this.actionHealthCatalogTxtTitleDis = actionHealthCatalogTxtTitleDis;
    this.actionHealthCatalogTxtTitleType = actionHealthCatalogTxtTitleType;
    this.actionHealthCatalogTxtType = actionHealthCatalogTxtType;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarHealthCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHealthCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params to the root LinearLayout.
    // The addView below attaches the view only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_health_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHealthCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run strictly in declaration order, and each overwrites id before searching. Any
      // later view that is missing is reported only once every earlier one has been found.
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_bookmarkcol;
      AppCompatImageView actionAImgBookmarkcol = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBookmarkcol == null) {
        break missingId;
      }

      id = R.id.action_aImg_report;
      AppCompatImageView actionAImgReport = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgReport == null) {
        break missingId;
      }

      // The generic lookup casts to the variable's type, so a view with this ID that is not an
      // EditText throws a ClassCastException instead of the missing-view error.
      id = R.id.actionFilter_edt_search;
      EditText actionFilterEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionFilterEdtSearch == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_aImg_search;
      AppCompatImageView actionHealthCatalogAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogAImgSearch == null) {
        break missingId;
      }

      // The three group LinearLayouts come next, in the order brand, dis, type. For example, if
      // brand exists but dis does not, the break leaves id as R.id.actionHealthCatalog_lyt_dis,
      // and type and every later ID go unchecked.
      id = R.id.actionHealthCatalog_lyt_brand;
      LinearLayout actionHealthCatalogLytBrand = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogLytBrand == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_lyt_dis;
      LinearLayout actionHealthCatalogLytDis = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogLytDis == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_lyt_type;
      LinearLayout actionHealthCatalogLytType = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogLytType == null) {
        break missingId;
      }

      // The value TextViews are checked in the order brand, dis, and the title TextViews follow
      // after them. Reordering these blocks changes which missing ID gets reported first, not
      // whether bind succeeds.
      id = R.id.actionHealthCatalog_txt_brand;
      TextView actionHealthCatalogTxtBrand = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtBrand == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_txt_dis;
      TextView actionHealthCatalogTxtDis = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtDis == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_txt_titleBrand;
      TextView actionHealthCatalogTxtTitleBrand = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtTitleBrand == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_txt_titleDis;
      TextView actionHealthCatalogTxtTitleDis = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtTitleDis == null) {
        break missingId;
      }

      id = R.id.actionHealthCatalog_txt_titleType;
      TextView actionHealthCatalogTxtTitleType = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtTitleType == null) {
        break missingId;
      }

      // The type value TextView is checked after all three titles rather than next to the other
      // value views. That order is the one a failure report follows.
      id = R.id.actionHealthCatalog_txt_type;
      TextView actionHealthCatalogTxtType = ViewBindings.findChildViewById(rootView, id);
      if (actionHealthCatalogTxtType == null) {
        break missingId;
      }

      // The card is the fifteenth and last lookup. Its ID is reported only when the other fourteen
      // views were all found.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a non-LinearLayout root
      // throws a ClassCastException at construction rather than earlier.
      return new ActionBarHealthCatalogBinding((LinearLayout) rootView, actionAImgBack,
          actionAImgBookmarkcol, actionAImgReport, actionFilterEdtSearch,
          actionHealthCatalogAImgSearch, actionHealthCatalogLytBrand, actionHealthCatalogLytDis,
          actionHealthCatalogLytType, actionHealthCatalogTxtBrand, actionHealthCatalogTxtDis,
          actionHealthCatalogTxtTitleBrand, actionHealthCatalogTxtTitleDis,
          actionHealthCatalogTxtTitleType, actionHealthCatalogTxtType, card);
    }
    // id holds the first ID whose lookup returned null. With the dis layout missing, the message
    // reads "Missing required view with ID: " followed by that ID's package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
