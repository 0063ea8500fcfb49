/*
 * Static setup helpers for the app's notification sound and channel. initNotificationChannels
 * creates, on Android 8 and later only, one default-importance channel whose sound is the bundled
 * alert, with red lights and vibration. playNotificationSound plays that same sound through a
 * Ringtone without posting anything.
 */
package com.tormero.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.tormero.R;

public class PushNotificationManagerHelper {
    public static void initNotificationChannels(Context context) {
        // Notification channels exist only from Android 8 (API 26), so earlier versions skip
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // No channel is created if the system service is unavailable; the method just returns.
            if (notificationManager == null) {
                return;
            }

            addNotificationChannel(
                    context,
                    notificationManager,
                    R.string.notification_channel_id,
                    R.string.notification_channel_name,
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * Plays the app's alert sound once, without posting a notification.
     */
    public static void playNotificationSound(Context context) {
        // Uses the same android.resource URI for the bundled alert as the channel and the push
        // factory. A null Ringtone is skipped, so no sound plays and no error is raised.
        Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.ou_alert);
        Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Only called behind the API 26 check in initNotificationChannels. Once a channel with this id
     * exists, Android keeps its sound, lights and vibration, so later changes here do not affect
     * installed apps.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void addNotificationChannel(Context context, NotificationManager notificationManager, int pChannelId, int pChannelName, int pImportance) {
        final NotificationChannel channel = new NotificationChannel(context.getString(pChannelId), context.getString(pChannelName), pImportance);
        // Sound is tagged as a notification sonification, so it plays on the notification audio
        // stream.
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.ou_alert), audioAttributes);
        channel.canShowBadge();
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
    }
}
