/*
 * Receives Firebase Cloud Messaging events. A refreshed token is stored on the app's user, saved
 * to preferences and sent on through the app's web API client. An incoming data message is turned
 * into a PushNotification and posted as a system notification; tapping it opens SplashActivity.
 * Every message also adds its "count" value to a badge total kept in the app's shared preferences,
 * which ShortcutBadger then shows on the launcher icon. The static counter count is shared by
 * every instance in the process and supplies both the notification id and the PendingIntent
 * request code. The two deprecated methods instead send a badge count by broadcast to this
 * package's launcher activity.
 */
package com.pelvatro.app.FCM;

import activities.SplashActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseIDService_backup extends FirebaseMessagingService {
    private static final String TAG = "com.pelvatro.app.FCM Service";
    /**
     * Starts at 0 in each process and rises by one per posted notification, so the first three
     * notifications get ids 0, 1 and 2. After a restart the ids begin again at 0, and a new
     * notification whose id is still on screen replaces that one.
     */
    private static int count = 0;
    /**
     * Called with a new registration token. The token is written into the user object first, so
     * that savePrefUser and updateFcm, which run after it, both see the new value.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "Refreshed token: " + s);
        App.getApp().webApiClient.getUser().setFcm(s);
        App.getApp().webApiClient.savePrefUser();
        App.getApp().webApiClient.updateFcm();
    }



    /**
     * Only data messages that carry "title" show a notification, and "share" and "sound" must also
     * be present. If either is missing, the exception is caught and the message shows nothing.
     * "count" is added to the badge for every message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            // A message without a title skips this whole block and only updates the badge below.
            if(remoteMessage.getData().get("title") != null) {
                PushNotification pushNotification = new PushNotification();
                // The id is parsed only when it is present and non-empty. A non-numeric id throws
                // NumberFormatException, which the outer catch swallows, so that message posts no
                // notification.
                if (remoteMessage.getData().get("id") != null && !remoteMessage.getData().get("id").isEmpty())
                    pushNotification.setId(Integer.parseInt(remoteMessage.getData().get("id")));
                pushNotification.setTitle(remoteMessage.getData().get("title"));
                pushNotification.setBody(remoteMessage.getData().get("body"));
                pushNotification.setImagelink(remoteMessage.getData().get("imagelink"));
                pushNotification.setLinktitle(remoteMessage.getData().get("linktitle"));
                pushNotification.setLink(remoteMessage.getData().get("link"));
                pushNotification.setIlinktitle(remoteMessage.getData().get("ilinktitle"));
                pushNotification.setIlink(remoteMessage.getData().get("ilink"));
                pushNotification.setShare(remoteMessage.getData().get("share").equals("1"));

                // A sound value of "1" selects the sound from this app's resources; any other
                // value selects the device's default notification sound.
                sendNotification(pushNotification, remoteMessage.getData().get("sound").equals("1"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The badge total accumulates across messages: a stored 3 plus a "count" of "2" stores and
        // shows 5. A missing or non-numeric count adds 0.
        int countBadge = App.getApp().preferences.getInt("badge-count", 0);
        try {
            countBadge += Integer.parseInt(remoteMessage.getData().get("count"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The total is stored before it is applied, so the next message starts from it. This runs
        // even when the notification part failed, because it sits outside the first try.
        App.getApp().editor.putInt("badge-count", countBadge).apply();
        ShortcutBadger.applyCount(getApplicationContext(), countBadge);

    }

    /**
     * Builds and posts one notification whose tap opens SplashActivity, with the PushNotification
     * passed as the "pushnotification" extra.
     */
    private void sendNotification(PushNotification pushNotification, boolean isSound) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared rather
        // than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pushnotification", pushNotification);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is
        // used there; older versions use FLAG_ONE_SHOT, so the intent can be sent only once. Using
        // count as the request code keeps each notification's PendingIntent distinct, so one
        // message's extras do not overwrite another's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, count /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, count /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        Uri defaultSoundUri = null;
        // isSound selects a URI into this app's own package resources; otherwise the system
        // default notification sound is used.
        if (isSound)
            defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/2131951656");
        else {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0. The channel is created on every call,
        // but once it exists the system keeps its first importance, lights, vibration and sound,
        // so later calls change only the description, which is set to the latest body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Sesame",
                    "Sesame",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(pushNotification.getBody());
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setSound(defaultSoundUri, null);
            notificationManager.createNotificationChannel(channel);
        }

        // On Android 8.0 and later, the channel chosen by setChannelId decides sound and
        // importance; setSound and setPriority take effect only on older versions. Auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Seasame")
                .setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getBody())
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(getResources().getColor(R.color.primary))
                .setContentIntent(pendingIntent)
                .setChannelId("Sesame")
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // Posting with count as the id and then incrementing it gives each notification in this
        // process its own slot, instead of replacing the previous one.
        notificationManager.notify(count, notificationBuilder.build());
        count++;
    }

    /**
     * Sends the badge count as a broadcast addressed to this package's launcher activity. If no
     * launcher activity is found, it logs and sends nothing.
     */
    @Deprecated
    private void setBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            Log.e("classname", "null");
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Queries the activities that answer MAIN with the LAUNCHER category and compares each package
     * name with this one, ignoring case. It returns the first match's class name, or null when
     * none matches.
     */
    @Deprecated
    private String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }
}
