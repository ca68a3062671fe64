/*
 * Handles Firebase Cloud Messaging callbacks for the app. A refreshed token is stored on the web
 * API client's user, saved, and sent to the server. A data message with a title becomes a
 * PushNotification, which is posted as a system notification that opens SplashActivity with the
 * message attached. Every received message, with or without a title, adds its count field to a
 * badge total kept in preferences and shown through ShortcutBadger. The companion counter supplies
 * both the notification id and the pending-intent request code, and goes up after each post, so
 * notifications within one process stay separate.
 */
package com.pelvatro.app.FCM

import activities.SplashActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvatro.app.App
import com.pelvatro.app.R
import me.leolin.shortcutbadger.ShortcutBadger

class MyFirebaseIDService : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d(TAG, "Refreshed token: $newToken")
        // The token is put on the cached user and saved to preferences before updateFcm is called.
        App.getApp().webApiClient.user.fcm = newToken
        App.getApp().webApiClient.savePrefUser()
        App.getApp().webApiClient.updateFcm()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Messages without a title skip the notification, but the badge update below still
            // runs because it sits outside the try.
            if (remoteMessage.data["title"] != null) {
                val pushNotification = PushNotification().apply {
                    if (remoteMessage.data["id"] != null) {
                        val id = remoteMessage.data["id"]
                        if (id != null && id.isNotEmpty()) {
                            // An empty id is skipped. A non-numeric id throws
                            // NumberFormatException, which the catch swallows, so no notification
                            // is shown but the badge still updates.
                            setId(remoteMessage.data["id"]!!.toInt())
                        }
                    }
                    setTitle(remoteMessage.data["title"])
                    setBody(remoteMessage.data["body"])
                    setImagelink(remoteMessage.data["imagelink"])

                    setLinktitle(remoteMessage.data["linktitle"])
                    setLink(remoteMessage.data["link"])
                    setIlinktitle(remoteMessage.data["ilinktitle"])
                    setIlink(remoteMessage.data["ilink"])

                    // Only the exact string "1" counts as true. An absent field or any other value
                    // gives false.
                    setShare(remoteMessage.data["share"] == "1")
                }

                val sound = remoteMessage.data["sound"] == "1"
                // The sound flag is passed as isSilence, so "1" selects the bundled silence sound
                // in sendNotification.
                sendNotification(pushNotification, sound)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or non-numeric count adds 0. For example, a stored 3 plus a count of "2"
        // gives 5, which is saved and shown on the icon.
        val count = App.getApp().preferences.getInt("badge-count", 0) +
                (remoteMessage.data["count"]?.toIntOrNull() ?: 0)
        App.getApp().editor.putInt("badge-count", count).apply()
        ShortcutBadger.applyCount(applicationContext, count)
    }


    private fun sendNotification(pushNotification: PushNotification, isSilence: Boolean) {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("pushnotification", pushNotification)
        // Using count as the request code gives each notification its own PendingIntent, so each
        // keeps its own PushNotification extra. On Android 12 and later the intent is immutable;
        // older versions use one-shot.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(this, count, intent, PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(this, count, intent, PendingIntent.FLAG_ONE_SHOT)

        val uri = if (isSilence) Uri.parse("android.resource://${applicationContext.packageName}/${R.raw.silence}")
        else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name and description. The
            // sound and vibration from the first creation stay in effect.
            val notificationChannel = NotificationChannel("Sesame", "Sesame", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.description = pushNotification.getBody()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationChannel.setSound(uri, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // setChannelId below replaces the id given here, so the notification is posted to the
        // Sesame channel.
        val notificationBuilder = NotificationCompat.Builder(this, "Seasame")
        notificationBuilder.setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getBody())
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notification_icon))
                .setAutoCancel(true)

                .setSound(uri)
                .setColor(ContextCompat.getColor(this, R.color.primary))
                .setContentIntent(pendingIntent)
                .setChannelId("Sesame")
                .setPriority(NotificationCompat.PRIORITY_LOW)

        // The id is taken before the increment. For example, the first notification uses id 0 and
        // the next uses 1.
        notificationManager.notify(count, notificationBuilder.build())
        count++
    }

    /**
     * Sends a badge-count broadcast naming this package and its launcher activity. It logs and
     * returns without sending when no launcher activity is found.
     */
    @Deprecated("")
    private fun setBadge(context: Context, count: Int) {
        val launcherClassName = getLauncherClassName(context)
        if (launcherClassName == null) {
            Log.e("classname", "null")
            return
        }
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcherClassName)
        context.sendBroadcast(intent)
    }

    @Deprecated("")
    private fun getLauncherClassName(context: Context): String? {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfos = pm.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfos) {
            val pkgName = resolveInfo.activityInfo.applicationInfo.packageName
            if (pkgName.equals(context.packageName, ignoreCase = true)) {
                return resolveInfo.activityInfo.name
            }
        }
        return null
    }

    companion object {
        private const val TAG = "com.pelvatro.app.FCM Service"
        /**
         * This counter is shared by all service instances and starts again at 0 when the process
         * restarts.
         */
        private var count = 0
    }
}
