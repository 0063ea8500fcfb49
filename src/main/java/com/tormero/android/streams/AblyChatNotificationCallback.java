package com.tormero.android.streams;

import android.os.Handler;
import android.os.Looper;

import com.tormero.android.streams.dto.AblyAlertMessage;
import com.tormero.android.streams.dto.AblyMessage;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.NotificationPrefs;

/**
 * As the alerts callback, but limited to one discussion, which it loads on each of its alerts, and
 * it also forwards chat updates.
 */
public class AblyChatNotificationCallback implements AblyProvider.AblyCallback {

  private AblyNotificationListener notificationListener;
  private NotificationPrefs notificationPrefs;
  private long discussionId;

  public AblyChatNotificationCallback(
      NotificationPrefs notificationPrefs,
      AblyNotificationListener notificationListener,
      long discussionId
  ) {
    this.notificationPrefs = notificationPrefs;
    this.notificationListener = notificationListener;
    this.discussionId = discussionId;
  }

  @Override
  public void onUpdateChatMessageReceived() {
    LogHelper.i(getClass(), "Update Chat Message Received");
    // The listener is always called on the main looper.
    new Handler(Looper.getMainLooper()).post(() -> {
      notificationListener.onUpdateChatMessageReceived();
    });
  }

  @Override
  public void onNewNotificationPosted() {
    new Handler(Looper.getMainLooper()).post(() -> {
      notificationListener.onNewNotificationPosted();
    });
  }

  @Override
  public void onAblyMessageReceived(AblyMessage ablyMessage) {
    if (ablyMessage instanceof AblyAlertMessage) {
      AblyAlertMessage alertMessage = (AblyAlertMessage) ablyMessage;
      LogHelper.i(
          getClass(),
          "Alert message received for alert id %s",
          alertMessage.getAlertId()
      );
      // Alerts for other threads are dropped before addIfDoesNotContain, so notificationPrefs
      // never sees their ids from here. The open chat loads the alert even when another screen's
      // listener (the alerts inbox) recorded its id first; the record still tells a push of the same
      // alert that it was handled.
      if (alertMessage.getMessageThreadId() == discussionId) {
        notificationPrefs.addIfDoesNotContain(alertMessage.getAlertId(), null);
        LogHelper.i(getClass(), "Alert %s loading", alertMessage.getAlertId());
        new Handler(Looper.getMainLooper()).post(() -> {
          notificationListener.onAblyMessageReceived(alertMessage);
        });
      }
    }
  }
}
