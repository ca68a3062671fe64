/*
 * Each instance owns its own non-cancelable loading dialog, so several can exist at once, unlike
 * the shared LoadingDialog. The dialog is shown on construction unless showOnCreate is false, and
 * show and dismiss toggle that same dialog.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvatro.app.R;

public class MultiLoadingDialog {
    private AlertDialog dialog;

    /**
     * Returns the underlying AlertDialog, which the constructor always creates, so it is never
     * null once construction finishes.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Defaults showOnCreate to true, so the dialog appears at once.
     */
    public MultiLoadingDialog(Context mContext) {
        this(mContext, true);
    }

    public MultiLoadingDialog(Context mContext, boolean showOnCreate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TranslucentDialog);

        builder.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null, false);

        builder.setView(view);

        if (dialog == null)
            dialog = builder.create();

        if (showOnCreate)
            dialog.show();
    }

    public MultiLoadingDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public MultiLoadingDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

}
