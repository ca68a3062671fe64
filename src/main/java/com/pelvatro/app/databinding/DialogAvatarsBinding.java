/*
 * Wraps the inflated avatar-choice dialog layout so callers get typed references to its avatar
 * images, gallery button and title text without calling findViewById themselves. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private, so every instance comes from bind and all fields hold views that were found.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogAvatarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dialogAvatarAImgMan1;

  @NonNull
  public final AppCompatImageView dialogAvatarAImgMan2;

  @NonNull
  public final AppCompatImageView dialogAvatarAImgMan3;

  @NonNull
  public final AppCompatImageView dialogAvatarAImgWoman1;

  @NonNull
  public final AppCompatImageView dialogAvatarAImgWoman2;

  @NonNull
  public final MaterialButton dialogAvatarMBtnFromGallry;

  @NonNull
  public final TextView dialogForgetPasswordTxtTitle;

  private DialogAvatarsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dialogAvatarAImgMan1,
      @NonNull AppCompatImageView dialogAvatarAImgMan2,
      @NonNull AppCompatImageView dialogAvatarAImgMan3,
      @NonNull AppCompatImageView dialogAvatarAImgWoman1,
      @NonNull AppCompatImageView dialogAvatarAImgWoman2,
      @NonNull MaterialButton dialogAvatarMBtnFromGallry,
      @NonNull TextView dialogForgetPasswordTxtTitle) {
    this.rootView = rootView;
    this.dialogAvatarAImgMan1 = dialogAvatarAImgMan1;
    this.dialogAvatarAImgMan2 = dialogAvatarAImgMan2;
    this.dialogAvatarAImgMan3 = dialogAvatarAImgMan3;
    this.dialogAvatarAImgWoman1 = dialogAvatarAImgWoman1;
    this.dialogAvatarAImgWoman2 = dialogAvatarAImgWoman2;
    this.dialogAvatarMBtnFromGallry = dialogAvatarMBtnFromGallry;
    this.dialogForgetPasswordTxtTitle = dialogForgetPasswordTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent and leaves attaching to the next step. When attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id that failed. For
      // example, if man1 and man2 are found but man3 is not, the message names
      // dialogAvatar_aImg_man3.
      id = R.id.dialogAvatar_aImg_man1;
      AppCompatImageView dialogAvatarAImgMan1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarAImgMan1 == null) {
        break missingId;
      }

      id = R.id.dialogAvatar_aImg_man2;
      AppCompatImageView dialogAvatarAImgMan2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarAImgMan2 == null) {
        break missingId;
      }

      id = R.id.dialogAvatar_aImg_man3;
      AppCompatImageView dialogAvatarAImgMan3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarAImgMan3 == null) {
        break missingId;
      }

      id = R.id.dialogAvatar_aImg_woman1;
      AppCompatImageView dialogAvatarAImgWoman1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarAImgWoman1 == null) {
        break missingId;
      }

      id = R.id.dialogAvatar_aImg_woman2;
      AppCompatImageView dialogAvatarAImgWoman2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarAImgWoman2 == null) {
        break missingId;
      }

      id = R.id.dialogAvatar_mBtn_fromGallry;
      MaterialButton dialogAvatarMBtnFromGallry = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatarMBtnFromGallry == null) {
        break missingId;
      }

      id = R.id.dialogForgetPassword_txt_title;
      TextView dialogForgetPasswordTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPasswordTxtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogAvatarsBinding((LinearLayout) rootView, dialogAvatarAImgMan1,
          dialogAvatarAImgMan2, dialogAvatarAImgMan3, dialogAvatarAImgWoman1,
          dialogAvatarAImgWoman2, dialogAvatarMBtnFromGallry, dialogForgetPasswordTxtTitle);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.pelvatro.app:id/dialogAvatar_aImg_man1".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that no longer matches this binding fails here, when bind runs, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
