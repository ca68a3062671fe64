/*
 * Builds and immediately shows a confirmation dialog with a number, the drawable of a chosen
 * country flag, and edit and OK buttons. Each button runs its registered callback if one is set
 * and otherwise just dismisses the dialog. When a callback is in place, closing the dialog is left
 * to the caller.
 */
package Dialog;

import Helpers.TextHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.andrognito.kerningview.KerningTextView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class ConfirmDialog {

    private final KerningTextView txtNumber;
    private final MaterialButton btnEdit, btnOk;
    private final AppCompatImageView imgFlag;
    private AlertDialog dialog;
    private final Context context;

    private OnClickButtonEvent onClickButtonEvent;
    private OnClickCancelButtonEvent onClickCancelButtonEvent;

    /**
     * The dialog is shown during construction, so callers set the number and callbacks on a dialog
     * that is already visible.
     */
    public ConfirmDialog(Context context, ImageView selectedFlag) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
        builder.setView(view);
        // The field is always null inside the constructor, so every ConfirmDialog creates its own
        // dialog.
        if (dialog == null)
            dialog = builder.create();
        dialog.show();

        txtNumber = view.findViewById(R.id.dialogConfirm_txt_num);
        btnEdit = view.findViewById(R.id.dialogConfirm_mBtn_edit);
        btnOk = view.findViewById(R.id.dialogConfirm_mBtn_ok);
        imgFlag = view.findViewById(R.id.dialogConfirm_aImg_flagCountry);

        // Reads the drawable from the given flag view once, at construction.
        imgFlag.setImageDrawable(selectedFlag.getDrawable());

        btnEdit.setOnClickListener(v -> {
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

    public void setNumber(String number){

        if (dialog != null) {
            // The number goes through TextHelper.toPersianNumber before it is shown.
            txtNumber.setText(TextHelper.toPersianNumber(number));
        }
    }

    /**
     * Callbacks may be set after construction, because the click listeners read these fields only
     * when a button is tapped.
     */
    public ConfirmDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    public ConfirmDialog setOnClickCancelButtonEvent(OnClickCancelButtonEvent onClickCancelButtonEvent) {
        this.onClickCancelButtonEvent = onClickCancelButtonEvent;
        return this;
    }

    public ConfirmDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    /**
     * Shows the same dialog again, for example after dismiss, keeping its text and callbacks.
     */
    public ConfirmDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return this;
    }

    public interface OnClickCancelButtonEvent {
        public void onClick();
    }

    public interface OnClickButtonEvent {
        public void onClick();
    }
}
