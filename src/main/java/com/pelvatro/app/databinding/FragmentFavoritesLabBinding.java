/*
 * Builds or wraps the fragment_favorites_lab view tree and exposes its list and its empty-state
 * text as final fields. Both inflate overloads end in bind, which looks the two views up in a
 * fixed order and stops at the first one missing. When that happens it throws a
 * NullPointerException naming the missing id rather than returning null.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class FragmentFavoritesLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentLabRvFav;

  @NonNull
  public final TextView fragmentTxtNoFav;

  private FragmentFavoritesLabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentLabRvFav, @NonNull TextView fragmentTxtNoFav) {
    this.rootView = rootView;
    this.fragmentLabRvFav = fragmentLabRvFav;
    this.fragmentTxtNoFav = fragmentTxtNoFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesLabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is inflated without parent layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesLabBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.fragmentLab_rv_fav;
      RecyclerView fragmentLabRvFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLabRvFav == null) {
        break missingId;
      }

      // This lookup runs only after the list was found, so if both views are missing, only the
      // list's id is reported.
      id = R.id.fragment_txt_noFav;
      TextView fragmentTxtNoFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTxtNoFav == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. The found child views are stored as
      // given.
      return new FragmentFavoritesLabBinding((LinearLayout) rootView, fragmentLabRvFav,
          fragmentTxtNoFav);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
