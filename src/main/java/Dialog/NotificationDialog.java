/*
 * Builds and at once shows a cancelable notification dialog with an image, a title, scrollable
 * content, a link button and a close button. Callers then fill it through setTitle, setContent,
 * setImg and setBtnTitle, which update the dialog already on screen. setBtnTitle sets the link
 * button's text and decides whether a click reports a link. A link click passes that flag to the
 * listener and then always dismisses, while the close button only dismisses.
 */
package Dialog;

import Helpers.ImageHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public class NotificationDialog {

    private AlertDialog dialog;
    private TextView txtTitle;
    private TextView txtContent;
    private MaterialButton btnLink;
    private LinearLayout lytButtons;

    private ImageView img;
    private int textContentWidth;
    private int textContentHieght;
    private int buttonsWidth;
    private int buttonsHieght;
    private NotificationDialog.OnClickLinkButton onClickLinkButton;
    /**
     * Set to true only by setBtnTitle when a link title is given, and passed to the link listener
     * on each click.
     */
    private boolean isIlink = false;
    private Context context;


    public NotificationDialog(Context mContext) {
        context = mContext;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TranslucentDialog);

        builder.setCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_new, null, false);

        builder.setView(view);

        if (dialog == null)
            dialog = builder.create();

        // Shown in the constructor, so the setters below change a dialog that is already visible.
        dialog.show();

        img = view.findViewById(R.id.dialogNotif_img);
        txtTitle = view.findViewById(R.id.dialogNotif_txt_title);
        txtContent = view.findViewById(R.id.dialogNotif_txt_content);
        lytButtons = view.findViewById(R.id.dialogNotif_lyt_buttons);
        // Lets long content scroll inside the text view instead of being cut off.
        txtContent.setMovementMethod(new ScrollingMovementMethod());

        btnLink = view.findViewById(R.id.dialogNotif_mBtn_link);
        MaterialButton btnClose = view.findViewById(R.id.dialogNotif_mBtn_close);


        btnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other dialogs here, the link button dismisses after calling the
                // listener, so the listener does not need to close it.
                if (onClickLinkButton != null) {
                    onClickLinkButton.onClick(isIlink);
                    dialog.dismiss();
                } else
                    dialog.dismiss();

            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    public NotificationDialog setOnClickLinkButton(NotificationDialog.OnClickLinkButton onClickLinkButton) {
        this.onClickLinkButton = onClickLinkButton;

        return this;
    }


    public NotificationDialog dismiss() {
        if (dialog != null)
            dialog.dismiss();
        return this;
    }

    public NotificationDialog show() {
        if (dialog != null)
            dialog.show();
        return this;
    }

    public void setTitle(String title) {
        if (dialog != null)
            txtTitle.setText(title);
    }

    public void setContent(String text) {
        if (dialog != null)
            txtContent.setText(text);
    }

    /**
     * Loads the image through ImageHelper using the context passed in, not the stored one. A null
     * or empty uri hides the image view instead.
     */
    public void setImg(Context context, String uri) {
        if (dialog != null) {
            if (uri != null && !uri.isEmpty()) {

                ImageHelper.getImage().loadImageGlide(img, uri, context);
            } else
                img.setVisibility(View.GONE);
        }
    }


    /**
     * linkTitle takes precedence. With linkTitle "Open" and title "OK" the button reads Open and
     * isIlink becomes true. With only title, it reads OK and isIlink is left unchanged. With
     * neither, the button is hidden.
     */
    public void setBtnTitle(String title, String linkTitle) {
        if (linkTitle != null && !linkTitle.isEmpty()) {
            btnLink.setText(linkTitle);
            isIlink = true;
        } else if (title != null && !title.isEmpty())
            btnLink.setText(title);
        else
            btnLink.setVisibility(View.GONE);
    }

    public interface OnClickLinkButton {
        void onClick(boolean isLink);
    }

}
