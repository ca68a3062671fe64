/*
 * Shows a single shared phone-entry dialog and lets callers read, fill, clear or flag its phone
 * field. Callers take the shared instance from getDialog, call showForgetPasswordDialog, then use
 * the accessors. Before the first show, the accessors do nothing or return an empty string. The
 * accept button hands control to the registered listener, which then decides when to close the
 * dialog, or dismisses the dialog when no listener is set.
 */
package Dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

public class ForgetPasswordDialog {
    /**
     * Created lazily by getDialog, so the listener and the other fields carry over from one show
     * to the next.
     */
    private static ForgetPasswordDialog forgetPasswordDialog;
    /**
     * Null until the first showForgetPasswordDialog call, and every accessor checks it, so calls
     * made before any show have no effect.
     */
    private AlertDialog dialog;
    private EditText edtPhone;
    private OnClickDialogButton onClickDialogButton;

    private ForgetPasswordDialog() {
    }

    public static ForgetPasswordDialog getDialog() {
        if (forgetPasswordDialog == null)
            forgetPasswordDialog = new ForgetPasswordDialog();
        return forgetPasswordDialog;
    }

    /**
     * Each call builds a new AlertDialog from the current App activity.
     */
    public ForgetPasswordDialog showForgetPasswordDialog() {
        // Builds on the activity and inflater held by App, and each call replaces dialog and
        // edtPhone with the newly built ones.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.getApp().ACTIVITY, R.style.TranslucentDialog);

        builder.setCancelable(true);
        View view = App.getApp().INFLATER.inflate(R.layout.dialog_forget_password, null, false);

        builder.setView(view);

        dialog = builder.create();

        dialog.show();

        edtPhone = view.findViewById(R.id.dialogForgetPassword_edt_phone);

        MaterialButton mBtnAccept = view.findViewById(R.id.dialogForgetPassword_mBtn_accept);
        mBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read on each click, so setting it after showing still works, and
                // when one is set the dialog stays open until the caller dismisses it.
                if (onClickDialogButton != null)
                    onClickDialogButton.onClick();
                else
                    dialog.dismiss();

            }
        });


        return this;
    }

    public ForgetPasswordDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;

        return this;
    }

    public ForgetPasswordDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public void clearEditText() {
        if (dialog != null)
            edtPhone.setText("");
    }

    /**
     * Returns an empty string both before the first show and when the field is empty.
     */
    public String getEdtPhoneText() {
        if (dialog != null)
            return edtPhone.getText().toString();
        return "";
    }

    public void setEdtPhone(String phone) {
        if (dialog != null)
            edtPhone.setText(phone);
    }

    public void setErrorEdtPhone(String error) {
        if (dialog != null)
            edtPhone.setError(error);
    }


    public interface OnClickDialogButton {
        void onClick();
    }

}
