/*
 * Two-button exit confirmation that works like the delete confirmation but inflates its own
 * layout. The constructor builds a platform AlertDialog from that layout, shows it at once and
 * wires both buttons. The click handlers read the listener fields when clicked, so listeners set
 * afterwards through the chained setters apply. A button without a listener only dismisses the
 * dialog. A button with a listener leaves dismissal to that listener. The same dialog instance can
 * be hidden and shown again.
 */
package com.pelvatro.app.features.feature_shop.presentation.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class ConfirmExitDialog {

    private final TextView txtTitle;
    private AlertDialog dialog;
    private OnClickCancelButtonEvent onClickCancelButtonEvent;
    private OnClickButtonEvent onClickButtonEvent;

    public ConfirmExitDialog(Context context) {
        // Because the dialog is cancelable, the user can close it without either listener running.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_exit, null, false);
        builder.setView(view);
        if (dialog == null)
            dialog = builder.create();
        // The dialog is already visible when the constructor returns.
        dialog.show();
        txtTitle = view.findViewById(R.id.txtTitle);
        // The buttons stay local variables; after construction only their click handlers refer to
        // them.
        MaterialButton btnCancel = view.findViewById(R.id.mBtnCancel);
        MaterialButton btnOk = view.findViewById(R.id.mBtnOk);
        btnCancel.setOnClickListener(view1 -> {
            if (onClickCancelButtonEvent != null) {
                onClickCancelButtonEvent.onClick();
            } else {
                dismiss();
            }
        });
        // With a listener set, OK does not dismiss the dialog by itself.
        btnOk.setOnClickListener(v -> {
            if (onClickButtonEvent != null) {
                onClickButtonEvent.onClick();
            } else {
                dismiss();
            }
        });
    }

    public ConfirmExitDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    public ConfirmExitDialog setOnClickCancelButtonEvent(OnClickCancelButtonEvent onClickButtonEvent) {
        this.onClickCancelButtonEvent = onClickButtonEvent;
        return this;
    }

    /**
     * The title can be changed while the dialog is showing, because the dialog is created before
     * this can be called.
     */
    public ConfirmExitDialog setTitle(String title) {
        if (dialog != null)
            txtTitle.setText(title);
        return this;
    }

    /**
     * Hides the dialog but keeps it, so show() can reopen it.
     */
    public ConfirmExitDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public ConfirmExitDialog show() {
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
