/*
 * Maps the fragment_favorites_treat layout onto fields for its LinearLayout root, the treat
 * favorites RecyclerView and the no-favorites TextView. inflate creates the views and passes them
 * on, while bind resolves the two children by id and builds the immutable binding. A missing child
 * stops binding with an exception instead of leaving a null field.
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

public final class FragmentFavoritesTreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentTreatRvFav;

  @NonNull
  public final TextView fragmentTxtNoFav;

  private FragmentFavoritesTreatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentTreatRvFav, @NonNull TextView fragmentTxtNoFav) {
    this.rootView = rootView;
    this.fragmentTreatRvFav = fragmentTreatRvFav;
    this.fragmentTxtNoFav = fragmentTxtNoFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesTreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller is then responsible for placing
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView call below does that, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_favorites_treat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesTreatBinding bind(@NonNull View rootView) {
    // This variable tracks the current lookup, and the break statements rely on it to report the
    // failing id.
    int id;
    missingId: {
      id = R.id.fragmentTreat_rv_fav;
      RecyclerView fragmentTreatRvFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTreatRvFav == null) {
        break missingId;
      }

      // Looked up only after the list lookup has passed, so the order decides which id appears in
      // the error.
      id = R.id.fragment_txt_noFav;
      TextView fragmentTxtNoFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTxtNoFav == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and the constructor stores the views it is given
      // without checking them again.
      return new FragmentFavoritesTreatBinding((LinearLayout) rootView, fragmentTreatRvFav,
          fragmentTxtNoFav);
    }
    // This is the shared failure path for both lookups. It converts the int id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
