/*
 * Connects the fragment_story layout to 27 typed references to its named child views, so callers
 * never look views up by id themselves. A caller gets an instance from either inflate overload,
 * which builds the view tree and passes it to bind, or by calling bind on a tree that already
 * exists. bind checks the ids in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that id. Only when every lookup succeeds does it call the private
 * constructor. The object holds nothing beyond these final references, and getRoot returns the
 * outermost RelativeLayout.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kelmer.android.fabmenu.fab.FloatingActionButton;
import com.kelmer.android.fabmenu.linear.AdvancedFabMenu;
import com.pelvatro.app.R;

/**
 * Every public field is final and non-null once an instance exists, because the constructor is
 * private and bind calls it only after all lookups have returned a view.
 */
public final class FragmentStoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final AppCompatImageView storyAImgClose;

  @NonNull
  public final AppCompatImageView storyAImgNext;

  @NonNull
  public final AppCompatImageView storyAImgPrevious;

  @NonNull
  public final AppCompatImageView storyAImgShare;

  @NonNull
  public final AppCompatImageView storyAImgShare2;

  @NonNull
  public final AppCompatImageView storyCImgProf;

  @NonNull
  public final MaterialCardView storyCardProf;

  @NonNull
  public final FloatingActionButton storyFabEmail;

  @NonNull
  public final FloatingActionButton storyFabInsta;

  @NonNull
  public final FloatingActionButton storyFabLink;

  @NonNull
  public final FloatingActionButton storyFabMore;

  @NonNull
  public final FloatingActionButton storyFabPhone;

  @NonNull
  public final FloatingActionButton storyFabTel;

  @NonNull
  public final FloatingActionButton storyFabWhatsapp;

  @NonNull
  public final AdvancedFabMenu storyFloatingMenu;

  @NonNull
  public final ConstraintLayout storyFrame;

  @NonNull
  public final ImageView storyImgStoryContent;

  @NonNull
  public final MaterialButton storyMBtnShow;

  @NonNull
  public final ProgressBar storyProgressBar;

  @NonNull
  public final SpinKitView storyProgressFab;

  @NonNull
  public final SpinKitView storySpinkit;

  @NonNull
  public final TextView storyTxtProf;

  @NonNull
  public final SimpleExoPlayerView storyVideoVStoryContent;

  /**
   * Typed as plain View, so any view class under the tempView id is accepted with no narrowing
   * cast.
   */
  @NonNull
  public final View tempView;

  private FragmentStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerControlView controls, @NonNull RelativeLayout lytHeader,
      @NonNull LinearLayout rootContent, @NonNull AppCompatImageView storyAImgClose,
      @NonNull AppCompatImageView storyAImgNext, @NonNull AppCompatImageView storyAImgPrevious,
      @NonNull AppCompatImageView storyAImgShare, @NonNull AppCompatImageView storyAImgShare2,
      @NonNull AppCompatImageView storyCImgProf, @NonNull MaterialCardView storyCardProf,
      @NonNull FloatingActionButton storyFabEmail, @NonNull FloatingActionButton storyFabInsta,
      @NonNull FloatingActionButton storyFabLink, @NonNull FloatingActionButton storyFabMore,
      @NonNull FloatingActionButton storyFabPhone, @NonNull FloatingActionButton storyFabTel,
      @NonNull FloatingActionButton storyFabWhatsapp, @NonNull AdvancedFabMenu storyFloatingMenu,
      @NonNull ConstraintLayout storyFrame, @NonNull ImageView storyImgStoryContent,
      @NonNull MaterialButton storyMBtnShow, @NonNull ProgressBar storyProgressBar,
      @NonNull SpinKitView storyProgressFab, @NonNull SpinKitView storySpinkit,
      @NonNull TextView storyTxtProf, @NonNull SimpleExoPlayerView storyVideoVStoryContent,
      @NonNull View tempView) {
    this.rootView = rootView;
    this.controls = controls;
    this.lytHeader = lytHeader;
    this.rootContent = rootContent;
    this.storyAImgClose = storyAImgClose;
    this.storyAImgNext = storyAImgNext;
    this.storyAImgPrevious = storyAImgPrevious;
    this.storyAImgShare = storyAImgShare;
    this.storyAImgShare2 = storyAImgShare2;
    this.storyCImgProf = storyCImgProf;
    this.storyCardProf = storyCardProf;
    this.storyFabEmail = storyFabEmail;
    this.storyFabInsta = storyFabInsta;
    this.storyFabLink = storyFabLink;
    this.storyFabMore = storyFabMore;
    this.storyFabPhone = storyFabPhone;
    this.storyFabTel = storyFabTel;
    this.storyFabWhatsapp = storyFabWhatsapp;
    this.storyFloatingMenu = storyFloatingMenu;
    this.storyFrame = storyFrame;
    this.storyImgStoryContent = storyImgStoryContent;
    this.storyMBtnShow = storyMBtnShow;
    this.storyProgressBar = storyProgressBar;
    this.storyProgressFab = storyProgressFab;
    this.storySpinkit = storySpinkit;
    this.storyTxtProf = storyTxtProf;
    this.storyVideoVStoryContent = storyVideoVStoryContent;
    this.tempView = tempView;
  }

  /**
   * Returns the same root object on every call; the view tree is never rebuilt.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater has no parent to build layout parameters
   * from, and the layout_ attributes on the layout's root are dropped; use the three-argument
   * overload when the container is known.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation; when attachToParent is true it must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so LayoutInflater returns the inflated root itself
    // rather than parent, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing view, the inflated
    // tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from fragment_story, including one inflated elsewhere; rootView
   * must be a RelativeLayout, because the success path casts it to one.
   */
  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so code after the block runs only after a break, and id
    // then holds the id of the view that was not found.
    missingId: {
      id = R.id.controls;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // result is cast to the declared type, so a view of a different class under this id fails
      // with ClassCastException instead of the missing-view message.
      PlayerControlView controls = ViewBindings.findChildViewById(rootView, R.id.controls);
      if (controls == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      RelativeLayout lytHeader = ViewBindings.findChildViewById(rootView, R.id.lytHeader);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.rootContent;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, R.id.rootContent);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.story_aImg_close;
      AppCompatImageView storyAImgClose = ViewBindings.findChildViewById(rootView, R.id.story_aImg_close);
      if (storyAImgClose == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: if both story_aImg_next and
      // story_fab_tel are absent, the message names story_aImg_next because its check comes first.
      id = R.id.story_aImg_next;
      AppCompatImageView storyAImgNext = ViewBindings.findChildViewById(rootView, R.id.story_aImg_next);
      if (storyAImgNext == null) {
        break missingId;
      }

      id = R.id.story_aImg_previous;
      AppCompatImageView storyAImgPrevious = ViewBindings.findChildViewById(rootView, R.id.story_aImg_previous);
      if (storyAImgPrevious == null) {
        break missingId;
      }

      id = R.id.story_aImg_share;
      AppCompatImageView storyAImgShare = ViewBindings.findChildViewById(rootView, R.id.story_aImg_share);
      if (storyAImgShare == null) {
        break missingId;
      }

      id = R.id.story_aImg_share_2;
      AppCompatImageView storyAImgShare2 = ViewBindings.findChildViewById(rootView, R.id.story_aImg_share_2);
      if (storyAImgShare2 == null) {
        break missingId;
      }

      id = R.id.story_cImg_prof;
      AppCompatImageView storyCImgProf = ViewBindings.findChildViewById(rootView, R.id.story_cImg_prof);
      if (storyCImgProf == null) {
        break missingId;
      }

      id = R.id.story_card_prof;
      MaterialCardView storyCardProf = ViewBindings.findChildViewById(rootView, R.id.story_card_prof);
      if (storyCardProf == null) {
        break missingId;
      }

      id = R.id.story_fab_email;
      FloatingActionButton storyFabEmail = ViewBindings.findChildViewById(rootView, R.id.story_fab_email);
      if (storyFabEmail == null) {
        break missingId;
      }

      id = R.id.story_fab_insta;
      FloatingActionButton storyFabInsta = ViewBindings.findChildViewById(rootView, R.id.story_fab_insta);
      if (storyFabInsta == null) {
        break missingId;
      }

      id = R.id.story_fab_link;
      FloatingActionButton storyFabLink = ViewBindings.findChildViewById(rootView, R.id.story_fab_link);
      if (storyFabLink == null) {
        break missingId;
      }

      id = R.id.story_fab_more;
      FloatingActionButton storyFabMore = ViewBindings.findChildViewById(rootView, R.id.story_fab_more);
      if (storyFabMore == null) {
        break missingId;
      }

      id = R.id.story_fab_phone;
      FloatingActionButton storyFabPhone = ViewBindings.findChildViewById(rootView, R.id.story_fab_phone);
      if (storyFabPhone == null) {
        break missingId;
      }

      id = R.id.story_fab_tel;
      FloatingActionButton storyFabTel = ViewBindings.findChildViewById(rootView, R.id.story_fab_tel);
      if (storyFabTel == null) {
        break missingId;
      }

      id = R.id.story_fab_whatsapp;
      FloatingActionButton storyFabWhatsapp = ViewBindings.findChildViewById(rootView, R.id.story_fab_whatsapp);
      if (storyFabWhatsapp == null) {
        break missingId;
      }

      id = R.id.story_floatingMenu;
      AdvancedFabMenu storyFloatingMenu = ViewBindings.findChildViewById(rootView, R.id.story_floatingMenu);
      if (storyFloatingMenu == null) {
        break missingId;
      }

      id = R.id.story_frame;
      ConstraintLayout storyFrame = ViewBindings.findChildViewById(rootView, R.id.story_frame);
      if (storyFrame == null) {
        break missingId;
      }

      id = R.id.story_img_storyContent;
      ImageView storyImgStoryContent = ViewBindings.findChildViewById(rootView, R.id.story_img_storyContent);
      if (storyImgStoryContent == null) {
        break missingId;
      }

      id = R.id.story_mBtn_show;
      MaterialButton storyMBtnShow = ViewBindings.findChildViewById(rootView, R.id.story_mBtn_show);
      if (storyMBtnShow == null) {
        break missingId;
      }

      id = R.id.story_progressBar;
      ProgressBar storyProgressBar = ViewBindings.findChildViewById(rootView, R.id.story_progressBar);
      if (storyProgressBar == null) {
        break missingId;
      }

      id = R.id.story_progress_fab;
      SpinKitView storyProgressFab = ViewBindings.findChildViewById(rootView, R.id.story_progress_fab);
      if (storyProgressFab == null) {
        break missingId;
      }

      id = R.id.story_spinkit;
      SpinKitView storySpinkit = ViewBindings.findChildViewById(rootView, R.id.story_spinkit);
      if (storySpinkit == null) {
        break missingId;
      }

      id = R.id.story_txt_prof;
      TextView storyTxtProf = ViewBindings.findChildViewById(rootView, R.id.story_txt_prof);
      if (storyTxtProf == null) {
        break missingId;
      }

      id = R.id.story_videoV_storyContent;
      SimpleExoPlayerView storyVideoVStoryContent = ViewBindings.findChildViewById(rootView, R.id.story_videoV_storyContent);
      if (storyVideoVStoryContent == null) {
        break missingId;
      }

      id = R.id.tempView;
      // This is the last lookup; reaching the return below means all 27 child views were found.
      View tempView = ViewBindings.findChildViewById(rootView, R.id.tempView);
      if (tempView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type that is also
      // missing a child reports the missing child rather than a ClassCastException.
      return new FragmentStoryBinding((RelativeLayout) rootView, controls, lytHeader, rootContent,
          storyAImgClose, storyAImgNext, storyAImgPrevious, storyAImgShare, storyAImgShare2,
          storyCImgProf, storyCardProf, storyFabEmail, storyFabInsta, storyFabLink, storyFabMore,
          storyFabPhone, storyFabTel, storyFabWhatsapp, storyFloatingMenu, storyFrame,
          storyImgStoryContent, storyMBtnShow, storyProgressBar, storyProgressFab, storySpinkit,
          storyTxtProf, storyVideoVStoryContent, tempView);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns, for example ending in id/story_fab_tel when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause; nothing here catches
    // it, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
