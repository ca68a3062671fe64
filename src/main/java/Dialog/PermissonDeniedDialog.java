/*
 * Builds a permission-denied alert with a title, a message and two buttons, and lets callers set
 * the texts and callbacks through chained setters that each return the instance. The constructor
 * creates the dialog but does not show it, so callers must call show() themselves. Each button
 * runs its registered callback when one is set and otherwise only dismisses, so a callback that
 * wants the dialog closed must call dismiss() itself. Every dismissal, whatever its source,
 * reaches the optional dismiss listener.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class PermissonDeniedDialog {


    private final TextView txtTitle;
    private final TextView txtMessage;

    private OnClickDialogButton onClickDialogButton;
    private OnSkipDialogButton onSkipDialogButton;
    private OnDismissListener onDismissListener;

    private AlertDialog dialog;


    /**
     * Defaults to a dialog that neither back press nor an outside touch can cancel.
     */
    public PermissonDeniedDialog(Context context){
        this(context,false);
    }

    /**
     * With isCancelable true the user can also close it by back press or an outside touch, and
     * those closings still reach the dismiss listener.
     */
    public PermissonDeniedDialog(Context context, boolean isCancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(isCancelable);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_permission_denied, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();

        //init
        MaterialButton mBtnOk = v.findViewById(R.id.dialogPermission_mBtn_ok);
        MaterialButton mBtnCancel = v.findViewById(R.id.dialogPermission_mBtn_cancel);
        txtTitle = v.findViewById(R.id.dialogPermission_txt_title);
        txtMessage = v.findViewById(R.id.dialogPermission_txt_message);

        // The listener fields are read when the event happens, so setters called after
        // construction still take effect.
        dialog.setOnDismissListener(dialogInterface -> {
            if (onDismissListener != null)
                onDismissListener.onDismiss();
        });

        mBtnOk.setOnClickListener(view -> {
            if (onClickDialogButton != null)
                onClickDialogButton.onClick();
            else
                dialog.dismiss();

        });

        mBtnCancel.setOnClickListener(view -> {
            if (onSkipDialogButton != null)
                onSkipDialogButton.onSkip();
            else
                dialog.dismiss();

        });


    }


    /**
     * The text views are found in the constructor, so the title and message can be set before or
     * after show().
     */
    public PermissonDeniedDialog setMessage(String message){
        if (dialog!=null){
            txtMessage.setText(message);
        }
        return this;
    }

    public PermissonDeniedDialog setTitle(String title){
        if (dialog!=null){
            txtTitle.setText(title);
        }
        return this;
    }

    public PermissonDeniedDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton){

        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    public PermissonDeniedDialog dismiss(){
        if (dialog!=null)
            dialog.dismiss();
        return this;
    }

    public PermissonDeniedDialog setOnSkipDialogButton(OnSkipDialogButton onSkipDialogButton) {
        this.onSkipDialogButton = onSkipDialogButton;
        return this;
    }

    public PermissonDeniedDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public PermissonDeniedDialog show(){
        if (dialog!=null)
            dialog.show();

        return this;
    }

    public interface OnClickDialogButton{
        void onClick();
    }

    public interface OnSkipDialogButton{
        void onSkip();
    }

    public interface OnDismissListener{
        void onDismiss();
    }
}
