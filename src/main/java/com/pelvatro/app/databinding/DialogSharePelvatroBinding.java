/*
 * Binds the R.layout.dialog_share_pelvatro tree to public fields: a CardView holding a button row
 * with close and share buttons, plus title and content text. inflate builds the tree and passes it
 * to bind. bind casts the root, then resolves the five children in a fixed order, and either
 * constructs the binding or throws naming the first one absent. The fields are final and set once
 * by the private constructor, so a binding keeps referring to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * Holds the views of R.layout.dialog_share_pelvatro. The root is a CardView and is exposed twice,
 * through getRoot() and as dialogShareCard.
 */
public final class DialogSharePelvatroBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView dialogShareCard;

    @NonNull
    public final LinearLayout dialogShareLytButtons;

    @NonNull
    public final MaterialButton dialogShareMBtnClose;

    @NonNull
    public final MaterialButton dialogShareMBtnShare;

    @NonNull
    public final TextView dialogShareTxtContent;

    @NonNull
    public final TextView dialogShareTxtTitle;

    private DialogSharePelvatroBinding(
            @NonNull CardView rootView, @NonNull CardView dialogShareCard,
            @NonNull LinearLayout dialogShareLytButtons,
            @NonNull MaterialButton dialogShareMBtnClose,
            @NonNull MaterialButton dialogShareMBtnShare, @NonNull TextView dialogShareTxtContent,
            @NonNull TextView dialogShareTxtTitle) {
        this.rootView = rootView;
        this.dialogShareCard = dialogShareCard;
        this.dialogShareLytButtons = dialogShareLytButtons;
        this.dialogShareMBtnClose = dialogShareMBtnClose;
        this.dialogShareMBtnShare = dialogShareMBtnShare;
        this.dialogShareTxtContent = dialogShareTxtContent;
        this.dialogShareTxtTitle = dialogShareTxtTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSharePelvatroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSharePelvatroBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the single addView below is the only attach. Passing
        // parent still lets the inflater derive the root's layout params from it.
        View root = inflater.inflate(R.layout.dialog_share_pelvatro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSharePelvatroBinding bind(@NonNull View rootView) {
        // The card is taken by casting the root rather than by lookup, since findChildViewById
        // searches only beneath the root and would never return it. A root that is not a CardView
        // throws ClassCastException before any lookup.
        CardView dialogShareCard = (CardView) rootView;

        // On a missing view, id holds its resource id after the break.
        int id;
        // For example, if the close button is absent the block breaks with id still set to
        // R.id.dialogShare_mBtn_close, and the share, content and title lookups never run.
        missingId: {
            id = R.id.dialogShare_lyt_buttons;
            LinearLayout dialogShareLytButtons = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareLytButtons == null) {
                break missingId;
            }

            id = R.id.dialogShare_mBtn_close;
            MaterialButton dialogShareMBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareMBtnClose == null) {
                break missingId;
            }

            id = R.id.dialogShare_mBtn_share;
            MaterialButton dialogShareMBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareMBtnShare == null) {
                break missingId;
            }

            id = R.id.dialogShare_txt_content;
            TextView dialogShareTxtContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareTxtContent == null) {
                break missingId;
            }

            id = R.id.dialogShare_txt_title;
            TextView dialogShareTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogShareTxtTitle == null) {
                break missingId;
            }

            return new DialogSharePelvatroBinding((CardView) rootView, dialogShareCard,
                    dialogShareLytButtons, dialogShareMBtnClose, dialogShareMBtnShare,
                    dialogShareTxtContent, dialogShareTxtTitle);
        }
        // Resolves to a package-qualified name such as "com.pelvatro.app:id/dialogShare_txt_title"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching this point means a required child was absent, because every successful path
        // returns inside the block; no binding is ever built with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
