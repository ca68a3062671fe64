/*
 * Binds the item_story0 layout, a LinearLayout root with a circular profile image and a caption
 * text view, to typed fields. inflate creates the view tree and delegates to bind. bind resolves
 * both children by the same stories_ IDs used in the other story layouts and fails with a
 * NullPointerException naming any absent one.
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

public final class ItemStory0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView storiesRImgProf;

  @NonNull
  public final TextView storiesTxtProf;

  private ItemStory0Binding(@NonNull LinearLayout rootView,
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
  public static ItemStory0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStory0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the view without adding it. The
    // addView below adds it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_story0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStory0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each search assigns id first, so a break out of this block reports the view that failed.
      // The image is checked before the caption.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStory0Binding((LinearLayout) rootView, storiesRImgProf, storiesTxtProf);
    }
    // Turns the numeric ID into a resource name such as the caption's stories_txt_prof for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
