/*
 * Builds push notifications from Braze payloads, except when the push belongs to the discussion
 * the user is viewing. If the app is in the foreground and the payload's thread id equals the
 * visible discussion id, it only plays the notification sound and returns null instead of a
 * notification. Otherwise it fills Braze's default builder, then sets the app's own channel id and
 * a sound from the bundled raw resource.
 */
package com.tormero.notification;

import android.app.Notification;
import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.braze.IBrazeNotificationFactory;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.tormero.MainApplication;
import com.tormero.R;

public class OUBrazeNotificationFactory implements IBrazeNotificationFactory {
  public static final String EXTRA_THREAD_ID = "thread_id";

  public Notification createNotification(final BrazeNotificationPayload brazeNotificationPayload) {
    String threadId = brazeNotificationPayload.getNotificationExtras().getString(EXTRA_THREAD_ID);
    MainApplication mainApplication =
        (MainApplication) brazeNotificationPayload.getContext().getApplicationContext();
    String currentlyTalkingId = PushNotificationManagerModule.getVisibleDiscussionId();
    // A payload with no thread id never counts as the visible discussion, so it always goes on to
    // the builder.
    boolean isCurrentlyTalking = threadId != null && threadId.equals(currentlyTalkingId);
    if (mainApplication.isAppForegrounded() && isCurrentlyTalking) {
      PushNotificationManagerHelper.playNotificationSound(mainApplication);
      return null;
    }

    NotificationCompat.Builder notificationBuilder =
        BrazeNotificationFactory.populateNotificationBuilder(brazeNotificationPayload);
    // Braze can give no builder for a payload, and that null is passed on unchanged.
    if (notificationBuilder == null) {
      return null;
    }
    notificationBuilder.setChannelId(
        brazeNotificationPayload.getContext().getString(R.string.notification_channel_id));

    notificationBuilder.setSound(
        Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + brazeNotificationPayload.getContext().getPackageName()
                + "/"
                + R.raw.notification));

    return notificationBuilder.build();
  }
}
