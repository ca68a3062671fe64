/*
 * Shows a dialog with a title, a detail text, an accept button and a close icon, bound through
 * view binding. All text is set once in the constructor, and the dialog is shown at once. Accept
 * runs the listener when one is set and otherwise dismisses; close always dismisses. enableLoading
 * and disableLoading swap the accept button with a spinner so a caller can show progress while
 * accept's work runs. getDialog hands the underlying AlertDialog to callers.
 */
package com.pelvatro.app.features.feature_shop.presentation.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.DialogReorderBinding;

public class ReorderDialog {

    private final Context context;
    private AlertDialog dialog;
    private OnClickButtonEvent onClickButtonEvent;
    private final DialogReorderBinding binding;

    public ReorderDialog(Context context, String title, String detail, String acceptText) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        binding = DialogReorderBinding.inflate(LayoutInflater.from(context), null, false);
        builder.setView(binding.getRoot());
        // The dialog is created and shown before the texts are filled in, and the texts are set on
        // the same bound views.
        if (dialog == null)
            dialog = builder.create();
        dialog.show();
        binding.txtTitle.setText(title);
        binding.txtDetail.setText(detail);
        binding.mBtnAccept.setText(acceptText);
        // When a listener is set, accept leaves dismissal to that listener.
        binding.mBtnAccept.setOnClickListener(view -> {
            if (onClickButtonEvent != null) onClickButtonEvent.onClick();
            else {
                dismiss();
            }
        });
        binding.aImgClose.setOnClickListener(v -> dismiss());
    }

    public ReorderDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    public ReorderDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public ReorderDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return this;
    }

    /**
     * INVISIBLE keeps the button's space, so the dialog does not change size while the spinner
     * shows.
     */
    public void enableLoading() {
        binding.spinkit.setVisibility(View.VISIBLE);
        binding.mBtnAccept.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the accept button and removes the spinner from the layout. It is safe to call even
     * if loading was never enabled.
     */
    public void disableLoading() {
        binding.spinkit.setVisibility(View.GONE);
        binding.mBtnAccept.setVisibility(View.VISIBLE);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public interface OnClickButtonEvent {
        void onClick();
    }
}
