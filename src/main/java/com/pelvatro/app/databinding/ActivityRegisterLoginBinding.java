/*
 * Keeps direct references to the views of the activity_register_login layout: a LinearLayout root
 * and thirteen children in login_ and register_ groups, plus a radio group with two radio buttons.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves each child
 * id in a fixed order and calls the private constructor only when all thirteen are found. The
 * first id that is absent ends the process with a NullPointerException naming it, and a root that
 * is not a LinearLayout fails at the final cast.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ActivityRegisterLoginBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as a LinearLayout; getRoot returns this same object, which is
     * what a caller attaches or displays, while the public fields are only its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText loginEdtPassword;

    @NonNull
    public final EditText loginEdtPhone;

    @NonNull
    public final LinearLayout loginLyt;

    @NonNull
    public final MaterialButton loginMBtnEnter;

    @NonNull
    public final TextView loginTxtForgetPassword;

    @NonNull
    public final EditText registerEdtPassword;

    @NonNull
    public final EditText registerEdtPhone;

    @NonNull
    public final RadioButton registerLoginRadioBSgnIn;

    @NonNull
    public final RadioButton registerLoginRadioBSgnUp;

    @NonNull
    public final RadioGroup registerLoginRadioG;

    @NonNull
    public final LinearLayout registerLyt;

    @NonNull
    public final MaterialButton registerMBtnNext;

    @NonNull
    public final TextView registerTxtRules;

    /**
     * Private, so instances come only from bind, which means every field holds a view that was
     * actually found under rootView and none is null.
     */
    private ActivityRegisterLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText loginEdtPassword,
            @NonNull EditText loginEdtPhone, @NonNull LinearLayout loginLyt,
            @NonNull MaterialButton loginMBtnEnter, @NonNull TextView loginTxtForgetPassword,
            @NonNull EditText registerEdtPassword, @NonNull EditText registerEdtPhone,
            @NonNull RadioButton registerLoginRadioBSgnIn, @NonNull RadioButton registerLoginRadioBSgnUp,
            @NonNull RadioGroup registerLoginRadioG, @NonNull LinearLayout registerLyt,
            @NonNull MaterialButton registerMBtnNext, @NonNull TextView registerTxtRules) {
        this.rootView = rootView;
        this.loginEdtPassword = loginEdtPassword;
        this.loginEdtPhone = loginEdtPhone;
        this.loginLyt = loginLyt;
        this.loginMBtnEnter = loginMBtnEnter;
        this.loginTxtForgetPassword = loginTxtForgetPassword;
        this.registerEdtPassword = registerEdtPassword;
        this.registerEdtPhone = registerEdtPhone;
        this.registerLoginRadioBSgnIn = registerLoginRadioBSgnIn;
        this.registerLoginRadioBSgnUp = registerLoginRadioBSgnUp;
        this.registerLoginRadioG = registerLoginRadioG;
        this.registerLyt = registerLyt;
        this.registerMBtnNext = registerMBtnNext;
        this.registerTxtRules = registerTxtRules;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is left unattached; the caller must add it to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent. A non-null parent still supplies layout params. Attaching by
        // hand below keeps root pointing at the inflated view, which bind needs.
        View root = inflater.inflate(R.layout.activity_register_login, parent, false);
        // attachToParent true requires a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws while the view is already a child
        // of parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. Lookups run from login_edt_password through
     * register_txt_rules and stop at the first miss, so if several views are absent only the
     * earliest in this order is reported.
     */
    @NonNull
    public static ActivityRegisterLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.login_edt_password;
            EditText loginEdtPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginEdtPassword == null) {
                break missingId;
            }

            id = R.id.login_edt_phone;
            EditText loginEdtPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginEdtPhone == null) {
                break missingId;
            }

            id = R.id.login_lyt;
            LinearLayout loginLyt = ViewBindings.findChildViewById(rootView, id);
            if (loginLyt == null) {
                break missingId;
            }

            id = R.id.login_mBtn_enter;
            MaterialButton loginMBtnEnter = ViewBindings.findChildViewById(rootView, id);
            if (loginMBtnEnter == null) {
                break missingId;
            }

            id = R.id.login_txt_forgetPassword;
            TextView loginTxtForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginTxtForgetPassword == null) {
                break missingId;
            }

            id = R.id.register_edt_password;
            EditText registerEdtPassword = ViewBindings.findChildViewById(rootView, id);
            if (registerEdtPassword == null) {
                break missingId;
            }

            id = R.id.register_edt_phone;
            EditText registerEdtPhone = ViewBindings.findChildViewById(rootView, id);
            if (registerEdtPhone == null) {
                break missingId;
            }

            id = R.id.registerLogin_radioB_sgnIn;
            RadioButton registerLoginRadioBSgnIn = ViewBindings.findChildViewById(rootView, id);
            if (registerLoginRadioBSgnIn == null) {
                break missingId;
            }

            id = R.id.registerLogin_radioB_sgnUp;
            RadioButton registerLoginRadioBSgnUp = ViewBindings.findChildViewById(rootView, id);
            if (registerLoginRadioBSgnUp == null) {
                break missingId;
            }

            id = R.id.registerLogin_radioG;
            RadioGroup registerLoginRadioG = ViewBindings.findChildViewById(rootView, id);
            if (registerLoginRadioG == null) {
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

            id = R.id.register_txt_rules;
            TextView registerTxtRules = ViewBindings.findChildViewById(rootView, id);
            if (registerTxtRules == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a missing child is reported before
            // a wrong root type, which throws ClassCastException here.
            return new ActivityRegisterLoginBinding((LinearLayout) rootView, loginEdtPassword,
                    loginEdtPhone, loginLyt, loginMBtnEnter, loginTxtForgetPassword,
                    registerEdtPassword, registerEdtPhone, registerLoginRadioBSgnIn,
                    registerLoginRadioBSgnUp, registerLoginRadioG, registerLyt, registerMBtnNext,
                    registerTxtRules);
        }
        // id still holds the lookup that failed. If only register_edt_phone is absent, the message
        // ends with its full resource name, such as com.pelvatro.app:id/register_edt_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
