/*
 * Builds a dialog with a title and cancel and OK buttons, and shows it as soon as it is
 * constructed. Each button runs its registered callback when present and otherwise dismisses the
 * dialog, so a caller that sets a callback takes over closing it. The setters return this for
 * chaining.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class ConfirmReadDialog {

    private final TextView txtTitle;
    private final MaterialButton btnCancel, btnOk;

    private AlertDialog dialog;
    private final Context context;

    private OnClickButtonEvent onClickButtonEvent;
    private OnClickCancelButtonEvent onClickCancelButtonEvent;

    public ConfirmReadDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_read, null, false);
        builder.setView(view);
        // Always true inside the constructor, so each instance owns a fresh dialog.
        if (dialog == null)
            dialog = builder.create();
        dialog.show();

        txtTitle = view.findViewById(R.id.txtTitle);
        btnCancel = view.findViewById(R.id.mBtnCancel);
        btnOk = view.findViewById(R.id.mBtnOk);



        // The listeners read the callback fields at click time, so callbacks set after
        // construction still take effect.
        btnCancel.setOnClickListener(v -> {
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



    public ConfirmReadDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    public ConfirmReadDialog setOnClickCancelButtonEvent(OnClickCancelButtonEvent onClickCancelButtonEvent) {
        this.onClickCancelButtonEvent = onClickCancelButtonEvent;
        return this;
    }

    public ConfirmReadDialog setTitle(String title) {

        // The dialog is always set once construction finishes, so the title is written even while
        // the dialog is hidden.
        if (dialog != null) {
            txtTitle.setText(title);
        }
        return this;
    }



    public ConfirmReadDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    /**
     * Shows the same dialog again after a dismiss, keeping its title and callbacks.
     */
    public ConfirmReadDialog show() {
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
