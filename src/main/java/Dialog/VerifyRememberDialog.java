/*
 * Shows a non-cancelable dialog with a verification-code field and a new-password field through
 * one shared instance, with a 60-second countdown on its resend label. Callers get the instance
 * with getDialog, call showVerifyDialog with a Context, and may set a button callback. The
 * getters, error setters and clear methods then act on the two fields of the dialog last shown.
 * When the countdown ends, the resend label becomes clickable; tapping it posts a RememberEvent
 * with state "RESEND" on the default EventBus, then closes the dialog and stops the timer.
 */
package Dialog;

import Events.RememberEvent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import org.greenrobot.eventbus.EventBus;

public class VerifyRememberDialog {

    private AlertDialog dialog;
    /**
     * One shared instance, so all callers of getDialog see the same views, timer and callback.
     */
    private static VerifyRememberDialog verifyRememberDialog;
    /**
     * Read when the accept button is clicked, so it can be set before or after showVerifyDialog;
     * it is kept across later shows.
     */
    private OnClickDialogButton onClickDialogButton;
    private TextView txtResend;
    private TextView txtContent;
    private EditText edtNewPassword, edtVerifyCode;
    /**
     * Only one timer runs at a time, because countDown cancels the previous one before creating
     * the next.
     */
    private CountDownTimer countDownTimer;


    public interface OnClickDialogButton {
        void onClick();
    }

    private VerifyRememberDialog() {
    }

    public static VerifyRememberDialog getDialog() {
        if (verifyRememberDialog == null)
            verifyRememberDialog = new VerifyRememberDialog();
        return verifyRememberDialog;
    }

    /**
     * Each call inflates a new layout, restarts a 60-second countdown and rebinds both input
     * fields. A new AlertDialog is created for each call.
     */
    public VerifyRememberDialog showVerifyDialog(Context activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TranslucentDialog);
        builder.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_verify_remember, null, false);
        builder.setView(view);
        // Only a dialog that is still showing is closed here; the old timer is cancelled inside
        // countDown rather than through dismiss.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = builder.create();

        countDown(activity);
        dialog.show();

        // The views are rebound to the newly inflated layout on every show, replacing the
        // references to the previous one.
        MaterialButton btn = view.findViewById(R.id.dialogVerifyRemember_mBtn_accept);
        edtNewPassword = view.findViewById(R.id.dialogVerifyRemember_edt_newPassword);
        edtVerifyCode = view.findViewById(R.id.dialogVerifyRemember_edt_verifyCode);
        txtResend = view.findViewById(R.id.dialogVerifyRemember_txt_resend);
        txtContent = view.findViewById(R.id.dialogVerifyRemember_txt_content);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, accept only closes the dialog; with one set, closing is up
                // to the callback.
                if (onClickDialogButton != null) {
                    onClickDialogButton.onClick();
                } else {
                    dismiss();
                }
            }
        });
        return this;
    }

    public VerifyRememberDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    public VerifyRememberDialog dismiss() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public String getStringEdtVerify() {
        // The dialog field stays non-null after dismiss, so the getters keep reading the last
        // layout's fields; before the first show they return an empty string.
        if (dialog != null)
            return edtVerifyCode.getText().toString();
        return "";
    }

    public String getStringEdtNewPassword() {
        if (dialog != null)
            return edtNewPassword.getText().toString();
        return "";
    }

    public void setErrorEdtVerify(String message) {
        // Before the first show this does nothing, since the fields are still unbound.
        if (dialog != null)
            edtVerifyCode.setError(message);
    }

    public void setErrorEdtNewPassword(String message) {
        if (dialog != null)
            edtNewPassword.setError(message);
    }

    public void setTextContent(String text) {
        if (dialog != null)
            txtContent.setText(text);
    }

    public void clearEdtVerify(){
        if (dialog != null)
            edtVerifyCode.setText("");
    }

    public void clearEdtNewPassword(){
        if (dialog != null)
            edtNewPassword.setText("");
    }

    private void countDown(Context activity) {

        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Whole seconds by integer division: 7800 ms left gives 7 and the suffix "
                // (00:07)", while 31000 ms gives " (00:31)".
                long second = millisUntilFinished / 1000;
                String semiMessage = second < 10 ? " (00:" + "0" + String.valueOf(second) + ")" :
                        " (00:" + String.valueOf(second) + ")";
                txtResend.setText(activity.getString(R.string.resend_verify_code) + semiMessage);
            }

            public void onFinish() {
                txtResend.setText(activity.getString(R.string.resend_verify_code));
                // The resend listener is attached only once the countdown finishes; a tap posts an
                // event with error flag true, state "RESEND" and empty mobile and message, then
                // closes the dialog.
                txtResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(
                                new RememberEvent(true, "RESEND", "", "")
                        );
                        dismiss();
                    }
                });
            }
        }.start();
    }
}
