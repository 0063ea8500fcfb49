/*
 * Relays Ably stream events to a listener on the main thread. Only messages that are
 * AblyAlertMessage instances are handled. Each alert id is offered to
 * NotificationPrefs.addIfDoesNotContain together with a callback that posts the alert to the
 * listener, so this class reaches the listener for an alert only through that callback. Chat
 * update events are ignored.
 */
package com.tormero.android.streams;

import android.os.Handler;
import android.os.Looper;

import com.tormero.android.streams.dto.AblyAlertMessage;
import com.tormero.android.streams.dto.AblyMessage;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;

public class AblyAlertsNotificationCallback implements AblyProvider.AblyCallback {

  private AblyNotificationListener notificationListener;
  private NotificationPrefs notificationPrefs;

  public AblyAlertsNotificationCallback(
      NotificationPrefs notificationPrefs,
      AblyProvider.AblyCallback.AblyNotificationListener notificationListener
  ) {
    this.notificationPrefs = notificationPrefs;
    this.notificationListener = notificationListener;
  }

  @Override
  public void onUpdateChatMessageReceived() {
  }

  @Override
  public void onNewNotificationPosted() {
    // Posting to the main looper runs the listener on the UI thread whatever thread the stream
    // calls from, and this method returns before the listener runs.
    new Handler(Looper.getMainLooper()).post(() -> {
      notificationListener.onNewNotificationPosted();
    });
  }

  @Override
  public void onAblyMessageReceived(AblyMessage ablyMessage) {
    if (ablyMessage instanceof AblyAlertMessage) {
      AblyAlertMessage alertMessage = (AblyAlertMessage) ablyMessage;
      LogHelper.i(
          AblyAlertsNotificationCallback.class,
          "Alert message received for alert id %s",
          alertMessage.getAlertId()
      );
      // The callback is only handed over here. Whether and when it runs is decided inside
      // addIfDoesNotContain, not by this class.
      notificationPrefs.addIfDoesNotContain(
          alertMessage.getAlertId(),
          () -> {
            LogHelper.i(AblyAlertsNotificationCallback.class, "Alert %s loading", alertMessage.getAlertId());
            new Handler(Looper.getMainLooper()).post(() -> {
              notificationListener.onAblyMessageReceived(alertMessage);
            });
          }
      );
    }
  }
}
