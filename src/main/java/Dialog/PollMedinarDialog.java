/*
 * Shows a rating form as soon as it is constructed, with three star bars, a comment box, a button
 * row and a loading spinner. It offers getters for the entered values and toggles for a submit
 * flow. A caller can read the ratings and comment in the record callback, call hideButtons and
 * showLoader while work runs, and then restore them with showButtons and hideLoader or call
 * dismiss. Cancel always dismisses, and record runs the callback if one is set and otherwise
 * dismisses.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class PollMedinarDialog {

    private OnClickDialogButton onClickDialogButton;
    private OnDismissListener onDismissListener;
    private AlertDialog dialog;

    private EditText edtComment;
    private AppCompatRatingBar rtbTeacher, rtbContent, rtbQuality;
    private LinearLayout lytButtons;
    private SpinKitView spinKit;


    /**
     * Cancelable, so back press or an outside touch also closes the dialog and goes through the
     * dismiss handler below.
     */
    public PollMedinarDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog100);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_poll_medinar, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();


        // Shown before the views are looked up, which works because they are found in the inflated
        // view v.
        dialog.show();

        //init
        edtComment = v.findViewById(R.id.dialogpollMedinar_edt_comment);
        MaterialButton mBtnRecord = v.findViewById(R.id.dialogpollMedinar_mBtn_record);
        View mBtnCancel = v.findViewById(R.id.dialogpollMedinar_mBtn_cancel);
        rtbTeacher = v.findViewById(R.id.dialogpollMedinar_rtb_teacher);
        rtbContent = v.findViewById(R.id.dialogpollMedinar_rtb_content);
        rtbQuality = v.findViewById(R.id.dialogpollMedinar_rtb_quality);
        lytButtons = v.findViewById(R.id.dialogpollMedinar_lyt_buttons);
        spinKit = v.findViewById(R.id.dialogpollMedinar_spinkit);


        mBtnCancel.setOnClickListener(view -> {
            dismiss();
        });

        // ratings may not go below one star
        rtbTeacher.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0f)
                ratingBar.setRating(1.0f);
        });

        rtbContent.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0f)
                ratingBar.setRating(1.0f);
        });

        rtbQuality.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0f)
                ratingBar.setRating(1.0f);
        });

        // The callback runs while the dialog is still open, so it can read getComment and the
        // rating getters and then choose between setError and dismiss.
        mBtnRecord.setOnClickListener(view -> {

            if (onClickDialogButton != null)
                onClickDialogButton.onClick();
            else
                dismiss();
        });


        // A registered listener hears of every dismissal, including cancel, the record fallback,
        // back press and outside touches.
        dialog.setOnDismissListener(dialogInterface -> {
            if(onDismissListener == null)
                dismiss();

            else
                onDismissListener.onDismiss();
        });


    }

    public PollMedinarDialog setOnClickDialogButton(OnClickDialogButton onClickDialogButton) {
        this.onClickDialogButton = onClickDialogButton;
        return this;
    }

    /**
     * Unlike the other setter, this returns nothing and so cannot be chained.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public PollMedinarDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public PollMedinarDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

    public void clearEditText() {
        if (dialog != null)
            edtComment.setText("");
    }

    /**
     * The text is trimmed, so "  great talk " comes back as "great talk" and a comment of only
     * spaces comes back empty.
     */
    public String getComment() {
        if (dialog != null)
            return edtComment.getText().toString().trim();
        return "";
    }

    public void setError(String error) {
        if (dialog != null)
            edtComment.setError(error);
    }

    /**
     * Hides the button row and locks all three bars so the ratings cannot change during a
     * submission; showButtons undoes both.
     */
    public void hideButtons() {
        if (dialog != null){
            lytButtons.setVisibility(View.GONE);
            rtbTeacher.setEnabled(false);
            rtbContent.setEnabled(false);
            rtbQuality.setEnabled(false);
        }
    }

    public void showButtons() {
        if (dialog != null){
            lytButtons.setVisibility(View.VISIBLE);
            rtbTeacher.setEnabled(true);
            rtbContent.setEnabled(true);
            rtbQuality.setEnabled(true);
        }
    }


    public void hideLoader(){
        if (dialog != null )
            spinKit.setVisibility(View.GONE);
    }

    public void showLoader(){
        if (dialog != null )
            spinKit.setVisibility(View.VISIBLE);
    }


    /**
     * Each rating getter returns 0.0 only when there is no dialog, and otherwise the bar's current
     * value, which the listeners raise to 1.0 whenever a change takes it lower.
     */
    public float getTeacherReate() {
        return dialog != null ? rtbTeacher.getRating() : 0.0f;
    }

    public float getContentRate() {
        return dialog != null ? rtbContent.getRating() : 0.0f;
    }

    public float getQualityRate() {
        return dialog != null ? rtbQuality.getRating() : 0.0f;
    }

    public interface OnClickDialogButton {
        void onClick();

    }

    public interface OnDismissListener {
        void onDismiss();

    }
}
