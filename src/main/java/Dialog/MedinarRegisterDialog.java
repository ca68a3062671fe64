/*
 * Builds a cancelable dialog with a title, an HTML message and two buttons when constructed, but
 * shows it only when show is called. Each button runs its listener if one is set and otherwise
 * dismisses, so with a listener set the caller decides when to close. The dismiss listener is
 * notified of every dismissal, whether from a button, from dismiss or from cancelling by back
 * press or an outside touch.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class MedinarRegisterDialog {
    private final TextView txtMessage;
    private OnClickLinkButton onClickLinkButton;
    private final MaterialButton btnUpdate;
    private final TextView txtTitle;
    private AlertDialog dialog;
    private OnClickCancelButton onClickCancelButton;
    private MedinarRegisterDialog.OnDismiss onDismiss;

    /**
     * When isRegisterDialog is true, the title is set to a fixed registration text. Otherwise the
     * title keeps the layout text until setTitle is called.
     */
    public MedinarRegisterDialog(Context mContext, boolean isRegisterDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TranslucentDialog);

        builder.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_register_medinar, null, false);

        builder.setView(view);


        MaterialButton btnCancel = view.findViewById(R.id.dialogRegMedinar_mBtn_cancel);
        btnUpdate = view.findViewById(R.id.dialogRegMedinar_mBtn_yes);
        txtTitle = view.findViewById(R.id.dialogRegMedinar_txt_title);
        txtMessage = view.findViewById(R.id.dialogRegMedinar_txt_message);

        if (dialog == null)
            dialog = builder.create();

        btnCancel.setOnClickListener(v -> {
            if (onClickCancelButton != null)
                onClickCancelButton.onClick();
            else
                dialog.dismiss();
        });

        btnUpdate.setOnClickListener(v -> {
            if (onClickLinkButton != null)
                onClickLinkButton.onClick();
            else
                dialog.dismiss();
        });


        // The onDismiss field is read when a dismissal happens, so setOnDissmiss can be called
        // after construction.
        dialog.setOnDismissListener(di -> {
            if (onDismiss != null)
                onDismiss.onDismiss();
            else
                di.dismiss();
        });

        if (isRegisterDialog)
            txtTitle.setText("ثبت نام در دوره");

    }


    public MedinarRegisterDialog setOnClickLinkButton(OnClickLinkButton onClickLinkButton) {
        this.onClickLinkButton = onClickLinkButton;

        return this;
    }

    /**
     * Unlike the other setters, this one does not check dialog; btnUpdate is always bound by the
     * constructor.
     */
    public MedinarRegisterDialog setOkButtonText(String text) {
        btnUpdate.setText(text);

        return this;
    }

    public MedinarRegisterDialog setOnClickCancelButton(OnClickCancelButton onClickCancelButton) {
        this.onClickCancelButton = onClickCancelButton;

        return this;
    }


    public MedinarRegisterDialog setOnDissmiss(MedinarRegisterDialog.OnDismiss onDismiss) {
        this.onDismiss = onDismiss;

        return this;
    }


    public MedinarRegisterDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public MedinarRegisterDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

    public void setTitle(String title) {
        if (dialog != null)
            txtTitle.setText(title);
    }

    /**
     * The text is parsed as HTML, so tags such as bold are rendered, and a literal less-than sign
     * or ampersand in plain text may be read as markup.
     */
    public MedinarRegisterDialog setMessage(String text) {
        if (dialog != null)
            txtMessage.setText(Html.fromHtml(text));

        return this;
    }

    /**
     * False before any show and after a dismissal or cancel.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }


    public interface OnClickLinkButton {
        void onClick();
    }

    public interface OnClickCancelButton {
        void onClick();
    }

    public interface OnDismiss {
        void onDismiss();
    }

}
