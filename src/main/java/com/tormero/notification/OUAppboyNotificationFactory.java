/*
 * Supplies the app's own push notifications for the Braze library, giving both entry points it may
 * call the same behaviour. While MainApplication reports the app as foregrounded, no notification
 * is built and null is returned. Otherwise the library's default factory fills the builder, and
 * then the channel and the bundled alert sound are replaced.
 */
package com.tormero.notification;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.appboy.IAppboyNotificationFactory;
import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.models.push.BrazeNotificationPayload;
import com.appboy.push.AppboyNotificationFactory;
import com.tormero.MainApplication;
import com.tormero.R;

public class OUAppboyNotificationFactory implements IAppboyNotificationFactory {
    @Override
    public Notification createNotification(AppboyConfigurationProvider appboyConfigurationProvider, Context context, Bundle remoteExtras, Bundle appboyExtras) {
        // The application context must be MainApplication for this cast; the foreground flag is
        // checked before any builder work.
        if (((MainApplication) context.getApplicationContext()).getIsAppForegrounded()) {
            return null;
        }

        NotificationCompat.Builder notificationBuilder = AppboyNotificationFactory.getInstance().populateNotificationBuilder(appboyConfigurationProvider, context, remoteExtras, appboyExtras);
        // Uses the same channel id string that PushNotificationManagerHelper creates, so the
        // notification posts to that channel on Android 8 and later.
        notificationBuilder.setChannelId(context.getString(R.string.notification_channel_id));
        notificationBuilder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.ou_alert));
        return notificationBuilder.build();
    }

    @Override
    public Notification createNotification(BrazeNotificationPayload brazeNotificationPayload) {
        if (((MainApplication) brazeNotificationPayload.getContext().getApplicationContext()).getIsAppForegrounded()) {
            return null;
        }
        NotificationCompat.Builder notificationBuilder = AppboyNotificationFactory.getInstance().populateNotificationBuilder(brazeNotificationPayload);
        notificationBuilder.setChannelId(brazeNotificationPayload.getContext().getString(R.string.notification_channel_id));
        notificationBuilder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + brazeNotificationPayload.getContext().getPackageName() + "/" + R.raw.ou_alert));
        return notificationBuilder.build();
    }
}
