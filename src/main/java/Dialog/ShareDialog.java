/*
 * Builds and shows a cancelable share prompt with a title, content text that may hold HTML markup,
 * a share button and a close button. Share runs the link callback when one is set, leaving the
 * dialog open, and otherwise dismisses. The setters return the instance for chaining and can be
 * applied while the dialog is already on screen.
 */
package Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatro.app.R;

public class ShareDialog {


    private final TextView txtTitle;
    private final TextView txtContent;

    private OnClickLinkButton onClickLinkButton;
    private AlertDialog dialog;
    private final Context context;

    public ShareDialog(Context context) {

        this.context = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);

        builder.setCancelable(true);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_pelvatro, null, false);
        builder.setView(v);

        if (dialog == null)
            dialog = builder.create();


        //init
        View mBtnShare = v.findViewById(R.id.dialogShare_mBtn_share);
        View mBtnClose = v.findViewById(R.id.dialogShare_mBtn_close);
        txtTitle = v.findViewById(R.id.dialogShare_txt_title);
        txtContent = v.findViewById(R.id.dialogShare_txt_content);


        mBtnShare.setOnClickListener(view -> {

            if (onClickLinkButton != null)
                onClickLinkButton.onClick();
            else
                dialog.dismiss();

        });

        dialog.show();

        // Close ignores the link callback and always dismisses.
        mBtnClose.setOnClickListener(view -> dialog.dismiss());


    }



    public ShareDialog setOnClickLinkButton(OnClickLinkButton onClickLinkButton) {
        this.onClickLinkButton = onClickLinkButton;
        return this;
    }

    /**
     * The message is parsed as HTML, so "<b>join</b>" renders join in bold and "&amp;" shows as a
     * single ampersand.
     */
    public ShareDialog setContent(String message) {
        if (dialog != null) {
            txtContent.setText(Html.fromHtml(message));
        }
        return this;
    }

    public ShareDialog setTitle(String title) {
        if (dialog != null) {
            txtTitle.setText(title);
        }
        return this;
    }

    public ShareDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public ShareDialog show() {
        if (dialog != null)
            dialog.show();

        return this;
    }


    public interface OnClickLinkButton {
        void onClick();
    }


}
