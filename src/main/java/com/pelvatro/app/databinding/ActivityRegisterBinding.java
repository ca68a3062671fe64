/*
 * Binds the activity_register layout, rooted at a LinearLayout, to nine typed fields: a card, a
 * CountryCodePicker, phone and reagent EditTexts, an inner LinearLayout, a button and three text
 * views. Inflating goes through bind, which looks up each id in turn and stops at the first one
 * that is absent, throwing with its resource name. Only a full set reaches the private
 * constructor, and the fields are final once bound.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.pelvatro.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardReagent;

  @NonNull
  public final TextView haveReagent;

  /**
   * Third-party country picker from com.hbb20, held as a plain reference; nothing here links it to
   * registerEdtPhone.
   */
  @NonNull
  public final CountryCodePicker registerCcp;

  @NonNull
  public final EditText registerEdtPhone;

  @NonNull
  public final EditText registerEdtReagent;

  /**
   * registerLyt is a LinearLayout inside the root, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final LinearLayout registerLyt;

  @NonNull
  public final MaterialButton registerMBtnNext;

  @NonNull
  public final TextView registerTxtErrors;

  @NonNull
  public final TextView registerTxtRules;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardReagent,
      @NonNull TextView haveReagent, @NonNull CountryCodePicker registerCcp,
      @NonNull EditText registerEdtPhone, @NonNull EditText registerEdtReagent,
      @NonNull LinearLayout registerLyt, @NonNull MaterialButton registerMBtnNext,
      @NonNull TextView registerTxtErrors, @NonNull TextView registerTxtRules) {
    this.rootView = rootView;
    this.cardReagent = cardReagent;
    this.haveReagent = haveReagent;
    this.registerCcp = registerCcp;
    this.registerEdtPhone = registerEdtPhone;
    this.registerEdtReagent = registerEdtReagent;
    this.registerLyt = registerLyt;
    this.registerMBtnNext = registerMBtnNext;
    this.registerTxtErrors = registerTxtErrors;
    this.registerTxtRules = registerTxtRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied until it is added to a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false); attaching happens in the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all nine fields set or throws; null is never returned.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, control skips the return and resumes at the resource name lookup, with id naming
    // the view that was null.
    missingId: {
      id = R.id.cardReagent;
      CardView cardReagent = ViewBindings.findChildViewById(rootView, id);
      if (cardReagent == null) {
        break missingId;
      }

      id = R.id.haveReagent;
      TextView haveReagent = ViewBindings.findChildViewById(rootView, id);
      if (haveReagent == null) {
        break missingId;
      }

      id = R.id.register_ccp;
      CountryCodePicker registerCcp = ViewBindings.findChildViewById(rootView, id);
      if (registerCcp == null) {
        break missingId;
      }

      id = R.id.register_edt_phone;
      EditText registerEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerEdtPhone == null) {
        break missingId;
      }

      id = R.id.register_edt_reagent;
      EditText registerEdtReagent = ViewBindings.findChildViewById(rootView, id);
      if (registerEdtReagent == null) {
        break missingId;
      }

      id = R.id.register_lyt;
      LinearLayout registerLyt = ViewBindings.findChildViewById(rootView, id);
      if (registerLyt == null) {
        break missingId;
      }

      id = R.id.register_mBtn_next;
      MaterialButton registerMBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (registerMBtnNext == null) {
        break missingId;
      }

      id = R.id.register_txt_errors;
      TextView registerTxtErrors = ViewBindings.findChildViewById(rootView, id);
      if (registerTxtErrors == null) {
        break missingId;
      }

      id = R.id.register_txt_rules;
      TextView registerTxtRules = ViewBindings.findChildViewById(rootView, id);
      if (registerTxtRules == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is of another type, even
      // after all nine views matched.
      return new ActivityRegisterBinding((LinearLayout) rootView, cardReagent, haveReagent,
          registerCcp, registerEdtPhone, registerEdtReagent, registerLyt, registerMBtnNext,
          registerTxtErrors, registerTxtRules);
    }
    // Converts the id to a name like "com.pelvatro.app:id/register_ccp", so the failure shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
