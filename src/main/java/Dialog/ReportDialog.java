/*
 * Shows a cancelable report form with a message box and a send button as soon as it is
 * constructed. The dialog stays open while the send callback runs, so the callback can read
 * getMessageText and then call setError or dismiss. With no callback, send only dismisses.
 * clearEditText empties the box for another entry.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class ReportDialog {

    private static ReportDialog reportDialog;
    private AlertDialog dialog;
    private EditText edtMessage;

    private OnClickDialogButton onClickDialogButton;

    public ReportDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_report, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();


        // Shown before the views are found, which works because the lookup searches the inflated
        // view v.
        dialog.show();

        //init
        edtMessage = v.findViewById(R.id.dialogReport_edt_reportMessage);

        MaterialButton mBtnSend = v.findViewById(R.id.dialogReport_mBtn_send);


        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onClickDialogButton != null)
                    onClickDialogButton.onClick();
                else
                    dialog.dismiss();
            }
        });


    }

    /**
     * The field is read on each press, so setting it after the constructor has shown the dialog
     * still takes effect.
     */
    public ReportDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    public ReportDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public ReportDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

    public void clearEditText(){
        if (dialog!=null)
            edtMessage.setText("");
    }

    /**
     * The text is trimmed, so "  late  " gives "late"; an empty string comes back when there is no
     * dialog.
     */
    public String getMessageText(){
        if (dialog!=null)
            return edtMessage.getText().toString().trim();
        return "";
    }

    public void setError(String error){
        if (dialog!=null)
            edtMessage.setError(error);
    }

    public interface OnClickDialogButton {
        void onClick();
    }
}
