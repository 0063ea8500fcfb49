/*
 * Extends Urban Airship's default notification builder for each incoming push. It reads the title,
 * alert and optional big-picture URL from the message and classifies the push bundle with
 * NotificationHelper. It then packs these into a PushNotification and lets
 * PushNotificationPresenter store the payload and return the builder that is used.
 */
package com.tormero.android.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.tormero.android.database.pushnotification.PushNotification;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.dto.PushNotificationErrorHelperClass;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.DefaultNotificationFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification factory used by Urban Airship
 */
public class UrbanAirshipNotificationFactory extends DefaultNotificationFactory {
    private static final String ICON_URL_KEY = "big_picture";

    /**
     * Supplied through the constructor; every extendBuilder call hands the final builder decision
     * to it.
     */
    private PushNotificationPresenter pushNotificationPresenter;


    /**
     * Default constructor.
     *
     * @param context The application's context.
     */
    public UrbanAirshipNotificationFactory(Context context,
                                           PushNotificationPresenter notificationPresenter) {
        super(context);
        pushNotificationPresenter = notificationPresenter;
    }

    @Override
    public NotificationCompat.Builder extendBuilder(NotificationCompat.Builder builder,
                                                    @NonNull PushMessage message, int requestId) {
        // Any RuntimeException in the steps below is reported, and the builder passed in is
        // returned unchanged, so the caller still receives a builder.
        try {
            String title = message.getTitle();
            String alert = message.getAlert();
            String stylePayload = message.getStylePayload();

            String icon = null;
            if (stylePayload != null) {
                try {
                    JSONObject json = new JSONObject(stylePayload);
                    // getString throws JSONException when the style payload is not valid JSON or
                    // lacks big_picture; the exception is printed and icon stays null.
                    icon = json.getString(ICON_URL_KEY);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            int type = NotificationHelper.determineNotificationType(message.getPushBundle());
            String threadId = message.getPushBundle().getString("thread_id");
            String metadata = message.getPushBundle().getString("event_meta_data");
            // The requestId and classified type are stored with the thread_id and event_meta_data
            // strings, either of which may be null.
            PushNotification notification = new PushNotification(0, title, threadId, requestId, icon,
                    alert, type, metadata);
            return pushNotificationPresenter.savePayloadAndCreatePushNotification(notification,
                    message.getPushBundle(), builder);
        } catch(RuntimeException error) {
            PushNotificationErrorHelperClass.reportError(error);
            return builder;
        }
    }
}
