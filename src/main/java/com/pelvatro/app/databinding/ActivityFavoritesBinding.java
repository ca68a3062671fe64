/*
 * Binds the activity_favorites layout's TabLayout and ViewPager to final fields under a
 * LinearLayout root. Both inflate methods end in bind, which requires both children and throws a
 * NullPointerException naming the first one missing.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout favoritesTabLyt;

  @NonNull
  public final ViewPager favoritesVp;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout favoritesTabLyt, @NonNull ViewPager favoritesVp) {
    this.rootView = rootView;
    this.favoritesTabLyt = favoritesTabLyt;
    this.favoritesVp = favoritesVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return parent rather than the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // favorites_tabLyt is checked before favorites_vp, so if both are absent only favorites_tabLyt
    // appears in the message.
    missingId: {
      id = R.id.favorites_tabLyt;
      TabLayout favoritesTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTabLyt == null) {
        break missingId;
      }

      id = R.id.favorites_vp;
      ViewPager favoritesVp = ViewBindings.findChildViewById(rootView, id);
      if (favoritesVp == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so missing children are reported before
      // any mismatch in root type.
      return new ActivityFavoritesBinding((LinearLayout) rootView, favoritesTabLyt, favoritesVp);
    }
    // Gives the failed id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
