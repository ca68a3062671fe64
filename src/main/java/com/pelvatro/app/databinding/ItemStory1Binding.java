/*
 * Binds the item_story1 layout, a LinearLayout root containing a card that frames a profile image,
 * plus a caption, to typed fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds the image, card and caption by ID and fills itemStoryLl from the root itself.
 * Any missing child ends in a NullPointerException naming its resource.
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

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

public final class ItemStory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemStoryCImgProf;

  @NonNull
  public final MaterialCardView itemStoryCardProf;

  /**
   * Same instance as rootView, set by casting the root in bind rather than by a child search.
   */
  @NonNull
  public final LinearLayout itemStoryLl;

  @NonNull
  public final TextView itemStoryTxtProf;

  private ItemStory1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemStoryCImgProf,
      @NonNull MaterialCardView itemStoryCardProf, @NonNull LinearLayout itemStoryLl,
      @NonNull TextView itemStoryTxtProf) {
    this.rootView = rootView;
    this.itemStoryCImgProf = itemStoryCImgProf;
    this.itemStoryCardProf = itemStoryCardProf;
    this.itemStoryLl = itemStoryLl;
    this.itemStoryTxtProf = itemStoryTxtProf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_story1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStory1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order: image, then card, then caption. id is set before each one, so a
      // break reports the first missing view.
      id = R.id.itemStory_cImg_prof;
      AppCompatImageView itemStoryCImgProf = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryCImgProf == null) {
        break missingId;
      }

      id = R.id.itemStory_card_prof;
      MaterialCardView itemStoryCardProf = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryCardProf == null) {
        break missingId;
      }

      // No lookup for this field: the root is reused. If the root is not a LinearLayout, the cast
      // throws before the caption is checked.
      LinearLayout itemStoryLl = (LinearLayout) rootView;

      id = R.id.itemStory_txt_prof;
      TextView itemStoryTxtProf = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryTxtProf == null) {
        break missingId;
      }

      return new ItemStory1Binding((LinearLayout) rootView, itemStoryCImgProf, itemStoryCardProf,
          itemStoryLl, itemStoryTxtProf);
    }
    // id names whichever of the three searched views was missing. With the card absent, for
    // example, the message gives itemStory_card_prof, since the image lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
