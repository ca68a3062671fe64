/*
 * Holds typed references to the root and seventeen child views of the fragment_shop_profile
 * layout, with lytError wrapped in an ErrorConnectionLightBinding of its own. inflate passes the
 * inflated view to bind. bind resolves every id beneath the root and only then calls the private
 * constructor, so no field of a returned instance is null. The first id that cannot be found ends
 * the lookup and is reported by resource name in a NullPointerException.
 */
package com.pelvatro.app.databinding;

import CustomController.OptimizedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentShopProfileBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aImgScroll;

  @NonNull
  public final CircleImageView cImgProfile;

  @NonNull
  public final AppCompatImageView imgWallet;

  @NonNull
  public final RelativeLayout lyt;

  /**
   * Binding for an included layout. bind creates it from the view with id lytError, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ErrorConnectionLightBinding lytError;

  @NonNull
  public final ConstraintLayout lytWallet;

  @NonNull
  public final MaterialButton mBtnAccount;

  @NonNull
  public final MaterialButton mBtnAddresses;

  @NonNull
  public final MaterialButton mBtnFavList;

  @NonNull
  public final MaterialButton mBtnInquiryList;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView rvOrderItems;

  /**
   * Declared as OptimizedRecyclerView rather than RecyclerView, so the view with this id in the
   * layout must be of that class or a subclass for bind's typed lookup to succeed.
   */
  @NonNull
  public final OptimizedRecyclerView rvTimeline;

  @NonNull
  public final SpinKitView spinkitProfile;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWalletAmount;

  /**
   * Only bind calls this, after every lookup has returned non-null and the root has been cast to
   * ConstraintLayout.
   */
  private FragmentShopProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aImgScroll, @NonNull CircleImageView cImgProfile,
      @NonNull AppCompatImageView imgWallet, @NonNull RelativeLayout lyt,
      @NonNull ErrorConnectionLightBinding lytError, @NonNull ConstraintLayout lytWallet,
      @NonNull MaterialButton mBtnAccount, @NonNull MaterialButton mBtnAddresses,
      @NonNull MaterialButton mBtnFavList, @NonNull MaterialButton mBtnInquiryList,
      @NonNull NestedScrollView nested, @NonNull RecyclerView rvOrderItems,
      @NonNull OptimizedRecyclerView rvTimeline, @NonNull SpinKitView spinkitProfile,
      @NonNull TextView txtOrder, @NonNull TextView txtUserName, @NonNull TextView txtWalletAmount) {
    this.rootView = rootView;
    this.aImgScroll = aImgScroll;
    this.cImgProfile = cImgProfile;
    this.imgWallet = imgWallet;
    this.lyt = lyt;
    this.lytError = lytError;
    this.lytWallet = lytWallet;
    this.mBtnAccount = mBtnAccount;
    this.mBtnAddresses = mBtnAddresses;
    this.mBtnFavList = mBtnFavList;
    this.mBtnInquiryList = mBtnInquiryList;
    this.nested = nested;
    this.rvOrderItems = rvOrderItems;
    this.rvTimeline = rvTimeline;
    this.spinkitProfile = spinkitProfile;
    this.txtOrder = txtOrder;
    this.txtUserName = txtUserName;
    this.txtWalletAmount = txtWalletAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes get no
    // parent LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, which keeps the returned view the layout root rather
    // than the parent. parent is used only to produce the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_shop_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked top to bottom and the first miss wins. For example, with mBtnFavList absent
    // and the ones before it present, id holds R.id.mBtnFavList at the break, and mBtnInquiryList
    // through txtWalletAmount are never searched.
    missingId: {
      id = R.id.aImgScroll;
      AppCompatImageView aImgScroll = ViewBindings.findChildViewById(rootView, id);
      if (aImgScroll == null) {
        break missingId;
      }

      id = R.id.cImgProfile;
      CircleImageView cImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (cImgProfile == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      AppCompatImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.lyt;
      RelativeLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      id = R.id.lytError;
      // Looked up as a plain View, so a missing include is reported under lytError before the
      // nested bind runs.
      View lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }
      // May itself throw when a required view inside the included layout is missing.
      ErrorConnectionLightBinding binding_lytError = ErrorConnectionLightBinding.bind(lytError);

      id = R.id.lytWallet;
      ConstraintLayout lytWallet = ViewBindings.findChildViewById(rootView, id);
      if (lytWallet == null) {
        break missingId;
      }

      id = R.id.mBtnAccount;
      MaterialButton mBtnAccount = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAccount == null) {
        break missingId;
      }

      id = R.id.mBtnAddresses;
      MaterialButton mBtnAddresses = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAddresses == null) {
        break missingId;
      }

      id = R.id.mBtnFavList;
      MaterialButton mBtnFavList = ViewBindings.findChildViewById(rootView, id);
      if (mBtnFavList == null) {
        break missingId;
      }

      id = R.id.mBtnInquiryList;
      MaterialButton mBtnInquiryList = ViewBindings.findChildViewById(rootView, id);
      if (mBtnInquiryList == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.rvOrderItems;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      // The result is cast to OptimizedRecyclerView, so a plain RecyclerView under this id fails
      // with ClassCastException rather than the missing-view path.
      OptimizedRecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.spinkitProfile;
      SpinKitView spinkitProfile = ViewBindings.findChildViewById(rootView, id);
      if (spinkitProfile == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtWalletAmount;
      TextView txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      // Assumes the root passed to bind is a ConstraintLayout. Another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentShopProfileBinding((ConstraintLayout) rootView, aImgScroll, cImgProfile,
          imgWallet, lyt, binding_lytError, lytWallet, mBtnAccount, mBtnAddresses, mBtnFavList,
          mBtnInquiryList, nested, rvOrderItems, rvTimeline, spinkitProfile, txtOrder, txtUserName,
          txtWalletAmount);
    }
    // Only reachable through a break. id then holds the first missing id, and getResourceName
    // expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
