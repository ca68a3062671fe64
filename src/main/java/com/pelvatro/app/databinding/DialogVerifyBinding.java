/*
 * Binds R.layout.dialog_verify to public final fields: a LinearLayout root holding a code
 * EditText, an accept button, and title, content and resend text. inflate builds the tree and
 * hands it to bind, which finds the five children by id in field order. bind then either
 * constructs the binding through the private constructor or throws naming the first child absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText dialogVerifyEdtVerifyCode;

    @NonNull
    public final MaterialButton dialogVerifyMBtnAccept;

    @NonNull
    public final TextView dialogVerifyTxtContent;

    @NonNull
    public final TextView dialogVerifyTxtResend;

    @NonNull
    public final TextView dialogVerifyTxtTitle;

    private DialogVerifyBinding(
            @NonNull LinearLayout rootView, @NonNull EditText dialogVerifyEdtVerifyCode,
            @NonNull MaterialButton dialogVerifyMBtnAccept,
            @NonNull TextView dialogVerifyTxtContent, @NonNull TextView dialogVerifyTxtResend,
            @NonNull TextView dialogVerifyTxtTitle) {
        this.rootView = rootView;
        this.dialogVerifyEdtVerifyCode = dialogVerifyEdtVerifyCode;
        this.dialogVerifyMBtnAccept = dialogVerifyMBtnAccept;
        this.dialogVerifyTxtContent = dialogVerifyTxtContent;
        this.dialogVerifyTxtResend = dialogVerifyTxtResend;
        this.dialogVerifyTxtTitle = dialogVerifyTxtTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, the only combination that works without a parent, since
        // addView is then skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with the parent only supplying layout params. The addView below
        // attaches the root, and throws NullPointerException when attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id after the break.
        int id;
        // A successful pass returns from inside the block, so control reaches the code after it
        // only through a break, with id set to the view just found missing.
        missingId: {
            id = R.id.dialogVerify_edt_verifyCode;
            EditText dialogVerifyEdtVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerifyEdtVerifyCode == null) {
                break missingId;
            }

            id = R.id.dialogVerify_mBtn_accept;
            MaterialButton dialogVerifyMBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerifyMBtnAccept == null) {
                break missingId;
            }

            id = R.id.dialogVerify_txt_content;
            TextView dialogVerifyTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerifyTxtContent == null) {
                break missingId;
            }

            id = R.id.dialogVerify_txt_resend;
            TextView dialogVerifyTxtResend = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerifyTxtResend == null) {
                break missingId;
            }

            // For example, a layout whose title is absent passes the first four lookups and breaks
            // here with id at R.id.dialogVerify_txt_title.
            id = R.id.dialogVerify_txt_title;
            TextView dialogVerifyTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogVerifyTxtTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five lookups succeed, so a root of another
            // type throws ClassCastException here rather than earlier.
            return new DialogVerifyBinding((LinearLayout) rootView, dialogVerifyEdtVerifyCode,
                    dialogVerifyMBtnAccept, dialogVerifyTxtContent, dialogVerifyTxtResend,
                    dialogVerifyTxtTitle);
        }
        // Produces a name such as "com.pelvatro.app:id/dialogVerify_txt_resend" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
