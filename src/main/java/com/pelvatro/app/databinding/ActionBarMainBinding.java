/*
 * Gives typed access to the views of the action_bar_main layout. Either inflate overload inflates
 * that layout and hands the root to bind. bind finds each required child by id in a fixed order,
 * stops at the first one that is absent, and throws a NullPointerException naming it. When every
 * view is found, the private constructor stores them in final fields, so a binding never holds a
 * null view. The root RelativeLayout is kept twice: as the value of getRoot and as the public
 * field actionBarMain.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActionBarMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionAImgMenu;

  @NonNull
  public final RelativeLayout actionBarMain;

  @NonNull
  public final AppCompatImageView actionMainAImgVerifyStatus;

  @NonNull
  public final CircleImageView actionMainCImgProf;

  @NonNull
  public final TextView actionMainTxtUsername;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View mainViewBadge;

  private ActionBarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionAImgMenu, @NonNull RelativeLayout actionBarMain,
      @NonNull AppCompatImageView actionMainAImgVerifyStatus,
      @NonNull CircleImageView actionMainCImgProf, @NonNull TextView actionMainTxtUsername,
      @NonNull AppCompatImageView logo, @NonNull View mainViewBadge) {
    this.rootView = rootView;
    this.actionAImgMenu = actionAImgMenu;
    this.actionBarMain = actionBarMain;
    this.actionMainAImgVerifyStatus = actionMainAImgVerifyStatus;
    this.actionMainCImgProf = actionMainCImgProf;
    this.actionMainTxtUsername = actionMainTxtUsername;
    this.logo = logo;
    this.mainViewBadge = mainViewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout parameters for the root, so its layout_
    // attributes take no effect until a container gives it parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here. When parent is given, it only supplies layout
    // parameters, and attachment is done by hand afterwards. Passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.action_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id still holding the lookup that failed. That skips the
    // return and reaches the throw below.
    missingId: {
      id = R.id.action_aImg_menu;
      AppCompatImageView actionAImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionAImgMenu == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup does not match the root
      // view itself. A root of any other type fails here with ClassCastException, before the
      // remaining lookups run.
      RelativeLayout actionBarMain = (RelativeLayout) rootView;

      id = R.id.actionMain_aImg_verifyStatus;
      AppCompatImageView actionMainAImgVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionMainAImgVerifyStatus == null) {
        break missingId;
      }

      id = R.id.actionMain_cImg_prof;
      CircleImageView actionMainCImgProf = ViewBindings.findChildViewById(rootView, id);
      if (actionMainCImgProf == null) {
        break missingId;
      }

      id = R.id.actionMain_txt_username;
      TextView actionMainTxtUsername = ViewBindings.findChildViewById(rootView, id);
      if (actionMainTxtUsername == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_view_badge;
      View mainViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainViewBadge == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. If both the menu image
      // and the badge are absent, the message names action_aImg_menu because it is checked first.
      return new ActionBarMainBinding((RelativeLayout) rootView, actionAImgMenu, actionBarMain,
          actionMainAImgVerifyStatus, actionMainCImgProf, actionMainTxtUsername, logo,
          mainViewBadge);
    }
    // Turns the numeric id into its full resource name, so the exception message shows a package,
    // type and entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
