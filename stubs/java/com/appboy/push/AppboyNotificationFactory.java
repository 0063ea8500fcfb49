// Stand-in for Appboy's AppboyNotificationFactory (com.appboy.push), not served by any registry:
// fills a notification builder with the push's title ("t") and alert ("a") extras.
package com.appboy.push;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.models.push.BrazeNotificationPayload;

public class AppboyNotificationFactory {
    private static final AppboyNotificationFactory INSTANCE = new AppboyNotificationFactory();

    public static AppboyNotificationFactory getInstance() {
        return INSTANCE;
    }

    public NotificationCompat.Builder populateNotificationBuilder(AppboyConfigurationProvider configurationProvider,
                                                                  Context context, Bundle notificationExtras,
                                                                  Bundle appboyExtras) {
        return populateNotificationBuilder(new BrazeNotificationPayload(context, configurationProvider,
                notificationExtras, appboyExtras));
    }

    public NotificationCompat.Builder populateNotificationBuilder(BrazeNotificationPayload payload) {
        Context context = payload.getContext();
        return new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(payload.getTitleText())
                .setContentText(payload.getContentText())
                .setAutoCancel(true);
    }
}
