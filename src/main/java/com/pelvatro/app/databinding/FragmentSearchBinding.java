/*
 * Holds typed references to the views of the search screen layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds R.layout.fragment_search
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order and wraps the lytError child in its own
 * ErrorConnectionLightBinding. Only when every lookup succeeds does it pass all of them to the
 * private constructor. The first missing id aborts the whole binding with a NullPointerException
 * that names it, so no partly filled instance is returned.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pelvatro.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind receives it as a plain View and
   * casts it only after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgBack;

  @NonNull
  public final AppCompatImageView aImgHistory;

  @NonNull
  public final AppCompatImageView aImgMostRecent;

  @NonNull
  public final AppCompatImageView aImgSearch;

  @NonNull
  public final AppCompatImageView aImgTrash;

  @NonNull
  public final View chipsLine;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Not a raw view: bind wraps the view found under R.id.lytError in a nested binding, so its
   * children are reached through that object's fields.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final MaterialButton mBtnRequestProduct;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvMostRecent;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtMostRecent;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtTitleDesc;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; each
   * public field is therefore non-null for the binding's lifetime.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgBack, @NonNull AppCompatImageView aImgHistory,
      @NonNull AppCompatImageView aImgMostRecent, @NonNull AppCompatImageView aImgSearch,
      @NonNull AppCompatImageView aImgTrash, @NonNull View chipsLine,
      @NonNull ComposeView composeView, @NonNull EditText edtSearch, @NonNull View line,
      @NonNull View line2, @NonNull ErrorConnectionLightBinding lytError,
      @NonNull MaterialButton mBtnRequestProduct, @NonNull MotionLayout motion,
      @NonNull RecyclerView rvChips, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvMostRecent, @NonNull RecyclerView rvSearch,
      @NonNull SpinKitView spinkit, @NonNull TextView txtHistory, @NonNull TextView txtMostRecent,
      @NonNull TextView txtNotFound, @NonNull TextView txtTitleDesc) {
    this.rootView = rootView;
    this.aImgBack = aImgBack;
    this.aImgHistory = aImgHistory;
    this.aImgMostRecent = aImgMostRecent;
    this.aImgSearch = aImgSearch;
    this.aImgTrash = aImgTrash;
    this.chipsLine = chipsLine;
    this.composeView = composeView;
    this.edtSearch = edtSearch;
    this.line = line;
    this.line2 = line2;
    this.lytError = lytError;
    this.mBtnRequestProduct = mBtnRequestProduct;
    this.motion = motion;
    this.rvChips = rvChips;
    this.rvHistory = rvHistory;
    this.rvMostRecent = rvMostRecent;
    this.rvSearch = rvSearch;
    this.spinkit = spinkit;
    this.txtHistory = txtHistory;
    this.txtMostRecent = txtMostRecent;
    this.txtNotFound = txtNotFound;
    this.txtTitleDesc = txtTitleDesc;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below, so the layout's own root is what
    // reaches bind; the parent still supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running the lookups on the fresh root means a layout lacking any required id fails here, not
    // at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing resource
    // id, which skips the constructor and falls through to the throw. The success path returns
    // from inside the block.
    missingId: {
      id = R.id.aImgBack;
      // Searches the descendants of rootView for this id, and null means no such view exists.
      // Because the checks run in this order, only the first missing view is reported even when
      // several are absent.
      AppCompatImageView aImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aImgBack == null) {
        break missingId;
      }

      id = R.id.aImgHistory;
      AppCompatImageView aImgHistory = ViewBindings.findChildViewById(rootView, id);
      if (aImgHistory == null) {
        break missingId;
      }

      id = R.id.aImgMostRecent;
      AppCompatImageView aImgMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (aImgMostRecent == null) {
        break missingId;
      }

      id = R.id.aImgSearch;
      AppCompatImageView aImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (aImgSearch == null) {
        break missingId;
      }

      id = R.id.aImgTrash;
      AppCompatImageView aImgTrash = ViewBindings.findChildViewById(rootView, id);
      if (aImgTrash == null) {
        break missingId;
      }

      id = R.id.chipsLine;
      View chipsLine = ViewBindings.findChildViewById(rootView, id);
      if (chipsLine == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lytError;
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found; if a later lookup fails, it is
      // discarded with everything else.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.mBtnRequestProduct;
      MaterialButton mBtnRequestProduct = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRequestProduct == null) {
        break missingId;
      }

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.rvChips;
      RecyclerView rvChips = ViewBindings.findChildViewById(rootView, id);
      if (rvChips == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvMostRecent;
      RecyclerView rvMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvMostRecent == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txtMostRecent;
      TextView txtMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtMostRecent == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtTitleDesc;
      TextView txtTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though every
      // child was found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, aImgBack, aImgHistory,
          aImgMostRecent, aImgSearch, aImgTrash, chipsLine, composeView, edtSearch, line, line2,
          binding_lytError, mBtnRequestProduct, motion, rvChips, rvHistory, rvMostRecent, rvSearch,
          spinkit, txtHistory, txtMostRecent, txtNotFound, txtTitleDesc);
    }
    // Turns the last recorded id into its full resource name; a missing edtSearch, for example,
    // yields a message ending in id/edtSearch after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
