/*
 * Wraps an alert that shows a loading layout and that back press and outside touches cannot
 * cancel. The constructor only builds it, and callers pair show() and dismiss() around the work
 * being waited on. Since the user cannot close it, only dismiss() ends it.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvatro.app.R;

public class RegLoadingDialog {


    private static RegLoadingDialog loadingDialog;
    private AlertDialog dialog;


    public RegLoadingDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(false);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();



    }


    public RegLoadingDialog dismiss() {
        if (null != dialog)
            dialog.dismiss();
        return this;
    }

    public RegLoadingDialog show() {
        if (dialog != null)
            dialog.show();

        return this;
    }

}
