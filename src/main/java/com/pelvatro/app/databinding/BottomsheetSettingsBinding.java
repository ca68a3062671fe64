/*
 * Binds the views of the bottomsheet_settings layout to typed, non-null fields: row containers,
 * switches, labels, icons, two buttons, a ComposeView and a CardView named indicator. The two
 * inflate methods inflate the layout and pass its root to bind, which can also be called directly
 * on a root inflated elsewhere. bind looks up every view by id and calls the private constructor
 * only once all of them are found. If one is absent, binding stops with a NullPointerException
 * naming the first missing id, so no instance holds a null field. Each resource id such as
 * bottomsheetSettings_switch_sms becomes a camel-cased field such as bottomsheetSettingsSwitchSms.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * An instance keeps only view references and no other state, so reading a switch's checked state
 * or setting a label's text acts directly on the live view.
 */
public final class BottomsheetSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are row containers for the cache, dark mode, font size, notification and SMS groups.
   * Each group also has a label TextView and an icon field further down with a similar name, for
   * example TxtCaching and cacheIcon for the cache group.
   */
  @NonNull
  public final ConstraintLayout bottomsheetSettingsCLytCache;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsCLytDarkMode;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsCLytFontSize;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsCLytNotif;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsCLytSms;

  /**
   * A ComposeView lets this View-based layout host Compose content; this class only binds it, so
   * any content must be set on it by callers.
   */
  @NonNull
  public final ComposeView bottomsheetSettingsComposeView;

  @NonNull
  public final MaterialButton bottomsheetSettingsMBtnCancel;

  @NonNull
  public final MaterialButton bottomsheetSettingsMBtnOk;

  /**
   * There are four switches, for cache, dark mode, notification and SMS; the font size group has a
   * container, a label and an icon but no SwitchCompat field.
   */
  @NonNull
  public final SwitchCompat bottomsheetSettingsSwitchCache;

  @NonNull
  public final SwitchCompat bottomsheetSettingsSwitchDarkMode;

  @NonNull
  public final SwitchCompat bottomsheetSettingsSwitchNotif;

  @NonNull
  public final SwitchCompat bottomsheetSettingsSwitchSms;

  /**
   * The cache group has two detail TextViews, under the ids cacheDetail and cacheDetail2. Dark
   * mode, notification and SMS have one detail field each, and font size has none.
   */
  @NonNull
  public final TextView bottomsheetSettingsTxtCacheDetail;

  @NonNull
  public final TextView bottomsheetSettingsTxtCacheDetail2;

  @NonNull
  public final TextView bottomsheetSettingsTxtCaching;

  @NonNull
  public final TextView bottomsheetSettingsTxtDarkMode;

  @NonNull
  public final TextView bottomsheetSettingsTxtDarkModeDetail;

  @NonNull
  public final TextView bottomsheetSettingsTxtFontSize;

  @NonNull
  public final TextView bottomsheetSettingsTxtNotifDetail;

  @NonNull
  public final TextView bottomsheetSettingsTxtNotification;

  @NonNull
  public final TextView bottomsheetSettingsTxtSms;

  @NonNull
  public final TextView bottomsheetSettingsTxtSmsDetail;

  @NonNull
  public final TextView bottomsheetSettingsTxtTitle;

  @NonNull
  public final AppCompatImageView cacheIcon;

  @NonNull
  public final AppCompatImageView darkModeIcon;

  @NonNull
  public final AppCompatImageView fontSizeIcon;

  @NonNull
  public final CardView indicator;

  @NonNull
  public final AppCompatImageView notifIcon;

  @NonNull
  public final AppCompatImageView smsIcon;

  /**
   * Private, so instances come only from bind. Parameters run in groups of the same type, so
   * swapping two same-typed arguments would still compile and would bind the wrong views to the
   * wrong fields.
   */
  private BottomsheetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomsheetSettingsCLytCache,
      @NonNull ConstraintLayout bottomsheetSettingsCLytDarkMode,
      @NonNull ConstraintLayout bottomsheetSettingsCLytFontSize,
      @NonNull ConstraintLayout bottomsheetSettingsCLytNotif,
      @NonNull ConstraintLayout bottomsheetSettingsCLytSms,
      @NonNull ComposeView bottomsheetSettingsComposeView,
      @NonNull MaterialButton bottomsheetSettingsMBtnCancel,
      @NonNull MaterialButton bottomsheetSettingsMBtnOk,
      @NonNull SwitchCompat bottomsheetSettingsSwitchCache,
      @NonNull SwitchCompat bottomsheetSettingsSwitchDarkMode,
      @NonNull SwitchCompat bottomsheetSettingsSwitchNotif,
      @NonNull SwitchCompat bottomsheetSettingsSwitchSms,
      @NonNull TextView bottomsheetSettingsTxtCacheDetail,
      @NonNull TextView bottomsheetSettingsTxtCacheDetail2,
      @NonNull TextView bottomsheetSettingsTxtCaching,
      @NonNull TextView bottomsheetSettingsTxtDarkMode,
      @NonNull TextView bottomsheetSettingsTxtDarkModeDetail,
      @NonNull TextView bottomsheetSettingsTxtFontSize,
      @NonNull TextView bottomsheetSettingsTxtNotifDetail,
      @NonNull TextView bottomsheetSettingsTxtNotification,
      @NonNull TextView bottomsheetSettingsTxtSms,
      @NonNull TextView bottomsheetSettingsTxtSmsDetail,
      @NonNull TextView bottomsheetSettingsTxtTitle, @NonNull AppCompatImageView cacheIcon,
      @NonNull AppCompatImageView darkModeIcon, @NonNull AppCompatImageView fontSizeIcon,
      @NonNull CardView indicator, @NonNull AppCompatImageView notifIcon,
      @NonNull AppCompatImageView smsIcon) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.bottomsheetSettingsCLytCache = bottomsheetSettingsCLytCache;
    this.bottomsheetSettingsCLytDarkMode = bottomsheetSettingsCLytDarkMode;
    this.bottomsheetSettingsCLytFontSize = bottomsheetSettingsCLytFontSize;
    this.bottomsheetSettingsCLytNotif = bottomsheetSettingsCLytNotif;
    this.bottomsheetSettingsCLytSms = bottomsheetSettingsCLytSms;
    this.bottomsheetSettingsComposeView = bottomsheetSettingsComposeView;
    this.bottomsheetSettingsMBtnCancel = bottomsheetSettingsMBtnCancel;
    this.bottomsheetSettingsMBtnOk = bottomsheetSettingsMBtnOk;
    this.bottomsheetSettingsSwitchCache = bottomsheetSettingsSwitchCache;
    this.bottomsheetSettingsSwitchDarkMode = bottomsheetSettingsSwitchDarkMode;
    this.bottomsheetSettingsSwitchNotif = bottomsheetSettingsSwitchNotif;
    this.bottomsheetSettingsSwitchSms = bottomsheetSettingsSwitchSms;
    this.bottomsheetSettingsTxtCacheDetail = bottomsheetSettingsTxtCacheDetail;
    this.bottomsheetSettingsTxtCacheDetail2 = bottomsheetSettingsTxtCacheDetail2;
    this.bottomsheetSettingsTxtCaching = bottomsheetSettingsTxtCaching;
    this.bottomsheetSettingsTxtDarkMode = bottomsheetSettingsTxtDarkMode;
    this.bottomsheetSettingsTxtDarkModeDetail = bottomsheetSettingsTxtDarkModeDetail;
    this.bottomsheetSettingsTxtFontSize = bottomsheetSettingsTxtFontSize;
    this.bottomsheetSettingsTxtNotifDetail = bottomsheetSettingsTxtNotifDetail;
    this.bottomsheetSettingsTxtNotification = bottomsheetSettingsTxtNotification;
    this.bottomsheetSettingsTxtSms = bottomsheetSettingsTxtSms;
    this.bottomsheetSettingsTxtSmsDetail = bottomsheetSettingsTxtSmsDetail;
    this.bottomsheetSettingsTxtTitle = bottomsheetSettingsTxtTitle;
    this.cacheIcon = cacheIcon;
    this.darkModeIcon = darkModeIcon;
    this.fontSizeIcon = fontSizeIcon;
    this.indicator = indicator;
    this.notifIcon = notifIcon;
    this.smsIcon = smsIcon;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view a caller passes on to a
   * dialog or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, LayoutInflater drops the root element's layout_ attributes,
   * so the root gets LayoutParams only when it is later added to a container.
   */
  @NonNull
  public static BottomsheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root receive LayoutParams built for that parent's type; whether the
   * root is attached is decided separately by attachToParent.
   */
  @NonNull
  public static BottomsheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottomsheet_settings, parent, false);
    if (attachToParent) {
      // Runs before bind, so attachToParent set to true with a null parent throws a
      // NullPointerException here. The view stays added even if bind then fails on a missing id.
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and roots supplied from elsewhere go through
    // the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static BottomsheetSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the constructor's parameter order. If both bottomsheetSettings_composeView
    // and smsIcon are missing, id holds the composeView id when the block is left, so the message
    // names that one.
    missingId: {
      id = R.id.bottomsheetSettings_cLyt_cache;
      // findChildViewById returns null for an absent id, and the check below turns that into a
      // break. The typed assignment casts the view it finds, so a view of another class under this
      // id throws a ClassCastException instead of the missing-view error.
      ConstraintLayout bottomsheetSettingsCLytCache = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsCLytCache == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_cLyt_darkMode;
      ConstraintLayout bottomsheetSettingsCLytDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsCLytDarkMode == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_cLyt_fontSize;
      ConstraintLayout bottomsheetSettingsCLytFontSize = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsCLytFontSize == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_cLyt_notif;
      ConstraintLayout bottomsheetSettingsCLytNotif = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsCLytNotif == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_cLyt_sms;
      ConstraintLayout bottomsheetSettingsCLytSms = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsCLytSms == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_composeView;
      ComposeView bottomsheetSettingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsComposeView == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_mBtn_cancel;
      MaterialButton bottomsheetSettingsMBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsMBtnCancel == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_mBtn_ok;
      MaterialButton bottomsheetSettingsMBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsMBtnOk == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_switch_cache;
      SwitchCompat bottomsheetSettingsSwitchCache = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsSwitchCache == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_switch_darkMode;
      SwitchCompat bottomsheetSettingsSwitchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsSwitchDarkMode == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_switch_notif;
      SwitchCompat bottomsheetSettingsSwitchNotif = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsSwitchNotif == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_switch_sms;
      SwitchCompat bottomsheetSettingsSwitchSms = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsSwitchSms == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_cacheDetail;
      TextView bottomsheetSettingsTxtCacheDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtCacheDetail == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_cacheDetail2;
      TextView bottomsheetSettingsTxtCacheDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtCacheDetail2 == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_caching;
      TextView bottomsheetSettingsTxtCaching = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtCaching == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_darkMode;
      TextView bottomsheetSettingsTxtDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtDarkMode == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_darkModeDetail;
      TextView bottomsheetSettingsTxtDarkModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtDarkModeDetail == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_fontSize;
      TextView bottomsheetSettingsTxtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtFontSize == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_notifDetail;
      TextView bottomsheetSettingsTxtNotifDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtNotifDetail == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_notification;
      TextView bottomsheetSettingsTxtNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtNotification == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_sms;
      TextView bottomsheetSettingsTxtSms = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtSms == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_smsDetail;
      TextView bottomsheetSettingsTxtSmsDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtSmsDetail == null) {
        break missingId;
      }

      id = R.id.bottomsheetSettings_txt_title;
      TextView bottomsheetSettingsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSettingsTxtTitle == null) {
        break missingId;
      }

      // The icon ids carry no bottomsheetSettings_ prefix, so their field names equal the ids
      // unchanged; they are looked up after all the prefixed ids.
      id = R.id.cacheIcon;
      AppCompatImageView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      id = R.id.darkModeIcon;
      AppCompatImageView darkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (darkModeIcon == null) {
        break missingId;
      }

      id = R.id.fontSizeIcon;
      AppCompatImageView fontSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIcon == null) {
        break missingId;
      }

      // indicator is looked up as a CardView; a view of another class under this id throws a
      // ClassCastException at this assignment.
      id = R.id.indicator;
      CardView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      AppCompatImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      AppCompatImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; casting rootView to ConstraintLayout throws a
      // ClassCastException if the layout root is some other view, which no id check above detects.
      return new BottomsheetSettingsBinding((ConstraintLayout) rootView,
          bottomsheetSettingsCLytCache, bottomsheetSettingsCLytDarkMode,
          bottomsheetSettingsCLytFontSize, bottomsheetSettingsCLytNotif,
          bottomsheetSettingsCLytSms, bottomsheetSettingsComposeView,
          bottomsheetSettingsMBtnCancel, bottomsheetSettingsMBtnOk, bottomsheetSettingsSwitchCache,
          bottomsheetSettingsSwitchDarkMode, bottomsheetSettingsSwitchNotif,
          bottomsheetSettingsSwitchSms, bottomsheetSettingsTxtCacheDetail,
          bottomsheetSettingsTxtCacheDetail2, bottomsheetSettingsTxtCaching,
          bottomsheetSettingsTxtDarkMode, bottomsheetSettingsTxtDarkModeDetail,
          bottomsheetSettingsTxtFontSize, bottomsheetSettingsTxtNotifDetail,
          bottomsheetSettingsTxtNotification, bottomsheetSettingsTxtSms,
          bottomsheetSettingsTxtSmsDetail, bottomsheetSettingsTxtTitle, cacheIcon, darkModeIcon,
          fontSizeIcon, indicator, notifIcon, smsIcon);
    }
    // id holds the resource id of the failed lookup, and getResourceName gives its full
    // package:type/entry form. For example, if the OK button is gone, the name ends in
    // id/bottomsheetSettings_mBtn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers do not have to catch it; a layout change that drops or renames any of
    // these ids shows up as a crash at the first bind rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
