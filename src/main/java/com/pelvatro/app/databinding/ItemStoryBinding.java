/*
 * Binds the item_story layout, a LinearLayout root with a circular profile image and caption, to
 * typed fields. inflate creates the view tree and hands it to bind. bind resolves the two children
 * by their stories_ IDs and throws with the missing resource name if either cannot be found.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView storiesRImgProf;

  @NonNull
  public final TextView storiesTxtProf;

  private ItemStoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView storiesRImgProf, @NonNull TextView storiesTxtProf) {
    this.rootView = rootView;
    this.storiesRImgProf = storiesRImgProf;
    this.storiesTxtProf = storiesTxtProf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so parent must be non-null whenever attachToParent is true.
    // Otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set ahead of each search so that a break leaves the failing ID in place. The image
      // comes first, then the caption.
      id = R.id.stories_rImg_prof;
      CircleImageView storiesRImgProf = ViewBindings.findChildViewById(rootView, id);
      if (storiesRImgProf == null) {
        break missingId;
      }

      id = R.id.stories_txt_prof;
      TextView storiesTxtProf = ViewBindings.findChildViewById(rootView, id);
      if (storiesTxtProf == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemStoryBinding((LinearLayout) rootView, storiesRImgProf, storiesTxtProf);
    }
    // Resolves the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
