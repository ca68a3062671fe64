/*
 * Binds the eighteen child views of the dialog_wallet layout to typed final fields under a
 * CardView root: image views, a close button, a loading indicator, a divider view and a set of
 * text views. The inflate overloads create the layout and hand its root to bind. bind looks up
 * every child by id in a fixed order and either returns a complete binding or throws before any
 * object exists. Callers then read the public fields to fill in texts, show errors or toggle the
 * indicator.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogWalletBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView, so the layout root must be a CardView or a subclass
   * of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView aImgClose;

  @NonNull
  public final AppCompatImageView aImgPlus;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView cash;

  @NonNull
  public final AppCompatImageView imgWallet;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup; no narrower cast is
   * applied.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView medinar;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView shop;

  /**
   * The indicator's declared type is SpinKitView, so the view found under spinkit must be that
   * class or a subclass. Otherwise the assignment in bind throws a ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final SpinKitView spinkit;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtCash;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMedinar;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  private DialogWalletBinding(@NonNull CardView rootView, @NonNull AppCompatImageView aImgClose,
      @NonNull AppCompatImageView aImgPlus, @NonNull MaterialButton btnClose,
      @NonNull TextView cash, @NonNull AppCompatImageView imgWallet, @NonNull View line,
      @NonNull TextView medinar, @NonNull TextView service, @NonNull TextView shop,
      @NonNull SpinKitView spinkit, @NonNull TextView total, @NonNull TextView txtCash,
      @NonNull TextView txtError, @NonNull TextView txtMedinar, @NonNull TextView txtService,
      @NonNull TextView txtShop, @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.aImgClose = aImgClose;
    this.aImgPlus = aImgPlus;
    this.btnClose = btnClose;
    this.cash = cash;
    this.imgWallet = imgWallet;
    this.line = line;
    this.medinar = medinar;
    this.service = service;
    this.shop = shop;
    this.spinkit = spinkit;
    this.total = total;
    this.txtCash = txtCash;
    this.txtError = txtError;
    this.txtMedinar = txtMedinar;
    this.txtService = txtService;
    this.txtShop = txtShop;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation. Adding the view is left to
    // the branch below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order rather than screen order, and the block is left at the first
    // failure. If both txtCash and txtTotal were missing, only the txtCash id would appear in the
    // exception message.
    missingId: {
      id = R.id.aImgClose;
      AppCompatImageView aImgClose = ViewBindings.findChildViewById(rootView, id);
      if (aImgClose == null) {
        break missingId;
      }

      id = R.id.aImgPlus;
      AppCompatImageView aImgPlus = ViewBindings.findChildViewById(rootView, id);
      if (aImgPlus == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      AppCompatImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.medinar;
      TextView medinar = ViewBindings.findChildViewById(rootView, id);
      if (medinar == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.spinkit;
      SpinKitView spinkit = ViewBindings.findChildViewById(rootView, id);
      if (spinkit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txtCash;
      TextView txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtMedinar;
      TextView txtMedinar = ViewBindings.findChildViewById(rootView, id);
      if (txtMedinar == null) {
        break missingId;
      }

      id = R.id.txtService;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtShop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded, so every constructor argument is
      // non-null as the field annotations promise.
      return new DialogWalletBinding((CardView) rootView, aImgClose, aImgPlus, btnClose, cash,
          imgWallet, line, medinar, service, shop, spinkit, total, txtCash, txtError, txtMedinar,
          txtService, txtShop, txtTitle, txtTotal);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into the
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
