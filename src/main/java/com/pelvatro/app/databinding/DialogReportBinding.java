/*
 * Wraps the R.layout.dialog_report view tree in final fields: a ScrollView root holding a message
 * EditText and a send MaterialButton. The inflate overloads build the tree and hand it to bind,
 * which looks up each required child in order and builds the binding through the private
 * constructor. Callers then read the public fields and getRoot instead of searching the tree
 * themselves.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogReportBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText dialogReportEdtReportMessage;

    @NonNull
    public final MaterialButton dialogReportMBtnSend;

    private DialogReportBinding(
            @NonNull ScrollView rootView, @NonNull EditText dialogReportEdtReportMessage, @NonNull MaterialButton dialogReportMBtnSend) {
        this.rootView = rootView;
        this.dialogReportEdtReportMessage = dialogReportEdtReportMessage;
        this.dialogReportMBtnSend = dialogReportMBtnSend;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build root layout params that fit it.
        // Attaching is left to the separate addView step, and attachToParent true with a null
        // parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id after the break.
        int id;
        // Lookups run in field order and stop at the first absent view, so the exception names
        // only that view even if later ones are missing too.
        missingId: {
            id = R.id.dialogReport_edt_reportMessage;
            EditText dialogReportEdtReportMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogReportEdtReportMessage == null) {
                break missingId;
            }

            id = R.id.dialogReport_mBtn_send;
            MaterialButton dialogReportMBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (dialogReportMBtnSend == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ScrollView throws ClassCastException here.
            return new DialogReportBinding((ScrollView) rootView, dialogReportEdtReportMessage,
                    dialogReportMBtnSend);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
