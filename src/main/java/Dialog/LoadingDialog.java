/*
 * Keeps one shared, non-cancelable loading dialog. getDialog returns the lazily created instance,
 * showLoadingDialog puts up a fresh dialog on the given context, and dismiss closes the current
 * one.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvatro.app.R;

public class LoadingDialog {
    private static LoadingDialog loadingDialog;
    private AlertDialog dialog;

    private LoadingDialog() {
    }


    public static LoadingDialog getDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        return loadingDialog;
    }

    /**
     * Each call builds the dialog from the given context, closing any earlier one first.
     */
    public LoadingDialog showLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);

        builder.setView(view);

        // Closing a dialog that is still showing before reassigning the field keeps repeated show
        // calls from leaving several loading dialogs open.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = builder.create();

        dialog.show();


        return this;
    }

    /**
     * Does nothing when no dialog has been built yet.
     */
    public LoadingDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }


}
