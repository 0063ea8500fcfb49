/*
 * Builds the Notification that Appboy posts for a push. Payloads carrying the Urban Airship alert
 * key get null. All others are populated by Appboy's default factory and then given the app's
 * channel and custom sound.
 */
package com.tormero.android.notifications;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.appboy.IAppboyNotificationFactory;
import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.push.AppboyNotificationFactory;
import com.tormero.R;

/**
 * A notification factory used by Appboy
 * This class will suppress Urban Airship notifications
 */
public class OUAppboyNotificationFactory implements IAppboyNotificationFactory {
    private static final String UA_ALERT_KEY = "com.urbanairship.push.ALERT";

    @Override
    public Notification createNotification(@NonNull final AppboyConfigurationProvider appboyConfigurationProvider,
                                           @NonNull final Context context, @NonNull final Bundle appboyExtras,
                                           @NonNull final Bundle notificationExtras) {
        // Both bundles are checked, so the alert key in either one is enough to skip building.
        if (appboyExtras.containsKey(UA_ALERT_KEY) || notificationExtras.containsKey(UA_ALERT_KEY)) {
            // This is an Urban Airship notification.
            return null;
        }
        NotificationCompat.Builder notificationBuilder = AppboyNotificationFactory.getInstance()
                .populateNotificationBuilder(appboyConfigurationProvider, context, appboyExtras, notificationExtras);
        notificationBuilder.setChannelId(context.getString(R.string.notification_channel_id));
        notificationBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound));

        return notificationBuilder.build();
    }
}
