/*
 * Displays one notice handed over by MessageActivity as a Serializable extra. onCreate runs
 * initBundle, initViews and initData in that order: the notice has to be read and the views bound
 * before initData fills them. Each field of the embedded PushNotification is shown only when it is
 * present. The link button prefers an in-app link title over an external one, and its click either
 * shares the app, handles the in-app link or opens the external URL.
 */
package activities;

import CustomController.ProportionalImageView;

import Helpers.ImageHelper;
import Helpers.ShareHelper;
import Helpers.TextHelper;

import Models.Notice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.FCM.PushNotification;
import com.pelvatro.app.R;

public class MessageDetailActivity extends ActivityEnhanced {

    private TextView txtTitle, txtContent, txtDate;

    private ProportionalImageView img;

    private MaterialButton btnLink, btnClose;

    private Notice notice;

    /**
     * Set when the in-app link title is used, and read later by the link button's click handler.
     */
    private boolean isIlink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_detail);

        initBundle();

        initViews();

        initData();

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (!bundle.isEmpty()) {
                notice = (Notice) bundle.getSerializable("message_detail_bundle");
                // finish does not end onCreate, so initViews and initData still run, which is why
                // initData checks notice for null again.
                if (notice == null) {
                    finish();
                }
            }
        }
    }

    private void initViews() {

        unlockSlide();

        findViewById(R.id.action_aImg_back).setOnClickListener(view -> finish());

        img = findViewById(R.id.messageDetail_img);
        txtTitle = findViewById(R.id.messageDetail_txt_title);
        txtContent = findViewById(R.id.messageDetail_txt_content);
        txtDate = findViewById(R.id.messageDetail_txt_date);
        btnLink = findViewById(R.id.messageDetail_mBtn_link);
        btnClose = findViewById(R.id.messageDetail_mBtn_close);
    }

    private void initData() {

        // Set before the null checks, so the close button works even when no notice is available.
        btnClose.setOnClickListener(view -> finish());

        if (notice == null) return;

        PushNotification pushNotification = notice.getNotice();
        if (pushNotification == null) return;

        if (pushNotification.getTitle() != null) {
            txtTitle.setText(pushNotification.getTitle());
        }
        if (pushNotification.getBody() != null) {
            txtContent.setText(pushNotification.getBody());
        }
        if (notice.getDate() != null) {

            txtDate.setText(TextHelper.toPersianNumber(notice.getDate()));
        }
        // The image view is hidden when the link is null or empty.
        if (pushNotification.getImagelink() != null && !pushNotification.getImagelink().isEmpty()) {
            img.setVisibility(View.VISIBLE);
            ImageHelper.getImage().loadImage(img, pushNotification.getImagelink(), this);
        } else {
            img.setVisibility(View.GONE);
        }

        String ilinktitle = pushNotification.getIlinktitle();
        String linktitle = pushNotification.getLinktitle();
        // In-app link title first, then external link title; with neither, the button is hidden.
        if (ilinktitle != null && !ilinktitle.isEmpty()) {
            btnLink.setText(ilinktitle);
            isIlink = true;

        } else if (linktitle != null && !linktitle.isEmpty()) {
            btnLink.setText(linktitle);
        } else {
            btnLink.setVisibility(View.GONE);
        }


        btnLink.setOnClickListener(view -> {
            // The share flag is checked first and overrides both link kinds.
            if (pushNotification.isShare()) {
                ShareHelper.getShare().shareApp(this);
            } else if (isIlink) {
                handlePushLinks(pushNotification);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.getLink())));
            }

        });
    }
}
