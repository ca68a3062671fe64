/*
 * Routes each launch from the splash screen. When the app already has a current activity, an app
 * link is handed over at once, links containing payment to uriPresenter and all others as an
 * AppLinkEvent, and this screen closes. Push data, either raw message extras or a serialized
 * PushNotification, is handed to a running app as a NotificationEvent in the same way. Otherwise,
 * after one second, it opens the intro on first run, registration when no token is stored, or
 * MainActivity with any notification and link attached as extras.
 */
package activities;

import Events.AppLinkEvent;
import Events.NotificationEvent;

import Helpers.AnalyticsHelper;
import Helpers.SecureSharedPrefHelper;
import Helpers.ToastHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.FCM.PushNotification;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_intro.presentation.IntroComposeActivity;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends ActivityEnhanced {

    private PushNotification pushNotification;
    private Uri appLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AnalyticsHelper.AppOpenEvent();

        lockSlide();

        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkData = appLinkIntent.getData();

        // When currentActivity is null, the link is kept and passed to MainActivity after the
        // delay instead.
        if (appLinkData != null) {
            if (App.getApp().currentActivity != null) {
                if (appLinkData.toString().contains("payment")) {
                    uriPresenter(appLinkData);
                } else {
                    EventBus.getDefault().post(new AppLinkEvent(appLinkData));
                }
                finish();
                return;
            }
        }

        // google.message_id is present when the launch comes from a tapped Firebase Cloud
        // Messaging message, whose data fields arrive as string extras.
        if (getIntent().hasExtra("google.message_id")) {
            pushNotification = new PushNotification();

            if (getIntent().hasExtra("id")) {
                String pushnotificationId = getIntent().getStringExtra("id");
                // The id extra must be a decimal number string, e.g. "17" gives 17; any other text
                // throws NumberFormatException.
                pushNotification.setId(Integer.parseInt(pushnotificationId));
            }

            String pushnotificationTitle = getIntent().getExtras().getString("title");
            pushNotification.setTitle(pushnotificationTitle);

            String pushnotificationBody = getIntent().getExtras().getString("body");
            pushNotification.setBody(pushnotificationBody);

            String pushnotificationImagelink = getIntent().getExtras().getString("imagelink");
            pushNotification.setImagelink(pushnotificationImagelink);

            String pushnotificationLinktitle = getIntent().getExtras().getString("linktitle");
            pushNotification.setLinktitle(pushnotificationLinktitle);

            String pushnotificationLink = getIntent().getExtras().getString("link");
            pushNotification.setLink(pushnotificationLink);

            String iLinkTitle = getIntent().getExtras().getString("ilinktitle");
            pushNotification.setIlinktitle(iLinkTitle);

            String ilink = getIntent().getExtras().getString("ilink");
            pushNotification.setIlink(ilink);

            String pushnotificationShare = getIntent().getExtras().getString("share");
            // Only the exact string "1" enables sharing; a missing share extra or any other value
            // gives false.
            pushNotification.setShare("1".equals(pushnotificationShare));

            if (App.getApp().currentActivity != null) {
                EventBus.getDefault().post(new NotificationEvent(pushNotification));
                finish();
                return;
            }

        } else if (getIntent().hasExtra("pushnotification")) {
            // This path reads a notification already serialized into the intent, so no
            // field-by-field parsing is needed.
            pushNotification = (PushNotification) getIntent().getSerializableExtra("pushnotification");
            if (App.getApp().currentActivity != null) {
                EventBus.getDefault().post(new NotificationEvent(pushNotification));
                finish();
                return;
            }
        }

        // Runs one second later on the app's shared handler; all the routing below waits for that
        // delay.
        App.getApp().HANDLER.postDelayed(() -> {
                    // isFirstRun defaults to true, so a missing preference sends the user to the
                    // intro.
                    boolean isFirstRun = App.getApp().preferences.getBoolean("isFirstRun", true);
                    new Bundle();
                    if (!isFirstRun) {
                        SecureSharedPrefHelper mSecureSharedPrefHelper = SecureSharedPrefHelper.getInstance(this, "pelvatro", "SECURE_PREFS_PASSWORD", true);
                        String token = mSecureSharedPrefHelper.getString("token");
                        if (token == null || token.isEmpty()) {
                            // Without a token, neither the pending notification nor the app link
                            // is passed on.
                            runActivity(RegisterActivity.class, true);
                            return;
                        }
                        Intent intent = new Intent(this, MainActivity.class);
                        // Both extras are optional; MainActivity receives only the ones set above.
                        if (pushNotification != null) {
                            intent.putExtra("pushnotification", pushNotification);
                        }
                        if (appLinkData != null) {
                            intent.putExtra("applink", appLinkData);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        runActivity(IntroComposeActivity.class, true);
                    }
                }
                , 1000);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the splash screen; it only shows a loading message.
        ToastHelper.getToast().toast(getString(R.string.loading), true);
    }
}
