/*
 * Binds R.layout.dialog_update to public final fields: a CardView root holding title and message
 * text, five MaterialButtons, a LinearLayout and a NestedScrollView. inflate builds the tree and
 * passes it to bind, which resolves the nine children one by one in the fixed order of the fields.
 * It then builds the binding through the private constructor. Nothing here sets text or listeners;
 * callers do that on the returned fields after bind succeeds.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class DialogUpdateBinding implements ViewBinding {
    /**
     * Unlike the other fields, the CardView root is private and exposed only through getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton dialogUpdateMBtnCafe;

    @NonNull
    public final MaterialButton dialogUpdateMBtnCancel;

    @NonNull
    public final MaterialButton dialogUpdateMBtnDirect;

    @NonNull
    public final MaterialButton dialogUpdateMBtnGoogleplay;

    @NonNull
    public final MaterialButton dialogUpdateMBtnMyket;

    @NonNull
    public final TextView dialogUpdateTxtMessage;

    @NonNull
    public final TextView dialogUpdateTxtTitle;

    @NonNull
    public final LinearLayout lytButtons;

    @NonNull
    public final NestedScrollView scrollView;

    private DialogUpdateBinding(
            @NonNull CardView rootView, @NonNull MaterialButton dialogUpdateMBtnCafe,
            @NonNull MaterialButton dialogUpdateMBtnCancel,
            @NonNull MaterialButton dialogUpdateMBtnDirect,
            @NonNull MaterialButton dialogUpdateMBtnGoogleplay,
            @NonNull MaterialButton dialogUpdateMBtnMyket,
            @NonNull TextView dialogUpdateTxtMessage, @NonNull TextView dialogUpdateTxtTitle,
            @NonNull LinearLayout lytButtons, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.dialogUpdateMBtnCafe = dialogUpdateMBtnCafe;
        this.dialogUpdateMBtnCancel = dialogUpdateMBtnCancel;
        this.dialogUpdateMBtnDirect = dialogUpdateMBtnDirect;
        this.dialogUpdateMBtnGoogleplay = dialogUpdateMBtnGoogleplay;
        this.dialogUpdateMBtnMyket = dialogUpdateMBtnMyket;
        this.dialogUpdateTxtMessage = dialogUpdateTxtMessage;
        this.dialogUpdateTxtTitle = dialogUpdateTxtTitle;
        this.lytButtons = lytButtons;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to generate layout params against, so the root's
     * layout attributes from the XML are not turned into params.
     */
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for it, while attaching
        // false here keeps addView the only place the root joins the parent. A null parent with
        // attachToParent true fails at that addView.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id after the break.
        int id;
        // The nine lookups share one exit: a failure at any step breaks out with id holding that
        // step's resource id. For instance, a layout lacking both the googleplay and myket buttons
        // reports only R.id.dialogUpdate_mBtn_googleplay.
        missingId: {
            id = R.id.dialogUpdate_mBtn_cafe;
            MaterialButton dialogUpdateMBtnCafe = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateMBtnCafe == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_mBtn_cancel;
            MaterialButton dialogUpdateMBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateMBtnCancel == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_mBtn_direct;
            MaterialButton dialogUpdateMBtnDirect = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateMBtnDirect == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_mBtn_googleplay;
            MaterialButton dialogUpdateMBtnGoogleplay = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateMBtnGoogleplay == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_mBtn_myket;
            MaterialButton dialogUpdateMBtnMyket = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateMBtnMyket == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_txt_message;
            TextView dialogUpdateTxtMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateTxtMessage == null) {
                break missingId;
            }

            id = R.id.dialogUpdate_txt_title;
            TextView dialogUpdateTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpdateTxtTitle == null) {
                break missingId;
            }

            // lytButtons and scrollView are looked up after the seven dialogUpdate views, so they
            // are checked only once all seven are present.
            id = R.id.lytButtons;
            LinearLayout lytButtons = ViewBindings.findChildViewById(rootView, id);
            if (lytButtons == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after all nine children are found, so a
            // differently typed root throws ClassCastException at this point.
            return new DialogUpdateBinding((CardView) rootView, dialogUpdateMBtnCafe,
                    dialogUpdateMBtnCancel, dialogUpdateMBtnDirect, dialogUpdateMBtnGoogleplay,
                    dialogUpdateMBtnMyket, dialogUpdateTxtMessage, dialogUpdateTxtTitle, lytButtons,
                    scrollView);
        }
        // getResourceName turns the integer id into a package-qualified name, giving a readable
        // message instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
