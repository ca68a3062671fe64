/*
 * Binds the drawer_switch layout, whose root is itself a SwitchCompat, so the binding holds that
 * single view under two names. bind performs no id lookup. It only checks for null and casts the
 * root, so either inflate overload or a direct bind call yields the same object.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class DrawerSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat drawerSwitch;

  private DrawerSwitchBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat drawerSwitch) {
    this.rootView = rootView;
    this.drawerSwitch = drawerSwitch;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSwitchBinding bind(@NonNull View rootView) {
    // An explicit check, since with no child lookup nothing else would fail early on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The switch field and the root are the same object; a root that is not a SwitchCompat fails
    // with a ClassCastException.
    SwitchCompat drawerSwitch = (SwitchCompat) rootView;

    return new DrawerSwitchBinding((SwitchCompat) rootView, drawerSwitch);
  }
}
