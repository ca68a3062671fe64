/*
 * Routes a launch like SplashActivity but without push data or analytics. A link seen while the
 * app has a current activity is forwarded at once, links containing py/ to uriPresenter and others
 * as an AppLinkEvent. Otherwise, after a one-second delay, it opens the intro, registration or
 * MainActivity.
 */
package activities;

import Events.AppLinkEvent;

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

public class SplashActivity2 extends ActivityEnhanced {

   private PushNotification pushNotification;
   private Uri appLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        lockSlide();


        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkData = appLinkIntent.getData();

        if (appLinkData != null) {
            if (App.getApp().currentActivity != null) {
                // A plain substring test: any link whose text contains py/ anywhere, whether in
                // host, path or query, takes this branch.
                if (appLinkData.toString().contains("py/")) {
                    uriPresenter(appLinkData);
                }else {
                    EventBus.getDefault().post(new AppLinkEvent(appLinkData));
                }
                finish();
                return;
            }
        }

        App.getApp().HANDLER.postDelayed(() ->{
            boolean isFirstRun = App.getApp().preferences.getBoolean("isFirstRun",true);
            new Bundle();
            // The first-run check comes before the token check; a missing preference counts as
            // first run.
            if(!isFirstRun)
            {
                SecureSharedPrefHelper mSecureSharedPrefHelper = SecureSharedPrefHelper.getInstance(this, "pelvatro", "SECURE_PREFS_PASSWORD", true);
                String token = mSecureSharedPrefHelper.getString("token");
                if (token==null || token.isEmpty()) {
                    runActivity(RegisterActivity.class,true);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    // The app link is the only extra passed on to MainActivity.
                    if (appLinkData != null) {
                        intent.putExtra("applink", appLinkData);
                    }
                    startActivity(intent);
                    finish();
                }
            }
            else {
                runActivity(IntroComposeActivity.class,true);
            }
        } ,1000);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the splash screen; it only shows a loading message.
        ToastHelper.getToast().toast(getString(R.string.loading), true);
    }
}
