/*
 * Tests push notifications end to end. The first test feeds a data message to MyFirebaseIDService
 * and checks the posted notification, its channel and the badge count. It then follows the
 * notification's content intent through SplashActivity into MainActivity, where a dialog shows the
 * notice, marks it read on the server, and opens the linked drug detail from its link button. The
 * second test covers pushes arriving while the app is running, passed to SplashActivity either as
 * raw extras or as a PushNotification object. notificationDialog finds the dialog and checks its
 * title.
 */
package activities;

import Models.Drug;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.pelvatro.app.FCM.MyFirebaseIDService;
import com.pelvatro.app.FCM.PushNotification;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static activities.MainActivityTest.startMain;
import static activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends StubbedAppTest {
    private static final String MOBILE = "09120001201";

    @Before
    public void signInUser() {
        signIn(MOBILE);
    }

    private static Dialog notificationDialog(String title) {
        Dialog dialog = dialogWith(R.id.dialogNotif_txt_title);
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.dialogNotif_txt_title));
        return dialog;
    }

    @Test
    public void pushIsNotifiedAndOpensItsItemAfterTheDialog() {
        MyFirebaseIDService service = Robolectric.buildService(MyFirebaseIDService.class).create().get();
        // The item link "drug-3" is what later opens the drug detail for id 3, and "count" sets
        // the badge.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").setData(Map.of("id", "2", "title", "داروهای تازه",
                "body", "۲۰ داروی جدید", "ilinktitle", "مشاهده دارو", "ilink", "drug-3", "count", "2")).build());

        NotificationManager manager = app().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("Sesame"));
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        Notification notification = notifications.get(notifications.size() - 1);
        assertEquals("داروهای تازه", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, app().preferences.getInt("badge-count", 0));
        // A non-numeric count leaves the stored badge count at 2.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").setData(Map.of("count", "new")).build());
        assertEquals(2, app().preferences.getInt("badge-count", 0));

        // The first-run flag is cleared so that, as asserted below, the splash screen moves on to
        // MainActivity.
        app().editor.putBoolean("isFirstRun", false).commit();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Lets the splash screen's delay pass before checking what it started.
        idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(next).getIntentClass());
        MainActivity main = startMain(next).get();
        // The default of -1 separates a reset to 0 from a missing key.
        assertEquals(0, app().preferences.getInt("badge-count", -1));
        Dialog dialog = notificationDialog("داروهای تازه");
        waitFor("the notice read", () -> servers.main.accounts.byMobile.get(MOBILE).readNotices.contains(2));
        assertEquals("مشاهده دارو", text(dialog.getWindow().getDecorView(), R.id.dialogNotif_mBtn_link));

        dialog.findViewById(R.id.dialogNotif_mBtn_link).performClick();
        assertFalse(dialog.isShowing());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class, shadowOf(detail).getIntentClass());
        assertEquals(3, ((Drug) detail.getSerializableExtra("drug_bundle")).getId());
        // The link yields a Drug holding only id 3, with api_detail_bundle true so the detail
        // screen loads the rest.
        assertTrue(detail.getBooleanExtra("api_detail_bundle", false));
    }

    @Test
    public void pushInARunningAppOpensItsLinkOrShares() {
        MainActivity main = startMain();
        // These extras mimic a tap on a tray notification while the app runs. Splash is only
        // created, and it must finish at once and leave the dialog over the running main screen.
        Intent fromTray = new Intent().putExtra("google.message_id", "m1").putExtra("id", "3").putExtra("title", "مدینار دیابت")
                .putExtra("linktitle", "ثبت‌نام").putExtra("link", "https://healthapp.example/medinar");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, fromTray).create().get();
        assertTrue(splash.isFinishing());
        notificationDialog("مدینار دیابت").findViewById(R.id.dialogNotif_mBtn_link).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A web link opens as ACTION_VIEW with the link as the intent's data.
        assertEquals("https://healthapp.example/medinar", open.getDataString());
        waitFor("the notice read", () -> servers.main.accounts.byMobile.get(MOBILE).readNotices.contains(3));

        PushNotification push = new PushNotification();
        push.setId(4);
        push.setTitle("دعوت از همکاران");
        push.setLinktitle("معرفی");
        push.setLink("https://healthapp.example/");
        push.setShare(true);
        // With share set, the link button must open a share dialog instead of a browser.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("pushnotification", push)).create();
        notificationDialog("دعوت از همکاران").findViewById(R.id.dialogNotif_mBtn_link).performClick();
        assertNotNull(dialogWith(R.id.dialogShare_txt_title));
        waitFor("the notice read", () -> servers.main.accounts.byMobile.get(MOBILE).readNotices.contains(4));
    }
}
