package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvatro.app.R;

/**
 * One shared instance holds one AlertDialog. It is built with the context of the show call
 * and reused for later calls with the same context.
 */
public class CheckNetDialog {

    private static CheckNetDialog checkNetDialog;
    private AlertDialog dialog;
    private Context dialogContext;

    private CheckNetDialog() {
    }

    public static CheckNetDialog getDialog() {
        if (checkNetDialog == null)
            checkNetDialog = new CheckNetDialog();
        return checkNetDialog;
    }

    public CheckNetDialog showCheckNetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_net, null, false);
        builder.setView(view);
        if (dialog == null || dialogContext != context) {
            dialog = builder.create();
            dialogContext = context;
        }
        dialog.show();


        return this;
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    public CheckNetDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

}
