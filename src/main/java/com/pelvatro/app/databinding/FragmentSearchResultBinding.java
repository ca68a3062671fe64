/*
 * Gives typed access to the views of the search result layout, a screen with its own toolbar
 * container, a card, a banner pager and a product list. Inflation goes through
 * R.layout.fragment_search_result and then bind, which resolves every required child by id in a
 * fixed order. The view found as lytError becomes a nested ErrorConnectionLightBinding rather than
 * a raw view. Any absent id ends binding with a NullPointerException naming that id, and only a
 * fully resolved set of views reaches the private constructor.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot and cast to ConstraintLayout once all children
   * are resolved.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  /**
   * A ConstraintLayout inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clytToolBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final View line;

  /**
   * Holds the nested binding created from the included view with id lytError, not the view itself.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final MaterialButton mBtnRequestProduct;

  @NonNull
  public final MaterialCardView mCardSearch;

  @NonNull
  public final MotionLayout motion;

  /**
   * A pager type from an external library, looked up like any other child view.
   */
  @NonNull
  public final RecyclerViewPager rVpBanner;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDesc;

  /**
   * Reached only from bind, which has already rejected every null child, so no field here is ever
   * null.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull ConstraintLayout clytToolBar,
      @NonNull ComposeView composeView, @NonNull AppCompatImageView imgSearch, @NonNull View line,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull MaterialButton mBtnRequestProduct,
      @NonNull MaterialCardView mCardSearch, @NonNull MotionLayout motion,
      @NonNull RecyclerViewPager rVpBanner, @NonNull RecyclerView rvChips,
      @NonNull RecyclerView rvProduct, @NonNull SpinKitView spinkit, @NonNull TextView txtNotFound,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleDesc) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.clytToolBar = clytToolBar;
    this.composeView = composeView;
    this.imgSearch = imgSearch;
    this.line = line;
    this.lytError = lytError;
    this.mBtnRequestProduct = mBtnRequestProduct;
    this.mCardSearch = mCardSearch;
    this.motion = motion;
    this.rVpBanner = rVpBanner;
    this.rvChips = rvChips;
    this.rvProduct = rvProduct;
    this.spinkit = spinkit;
    this.txtNotFound = txtNotFound;
    this.txtTitle = txtTitle;
    this.txtTitleDesc = txtTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout root even when attaching is
    // requested; attachment happens explicitly next.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // With the flag set, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing view's resource
    // id. Control then reaches the throw below instead of the constructor.
    missingId: {
      id = R.id.aImgBack;
      // Looks for this id among rootView's descendants; checks go in this order, so the first
      // missing view listed here is the one reported.
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.clytToolBar;
      ConstraintLayout clytToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clytToolBar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found and is dropped if any later
      // lookup fails.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.mBtnRequestProduct;
      MaterialButton mBtnRequestProduct = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequestProduct == null) {
        break missingId;
      }

      id = R.id.mCardSearch;
      MaterialCardView mCardSearch = ViewBindings.findChildViewById(rootView, id);
      if (mCardSearch == null) {
        break missingId;
      }

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.rVpBanner;
      RecyclerViewPager rVpBanner = ViewBindings.findChildViewById(rootView, id);
      if (rVpBanner == null) {
        break missingId;
      }

      id = R.id.rvChips;
      RecyclerView rvChips = ViewBindings.findChildViewById(rootView, id);
      if (rvChips == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDesc;
      TextView txtTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDesc == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails with ClassCastException only
      // after every child lookup has passed.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, aImgBack, clytToolBar,
          composeView, imgSearch, line, binding_lytError, mBtnRequestProduct, mCardSearch, motion,
          rVpBanner, rvChips, rvProduct, spinkit, txtNotFound, txtTitle, txtTitleDesc);
    }
    // Reports the id left by the failing step as a full resource name; a missing txtTitle, for
    // example, gives a message ending in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
