/*
 * Binds the content_main layout, whose root is a LinearLayout holding image views, cards, badge
 * layouts, a RecyclerView, a spinner and an included card block. inflate creates the tree and
 * calls bind, which resolves each child by ID. For the include, bind finds the included root and
 * passes it to ContentCardMainBinding.bind, so that binding's own checks run inside this one.
 * Every field here is required, and the first ID not found stops bind with an exception.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout badgeCLytMessage;

  @NonNull
  public final TextView badgeTxtMessage;

  /**
   * A nested binding rather than a View: the card views are reached as includeCards.mainMCardShop
   * and so on, and includeCards.getRoot() is the included layout's root.
   */
  @NonNull
  public final ContentCardMainBinding includeCards;

  @NonNull
  public final ConstraintLayout lytBtnShare;

  @NonNull
  public final RelativeLayout lytMain;

  @NonNull
  public final AppCompatImageView mainAImgMsg;

  @NonNull
  public final AppCompatImageView mainAImgShare;

  @NonNull
  public final MaterialCardView mainMCardMsgBox;

  @NonNull
  public final MaterialCardView mainMCardShare;

  @NonNull
  public final RecyclerView mainRvStory;

  @NonNull
  public final SpinKitView mainSpinkit;

  @NonNull
  public final FrameLayout mainStoryContainer;

  @NonNull
  public final TextView mainTxtCardUCount;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mainViewNotSeen;

  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout badgeCLytMessage, @NonNull TextView badgeTxtMessage,
      @NonNull ContentCardMainBinding includeCards, @NonNull ConstraintLayout lytBtnShare,
      @NonNull RelativeLayout lytMain, @NonNull AppCompatImageView mainAImgMsg,
      @NonNull AppCompatImageView mainAImgShare, @NonNull MaterialCardView mainMCardMsgBox,
      @NonNull MaterialCardView mainMCardShare, @NonNull RecyclerView mainRvStory,
      @NonNull SpinKitView mainSpinkit, @NonNull FrameLayout mainStoryContainer,
      @NonNull TextView mainTxtCardUCount, @NonNull View mainViewNotSeen) {
    this.rootView = rootView;
    this.badgeCLytMessage = badgeCLytMessage;
    this.badgeTxtMessage = badgeTxtMessage;
    this.includeCards = includeCards;
    this.lytBtnShare = lytBtnShare;
    this.lytMain = lytMain;
    this.mainAImgMsg = mainAImgMsg;
    this.mainAImgShare = mainAImgShare;
    this.mainMCardMsgBox = mainMCardMsgBox;
    this.mainMCardShare = mainMCardShare;
    this.mainRvStory = mainRvStory;
    this.mainSpinkit = mainSpinkit;
    this.mainStoryContainer = mainStoryContainer;
    this.mainTxtCardUCount = mainTxtCardUCount;
    this.mainViewNotSeen = mainViewNotSeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the layout root as the return value for bind;
   * attaching happens afterwards and then needs a non-null parent.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.badgeCLytMessage;
      ConstraintLayout badgeCLytMessage = ViewBindings.findChildViewById(rootView, id);
      if (badgeCLytMessage == null) {
        break missingId;
      }

      id = R.id.badge_txt_message;
      TextView badgeTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (badgeTxtMessage == null) {
        break missingId;
      }

      id = R.id.include_cards;
      // Fetched as a plain View because only its ID matters here; ContentCardMainBinding.bind
      // accepts any View as root.
      View includeCards = ViewBindings.findChildViewById(rootView, id);
      if (includeCards == null) {
        break missingId;
      }
      // Runs the nested lookups straight away; a missing required card view makes
      // ContentCardMainBinding.bind throw, and that exception passes through uncaught, naming the
      // inner ID rather than include_cards.
      ContentCardMainBinding binding_includeCards = ContentCardMainBinding.bind(includeCards);

      id = R.id.lyt_btnShare;
      ConstraintLayout lytBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnShare == null) {
        break missingId;
      }

      id = R.id.lytMain;
      RelativeLayout lytMain = ViewBindings.findChildViewById(rootView, id);
      if (lytMain == null) {
        break missingId;
      }

      id = R.id.main_aImg_msg;
      AppCompatImageView mainAImgMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgMsg == null) {
        break missingId;
      }

      id = R.id.main_aImg_share;
      AppCompatImageView mainAImgShare = ViewBindings.findChildViewById(rootView, id);
      if (mainAImgShare == null) {
        break missingId;
      }

      id = R.id.main_mCard_msgBox;
      MaterialCardView mainMCardMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardMsgBox == null) {
        break missingId;
      }

      id = R.id.main_mCard_share;
      MaterialCardView mainMCardShare = ViewBindings.findChildViewById(rootView, id);
      if (mainMCardShare == null) {
        break missingId;
      }

      id = R.id.main_rv_story;
      RecyclerView mainRvStory = ViewBindings.findChildViewById(rootView, id);
      if (mainRvStory == null) {
        break missingId;
      }

      id = R.id.main_spinkit;
      SpinKitView mainSpinkit = ViewBindings.findChildViewById(rootView, id);
      if (mainSpinkit == null) {
        break missingId;
      }

      id = R.id.main_story_container;
      FrameLayout mainStoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainStoryContainer == null) {
        break missingId;
      }

      id = R.id.main_txtCard_uCount;
      TextView mainTxtCardUCount = ViewBindings.findChildViewById(rootView, id);
      if (mainTxtCardUCount == null) {
        break missingId;
      }

      // The last required lookup; the order only decides which ID the exception names when several
      // are absent.
      id = R.id.main_view_notSeen;
      View mainViewNotSeen = ViewBindings.findChildViewById(rootView, id);
      if (mainViewNotSeen == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a tree with another root class fails with
      // ClassCastException even after all lookups succeed.
      return new ContentMainBinding((LinearLayout) rootView, badgeCLytMessage, badgeTxtMessage,
          binding_includeCards, lytBtnShare, lytMain, mainAImgMsg, mainAImgShare, mainMCardMsgBox,
          mainMCardShare, mainRvStory, mainSpinkit, mainStoryContainer, mainTxtCardUCount,
          mainViewNotSeen);
    }
    // Reached only through break with id set to the failed lookup, so a missing main_rv_story
    // gives a message ending in main_rv_story.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
