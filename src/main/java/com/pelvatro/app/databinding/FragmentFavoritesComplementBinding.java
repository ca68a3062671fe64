/*
 * Binds the fragment_favorites_complement layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to two typed fields. inflate builds the tree and hands it to bind, which finds both
 * views or throws naming the first one missing.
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

public final class FragmentFavoritesComplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentComplementRvFav;

  @NonNull
  public final TextView fragmentTxtNoFav;

  private FragmentFavoritesComplementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentComplementRvFav, @NonNull TextView fragmentTxtNoFav) {
    this.rootView = rootView;
    this.fragmentComplementRvFav = fragmentComplementRvFav;
    this.fragmentTxtNoFav = fragmentTxtNoFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesComplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesComplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent afterwards, so bind receives the
    // layout root. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites_complement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesComplementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fragmentComplement_rv_fav is absent, the error names it even when fragment_txt_noFav is
    // also missing, because the checks run in this order.
    missingId: {
      id = R.id.fragmentComplement_rv_fav;
      RecyclerView fragmentComplementRvFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComplementRvFav == null) {
        break missingId;
      }

      id = R.id.fragment_txt_noFav;
      TextView fragmentTxtNoFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTxtNoFav == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFavoritesComplementBinding((LinearLayout) rootView,
          fragmentComplementRvFav, fragmentTxtNoFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
