/*
 * getDialog() hands out the same PermissonDialog every time, but the view fields and dismiss
 * target are rebound to the alert made by the latest showPermissionDialog call. setTitle and
 * setMessage need showPermissionDialog to have run first, because until then the text views are
 * null. The single button runs the registered callback or, with none, dismisses the current alert.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

/**
 * Holds one shared instance. Each showPermissionDialog call creates a new AlertDialog on the given
 * context.
 */
public class PermissonDialog {

    private static PermissonDialog permissonDialog;


    private TextView txtTitle,txtMessage;

    private OnClickDialogButton onClickDialogButton;

    private AlertDialog dialog;

    private PermissonDialog(){
        //Singleton
    }

    public static PermissonDialog getDialog(){
        if(permissonDialog == null)
            permissonDialog = new PermissonDialog();

        return permissonDialog;
    }

    /**
     * The alert is shown before its views are looked up, which works because findViewById searches
     * the inflated layout v rather than the window.
     */
    public PermissonDialog showPermissionDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_permission_storage, null, false);
        builder.setView(v);

        dialog = builder.create();

        dialog.show();

        //init
        MaterialButton mBtn = v.findViewById(R.id.dialogPermission_mBtn);
        txtTitle = v.findViewById(R.id.dialogPermission_txt_title);
        txtMessage = v.findViewById(R.id.dialogPermission_txt_message);

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback is read from the shared instance at press time, so one registered
                // before this call still applies.
                if (onClickDialogButton != null)
                    onClickDialogButton.onClick();
                else
                    dialog.dismiss();
            }
        });





        return this;
    }

    public PermissonDialog setMessage(String message){
        txtMessage.setText(message);
        return this;
    }

    public PermissonDialog setTitle(String title){
        txtTitle.setText(title);
        return this;
    }

    /**
     * The callback lives on the shared instance, so it also serves alerts shown by later calls
     * until it is replaced.
     */
    public PermissonDialog SetOnClickDialogButton(OnClickDialogButton onClickDialogButton){
        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    public PermissonDialog dismiss(){
        if (dialog!=null)
            dialog.dismiss();
        return this;
    }

    public interface OnClickDialogButton{
        void onClick();
    }
}
