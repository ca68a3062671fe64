/*
 * Wraps a two-button message dialog that is built, but not shown, when the object is constructed.
 * Callers chain setTitle, setMessage, the button texts and the listeners, then call show. Each
 * button runs its own listener if one is set and otherwise just dismisses. With a listener set,
 * the dialog stays open until the caller dismisses it.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class GenericDialog {
    private OnClickOkButton onClickOkButton;
    private OnClickCancelButton onClickCancelButton;
    private final TextView txtMessage;
    private final TextView txtTitle;
    private final MaterialButton btnOk;
    private final MaterialButton btnCancel;
    private AlertDialog dialog;

    /**
     * Builds a dialog with cancelling turned off, so a back press or a touch outside does not
     * close it and only the buttons or dismiss do.
     */
    public GenericDialog(Context mContext) {
        this(mContext, false);
    }

    /**
     * isCancelable goes straight to the builder, and the views and click handlers are bound here,
     * so the setters below take effect as soon as the object exists.
     */
    public GenericDialog(Context mContext, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TranslucentDialog);

        builder.setCancelable(isCancelable);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ok_cancel_button, null, false);

        builder.setView(view);

        if (dialog == null)
            dialog = builder.create();

        btnOk = view.findViewById(R.id.dialogOkCancel_mBtn_ok);
        btnCancel = view.findViewById(R.id.dialogOkCancel_mBtn_cancel);
        txtTitle = view.findViewById(R.id.dialogOkCancel_txt_title);
        txtMessage = view.findViewById(R.id.dialogOkCancel_txt_message);

        // The listener fields are read at click time, so they can be set before or after show.
        btnOk.setOnClickListener(v -> {
            if (onClickOkButton != null)
                onClickOkButton.onClick();
            else
                dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if (onClickCancelButton != null)
                onClickCancelButton.onClick();
            else
                dialog.dismiss();
        });
    }

    /**
     * Each setter returns this, so a caller can chain title, message, texts and listeners before
     * the final show.
     */
    public GenericDialog setMessage(String message) {
        if (dialog != null)
            txtMessage.setText(message);
        return this;
    }

    public GenericDialog setTitle(String title) {
        if (dialog != null)
            txtTitle.setText(title);
        return this;
    }

    public GenericDialog setPrimaryButtonText(String text) {
        if (dialog != null)
            btnOk.setText(text);
        return this;
    }

    public GenericDialog setSecondaryButtonText(String text) {
        if (dialog != null)
            btnCancel.setText(text);
        return this;
    }


    public GenericDialog setOnClickOkButton(OnClickOkButton onClickOkButton) {
        this.onClickOkButton = onClickOkButton;
        return this;
    }


    public GenericDialog setOnClickCancelButton(OnClickCancelButton onClickCancelButton) {
        this.onClickCancelButton = onClickCancelButton;
        return this;
    }


    public GenericDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    /**
     * Shows the same dialog instance built in the constructor, so calling it again after dismiss
     * brings back the same texts and listeners.
     */
    public GenericDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }


    public interface OnClickOkButton {
        void onClick();

    }

    public interface OnClickCancelButton {
        void onClick();

    }

}
