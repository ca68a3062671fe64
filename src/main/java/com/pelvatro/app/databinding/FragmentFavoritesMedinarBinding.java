/*
 * Wraps the fragment_favorites_medinar layout in an object holding its LinearLayout root, the
 * medinar favorites RecyclerView and the empty-list TextView. A caller either inflates through
 * inflate, which always routes through bind, or binds a tree it already has. bind checks the list
 * first and then the text, and it throws on the first one absent.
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

public final class FragmentFavoritesMedinarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentMedinarRvFav;

  @NonNull
  public final TextView fragmentTxtNoFav;

  private FragmentFavoritesMedinarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentMedinarRvFav, @NonNull TextView fragmentTxtNoFav) {
    this.rootView = rootView;
    this.fragmentMedinarRvFav = fragmentMedinarRvFav;
    this.fragmentTxtNoFav = fragmentTxtNoFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesMedinarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout parameters and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesMedinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually keeps a single attach path. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorites_medinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesMedinarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups share one id variable because the error path after the labeled block needs the
      // id that failed.
      id = R.id.fragmentMedinar_rv_fav;
      RecyclerView fragmentMedinarRvFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedinarRvFav == null) {
        break missingId;
      }

      id = R.id.fragment_txt_noFav;
      TextView fragmentTxtNoFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTxtNoFav == null) {
        break missingId;
      }

      // This is the only normal exit. A non-LinearLayout root fails the cast with
      // ClassCastException.
      return new FragmentFavoritesMedinarBinding((LinearLayout) rootView, fragmentMedinarRvFav,
          fragmentTxtNoFav);
    }
    // Both lookup failures end here, and the message ends with the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
