// Stand-in for Urban Airship's DefaultNotificationFactory (com.urbanairship.push.notifications), not served by any
// registry: subclasses extend the builder; the stand-in posts nothing itself.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

public class DefaultNotificationFactory {
    private final Context context;

    public DefaultNotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public NotificationCompat.Builder extendBuilder(NotificationCompat.Builder builder,
                                                    @NonNull PushMessage message, int notificationId) {
        return builder;
    }
}
