/*
 * Gives typed access to the nav_header_main layout: a circular profile image and two text views
 * under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks
 * up the three children in order and builds the instance only when all of them are present;
 * otherwise it throws with the first missing resource name.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView navHeaderCImgProf;

  @NonNull
  public final TextView navHeaderTxtName;

  @NonNull
  public final TextView navigationHeaderTxtVersion;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView navHeaderCImgProf, @NonNull TextView navHeaderTxtName,
      @NonNull TextView navigationHeaderTxtVersion) {
    this.rootView = rootView;
    this.navHeaderCImgProf = navHeaderCImgProf;
    this.navHeaderTxtName = navHeaderTxtName;
    this.navigationHeaderTxtVersion = navigationHeaderTxtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not the parent, is handed to bind.
    // When attaching is requested, addView follows.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // This holds the most recent id attempted, which is what the exception reports once a lookup
    // breaks out of the block.
    int id;
    missingId: {
      id = R.id.navHeader_cImg_prof;
      CircleImageView navHeaderCImgProf = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderCImgProf == null) {
        break missingId;
      }

      id = R.id.navHeader_txt_name;
      TextView navHeaderTxtName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTxtName == null) {
        break missingId;
      }

      id = R.id.navigationHeader_txt_version;
      TextView navigationHeaderTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderTxtVersion == null) {
        break missingId;
      }

      // No field aliases the root here, so a root that is not a ConstraintLayout passes all three
      // lookups and fails only at this cast.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, navHeaderCImgProf,
          navHeaderTxtName, navigationHeaderTxtVersion);
    }
    // If navHeader_txt_name is absent, id still equals R.id.navHeader_txt_name, and the thrown
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
