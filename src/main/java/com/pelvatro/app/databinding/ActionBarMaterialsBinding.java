/*
 * Gives typed access to the views of the action_bar_materials layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind resolves the six required children one
 * after another and either builds the binding with all of them or throws a NullPointerException
 * naming the first id it could not find. Fields are final and set only by the private constructor,
 * so a binding is complete from the moment bind returns it.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActionBarMaterialsBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the declared type to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgBack;

  @NonNull
  public final AppCompatImageView actionAImgMenu;

  @NonNull
  public final AppCompatImageView actionMaterialsAImgInquiry;

  @NonNull
  public final AppCompatImageView actionMaterialsAImgSearch;

  @NonNull
  public final EditText actionMaterialsEdtSearch;

  @NonNull
  public final AppCompatImageView appbarLogo;

  private ActionBarMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionAImgBack, @NonNull AppCompatImageView actionAImgMenu,
      @NonNull AppCompatImageView actionMaterialsAImgInquiry,
      @NonNull AppCompatImageView actionMaterialsAImgSearch,
      @NonNull EditText actionMaterialsEdtSearch, @NonNull AppCompatImageView appbarLogo) {
    this.rootView = rootView;
    this.actionAImgBack = actionAImgBack;
    this.actionAImgMenu = actionAImgMenu;
    this.actionMaterialsAImgInquiry = actionMaterialsAImgInquiry;
    this.actionMaterialsAImgSearch = actionMaterialsAImgSearch;
    this.actionMaterialsEdtSearch = actionMaterialsEdtSearch;
    this.appbarLogo = appbarLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the returned
    // root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; a given parent only shapes the root's
    // layout parameters. The manual addView means attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMaterialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break from any check below jumps straight to the throw, carrying the id of the view that
    // was missing.
    missingId: {
      id = R.id.action_aImg_back;
      AppCompatImageView actionAImgBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgBack == null) {
        break missingId;
      }

      id = R.id.action_aImg_menu;
      AppCompatImageView actionAImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMenu == null) {
        break missingId;
      }

      id = R.id.actionMaterials_aImg_inquiry;
      AppCompatImageView actionMaterialsAImgInquiry = ViewBindings.findChildViewById(rootView, id);
      if (actionMaterialsAImgInquiry == null) {
        break missingId;
      }

      id = R.id.actionMaterials_aImg_search;
      AppCompatImageView actionMaterialsAImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionMaterialsAImgSearch == null) {
        break missingId;
      }

      id = R.id.actionMaterials_edt_search;
      EditText actionMaterialsEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionMaterialsEdtSearch == null) {
        break missingId;
      }

      // Checked last, so if appbar_logo and action_aImg_back are both absent, the exception names
      // action_aImg_back instead.
      id = R.id.appbar_logo;
      AppCompatImageView appbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (appbarLogo == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a root that is not a LinearLayout passes all six
      // lookups and then fails with ClassCastException.
      return new ActionBarMaterialsBinding((LinearLayout) rootView, actionAImgBack, actionAImgMenu,
          actionMaterialsAImgInquiry, actionMaterialsAImgSearch, actionMaterialsEdtSearch,
          appbarLogo);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
