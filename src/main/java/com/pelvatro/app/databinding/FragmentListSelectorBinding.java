/*
 * Binds the list-selector layout: a ConstraintLayout root holding an edit text, a close image, a
 * list, a toolbar and a title text. inflate builds the layout and passes its root to bind, which
 * finds the five children by id. The binding is constructed only when all five are present. A
 * missing one ends in a NullPointerException naming its id. Fields are final and set once.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class FragmentListSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText aEditText;

  @NonNull
  public final AppCompatImageView aImgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  private FragmentListSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText aEditText, @NonNull AppCompatImageView aImgClose,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aEditText = aEditText;
    this.aImgClose = aImgClose;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind. The root
    // is attached on the next line when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order aEditText, aImgClose, recyclerView, toolbar, txtTitle. So if both the
   * toolbar and the title are absent, the error names the toolbar. The root itself is never
   * matched by these lookups; it is only cast to ConstraintLayout at the end.
   */
  @NonNull
  public static FragmentListSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.aEditText;
      AppCompatEditText aEditText = ViewBindings.findChildViewById(rootView, id);
      if (aEditText == null) {
        break missingId;
      }

      id = R.id.aImgClose;
      AppCompatImageView aImgClose = ViewBindings.findChildViewById(rootView, id);
      if (aImgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentListSelectorBinding((ConstraintLayout) rootView, aEditText, aImgClose,
          recyclerView, toolbar, txtTitle);
    }
    // Resolves the id still held from the failed lookup into a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
