/*
 * Shows a loading dialog, inflated through a generated view binding, as soon as it is constructed,
 * with cancelability chosen by the caller. dismissLoader hides it and showLoader shows it again,
 * both acting on the same alert, so one instance can be reused across several waits.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.DialogSimpleLoadingBinding;

public class SimpleLoadingDialog {
    private final DialogSimpleLoadingBinding binding;
    private AlertDialog dialog;

    public SimpleLoadingDialog(Context context, boolean cancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(cancelable);

        binding = DialogSimpleLoadingBinding.inflate(LayoutInflater.from(context), null, false);
        builder.setView(binding.getRoot());

        if (dialog == null)
            dialog = builder.create();

        dialog.show();
    }

    public void dismissLoader() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void showLoader() {
        if (dialog != null)
            dialog.show();
    }


}
