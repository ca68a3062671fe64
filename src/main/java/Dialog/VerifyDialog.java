/*
 * Shows a non-cancelable verification-code dialog through one shared instance, with a 60-second
 * countdown on its resend label. A caller gets the instance with getDialog, calls showVerifyDialog
 * with a Context, and may set a button callback. The accessors then read or change the code field
 * and content text of the dialog last shown. When the countdown ends, the resend label becomes
 * clickable; tapping it posts a RegisterEvent with state "RESEND" on the default EventBus, then
 * closes the dialog and stops the timer.
 */
package Dialog;

import Events.RegisterEvent;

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

public class VerifyDialog {

    private AlertDialog dialog;
    /**
     * Single shared instance, so every caller of getDialog works on the same views, timer and
     * callback.
     */
    private static VerifyDialog verifyDialog;
    /**
     * Read at click time, so it can be set before or after showVerifyDialog; it stays set across
     * later shows.
     */
    private OnClickDialogButton onClickDialogButton;
    private TextView txtResend;
    private TextView txtContent;
    private EditText edtVerifyCode;
    /**
     * Cancelled by dismiss, which showVerifyDialog calls before starting a fresh countdown, so
     * only one timer drives the resend label.
     */
    private CountDownTimer countDownTimer;

    public interface OnClickDialogButton {
        void onClick();
    }

    private VerifyDialog() {
    }

    public static VerifyDialog getDialog() {
        if (verifyDialog == null)
            verifyDialog = new VerifyDialog();
        return verifyDialog;
    }

    /**
     * Every call inflates a new layout, starts a new 60-second countdown and rebinds the fields,
     * and replaces any previous AlertDialog with a new one.
     */
    public VerifyDialog showVerifyDialog(Context activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TranslucentDialog);
        // Back presses and outside taps can't close it; it closes only through dismiss.
        builder.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_verify, null, false);
        builder.setView(view);
        // Closes the previous dialog and cancels its timer before the dialog field is overwritten.
        dismiss();
        dialog = builder.create();

        countDown(activity);
        dialog.show();


        // The views are rebound on every show, so the ticks and accessors use the newly inflated
        // layout.
        MaterialButton btn = view.findViewById(R.id.dialogVerify_mBtn_accept);
        edtVerifyCode = view.findViewById(R.id.dialogVerify_edt_verifyCode);
        txtResend = view.findViewById(R.id.dialogVerify_txt_resend);
        txtContent = view.findViewById(R.id.dialogVerify_txt_content);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the accept button only closes the dialog; with one set,
                // closing is left to the callback.
                if (onClickDialogButton != null) {
                    onClickDialogButton.onClick();
                } else {
                    dismiss();
                }
            }
        });
        return this;
    }

    public VerifyDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    public VerifyDialog dismiss() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public String getStringEditText() {
        // The dialog field stays non-null after dismiss, so these accessors keep acting on the
        // last inflated views; before the first show they return an empty string or do nothing.
        if (dialog != null)
            return edtVerifyCode.getText().toString();
        return "";
    }

    public void setTextContent(String text) {
        if (dialog != null)
            txtContent.setText(text);
    }

    public void setErrorEditText(String message) {
        if (dialog != null)
            edtVerifyCode.setError(message);
    }

    public void clearEditText(){
        if (dialog != null)
            edtVerifyCode.setText("");
    }

    private void countDown(Context activity) {

        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Integer division keeps whole seconds: 9400 ms left gives 9 and the suffix "
                // (00:09)", while 42000 ms gives " (00:42)".
                long second = millisUntilFinished / 1000;
                String semiMessage = second < 10 ? " (00:" + "0" + String.valueOf(second) + ")" :
                        " (00:" + String.valueOf(second) + ")";
                txtResend.setText(activity.getString(R.string.resend_verify_code) + semiMessage);
            }

            public void onFinish() {
                txtResend.setText(activity.getString(R.string.resend_verify_code));
                // The resend listener is attached only once the countdown runs out; a tap posts an
                // event with error flag true, state "RESEND" and empty mobile and message, then
                // closes the dialog.
                txtResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(
                                new RegisterEvent(true, "RESEND", "", "")
                        );
                        dismiss();
                    }
                });
            }
        }.start();
    }
}
