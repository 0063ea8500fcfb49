// Stand-in for Appboy's IAppboyNotificationFactory (com.appboy.IAppboyNotificationFactory), not served by any registry.
package com.appboy;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.models.push.BrazeNotificationPayload;

public interface IAppboyNotificationFactory {
    Notification createNotification(AppboyConfigurationProvider appboyConfigurationProvider, Context context,
                                    Bundle notificationExtras, Bundle appboyExtras);

    default Notification createNotification(BrazeNotificationPayload payload) {
        return createNotification(payload.getConfigurationProvider(), payload.getContext(),
                payload.getNotificationExtras(), payload.getBrazeExtras());
    }
}
