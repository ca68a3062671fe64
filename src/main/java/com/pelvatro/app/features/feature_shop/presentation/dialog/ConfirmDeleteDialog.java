/*
 * Two-button delete confirmation built on a platform AlertDialog with a custom layout. The
 * constructor inflates the layout, creates and at once shows the dialog, and wires both buttons.
 * The click handlers read the listener fields at click time, so listeners set later through the
 * chained setters still apply. Each button calls its listener when one is set and otherwise only
 * dismisses, so a listener that wants the dialog gone must call dismiss itself. show and dismiss
 * act on the same dialog instance and can be repeated.
 */
package com.pelvatro.app.features.feature_shop.presentation.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class ConfirmDeleteDialog {

    private final Context context;
    private final TextView txtTitle;
    private final MaterialButton btnCancel, btnOk;
    private AlertDialog dialog;
    private OnClickCancelButtonEvent onClickCancelButtonEvent;
    private OnClickButtonEvent onClickButtonEvent;

    public ConfirmDeleteDialog(Context context) {
        this.context = context;
        // Because the dialog is cancelable, the user can close it without either listener running.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_delete, null, false);
        builder.setView(view);
        if (dialog == null)
            dialog = builder.create();
        // The dialog is shown inside the constructor, so show() is needed only to reopen it after
        // a dismiss.
        dialog.show();
        txtTitle = view.findViewById(R.id.txtTitle);
        btnCancel = view.findViewById(R.id.mBtnCancel);
        btnOk = view.findViewById(R.id.mBtnOk);
        // Once a listener is set, clicking Cancel no longer dismisses the dialog; the listener
        // decides.
        btnCancel.setOnClickListener(view1 -> {
            if (onClickCancelButtonEvent != null) {
                onClickCancelButtonEvent.onClick();
            } else {
                dismiss();
            }
        });
        btnOk.setOnClickListener(v -> {
            if (onClickButtonEvent != null) {
                onClickButtonEvent.onClick();
            } else {
                dismiss();
            }
        });
    }

    public ConfirmDeleteDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    public ConfirmDeleteDialog setOnClickCancelButtonEvent(OnClickCancelButtonEvent onClickButtonEvent) {
        this.onClickCancelButtonEvent = onClickButtonEvent;
        return this;
    }

    /**
     * Replaces the text in the inflated view. The dialog already exists after construction, so the
     * check passes.
     */
    public ConfirmDeleteDialog setTitle(String title) {
        if (dialog != null)
            txtTitle.setText(title);
        return this;
    }

    /**
     * Hides the dialog without discarding it, so show() reopens it with the same title and
     * listeners.
     */
    public ConfirmDeleteDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public ConfirmDeleteDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return this;
    }

    public interface OnClickButtonEvent {
        void onClick();
    }

    public interface OnClickCancelButtonEvent {
        void onClick();
    }
}
