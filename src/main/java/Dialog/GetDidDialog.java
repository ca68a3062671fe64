/*
 * Collects a first name, a last name and an ID value for either a doctor or a student, prefilled
 * from the user held by the App web client. showGetDidDialog rebuilds a non-cancelable dialog,
 * binds its fields and switches the ID hint and the doctor label through a radio group. The record
 * and modify buttons hand control to one listener that has two callbacks. Callers then read the
 * fields and the doctor flag through the getters and mark errors with the setError methods. Those
 * accessors do nothing before the first show.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

public class GetDidDialog {
    private static GetDidDialog getDidDialog;
    private AlertDialog dialog;
    private TextView txtDr;
    private EditText edtName;
    private EditText edtLname;
    private EditText edtDid;
    private OnClickDialogButton onClickDialogButton;
    /**
     * Starts true and changes only in the radio group listener, so it keeps its last value between
     * shows on the same instance.
     */
    private Boolean isDoctor = true;
    private RadioGroup radioGroup;
    private RadioButton radioButtonDoctor;
    private RadioButton radioButtonStudent;
    private TextView tvNote;


    public GetDidDialog() {
    }

    /**
     * The dialog is rebuilt on each call and is not cancelable. The record or modify
     * buttons are the only way out.
     */
    public GetDidDialog showGetDidDialog(Context mContext, boolean isForeignCountriesCheck) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TranslucentDialog);

        builder.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_did, null, false);

        builder.setView(view);

        // Dismissing the earlier dialog before the field is replaced leaves only one of these
        // dialogs on screen.
        if (dialog != null)
            dialog.dismiss();
        dialog = builder.create();

        dialog.show();

        tvNote = view.findViewById(R.id.dialogGetDid_tv_note);
        txtDr = view.findViewById(R.id.dialogGetDid_txt_dr);
        edtName = view.findViewById(R.id.dialogGetDid_edt_fName);
        edtLname = view.findViewById(R.id.dialogGetDid_edt_lName);
        edtDid = view.findViewById(R.id.dialogGetDid_edt_did);

        // The ID hint depends on isForeignCountriesCheck, and the doctor branch of the radio
        // listener below repeats the same choice.
        edtDid.setHint(isForeignCountriesCheck ? mContext.getString(R.string.did_international) : mContext.getString(R.string.did));

        radioGroup = view.findViewById(R.id.dialogGetDid_rg);
        radioButtonDoctor = view.findViewById(R.id.dialogGetDid_rb_doctor);
        radioButtonStudent = view.findViewById(R.id.dialogGetDid_rb_student);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Any checked id other than the student button counts as doctor, including -1,
                // which RadioGroup reports when the selection is cleared.
                if (checkId != R.id.dialogGetDid_rb_student) {
                    isDoctor = true;
                    edtDid.setHint(isForeignCountriesCheck ? mContext.getString(R.string.did_international) : mContext.getString(R.string.did));
                    txtDr.setVisibility(View.VISIBLE);
                } else {
                    isDoctor = false;
                    // Student mode uses a fixed hint text and hides the doctor label.
                    edtDid.setHint("کد پرستاری / شماره دانشجویی");
                    txtDr.setVisibility(View.GONE);
                }
            }
        });

        // The prefill runs after the radio listener is attached. Each text field is filled only
        // when the user value is non-null and non-empty, and otherwise keeps the layout default.
        if (App.getApp().webApiClient.getUser() != null) {

            if (App.getApp().webApiClient.getUser().getNote() != null && !App.getApp().webApiClient.getUser().getNote().isEmpty()) {

                tvNote.setText(App.getApp().webApiClient.getUser().getNote());
            }
            if (App.getApp().webApiClient.getUser().getFname() != null && !App.getApp().webApiClient.getUser().getFname().isEmpty()) {

                edtName.setText(App.getApp().webApiClient.getUser().getFname());
            }
            if (App.getApp().webApiClient.getUser().getLname() != null && !App.getApp().webApiClient.getUser().getLname().isEmpty()) {

                edtLname.setText(App.getApp().webApiClient.getUser().getLname());
            }
            if (App.getApp().webApiClient.getUser().getDid() != null && !App.getApp().webApiClient.getUser().getDid().isEmpty()) {

                edtDid.setText(App.getApp().webApiClient.getUser().getDid());
            }


            // The group listener attached above handles this check change and sets isDoctor, the
            // hint and the label for the user's role. With no user, this whole block is skipped
            // and isDoctor is left as it was.
            if (App.getApp().webApiClient.getUser().isDoctor()) {
                radioButtonDoctor.setChecked(true);
            } else {
                radioButtonStudent.setChecked(true);
            }
        }

        MaterialButton mBtnRecord = view.findViewById(R.id.dialogGetDid_mBtn_record);
        mBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, record calls onClick and leaves closing to the listener;
                // without one, the button only dismisses.
                if (onClickDialogButton != null)
                    onClickDialogButton.onClick();
                else
                    dialog.dismiss();

            }
        });

        MaterialButton mBtnModify = view.findViewById(R.id.dialogGetDid_mBtn_modify);
        mBtnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same listener object as record but calls onModifyClick.
                if (onClickDialogButton != null)
                    onClickDialogButton.onModifyClick();
                else
                    dialog.dismiss();
            }
        });

        return this;
    }

    public GetDidDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;

        return this;
    }

    public GetDidDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    /**
     * Returns an empty string before the first show, and after that reads the field of the most
     * recently built dialog.
     */
    public String getName() {
        if (dialog != null)
            return edtName.getText().toString();
        return "";
    }

    public String getLname() {
        if (dialog != null)
            return edtLname.getText().toString();
        return "";
    }

    public String getDid() {
        if (dialog != null)
            return edtDid.getText().toString();
        return "";
    }

    /**
     * Once the dialog has been shown, this follows the radio selection rather than the stored user
     * record.
     */
    public Boolean getDoctor() {
        return isDoctor;
    }


    public void setErrorName(String error) {
        if (dialog != null)
            edtName.setError(error);
    }

    public void setErrorLname(String error) {
        if (dialog != null)
            edtLname.setError(error);
    }

    public void setErrorDid(String error) {
        if (dialog != null)
            edtDid.setError(error);
    }

    public interface OnClickDialogButton {
        void onClick();
        void onModifyClick();
    }


}
