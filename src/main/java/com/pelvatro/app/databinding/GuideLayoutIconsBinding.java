/*
 * Wraps the guide_layout_icons layout so callers reach its title, a plain View named line and four
 * image views through typed final fields. Both inflate overloads end in bind, which resolves every
 * child by id. The private constructor is called only from bind, so a binding exists only when all
 * six views were found. bind casts the root to ConstraintLayout, so the layout's top view must be
 * one.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class GuideLayoutIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doller;

  @NonNull
  public final AppCompatImageView free;

  @NonNull
  public final AppCompatImageView ic10minFree;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView registered;

  @NonNull
  public final TextView title;

  private GuideLayoutIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doller, @NonNull AppCompatImageView free,
      @NonNull AppCompatImageView ic10minFree, @NonNull View line,
      @NonNull AppCompatImageView registered, @NonNull TextView title) {
    this.rootView = rootView;
    this.doller = doller;
    this.free = free;
    this.ic10minFree = ic10minFree;
    this.line = line;
    this.registered = registered;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the result is the layout root rather than the
    // parent. Attaching is done by hand afterwards, and a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.guide_layout_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutIconsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the exception. A
    // view found with the right id but a different class throws ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.doller;
      AppCompatImageView doller = ViewBindings.findChildViewById(rootView, id);
      if (doller == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatImageView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.ic_10minFree;
      AppCompatImageView ic10minFree = ViewBindings.findChildViewById(rootView, id);
      if (ic10minFree == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.registered;
      AppCompatImageView registered = ViewBindings.findChildViewById(rootView, id);
      if (registered == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GuideLayoutIconsBinding((ConstraintLayout) rootView, doller, free, ic10minFree,
          line, registered, title);
    }
    // This point is reached only by a break, so id holds the first id that had no view. For
    // example, it is R.id.registered if only that image is absent, and the lookup for title never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
