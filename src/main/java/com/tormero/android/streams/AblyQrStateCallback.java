/*
 * Forwards QR state updates from the notification channel to an AblyNotificationListener on the
 * main thread, ignoring every other kind of message.
 */
package com.tormero.android.streams;

import android.os.Handler;
import android.os.Looper;

import com.tormero.android.streams.dto.AblyMessage;
import com.tormero.android.streams.dto.AblyQRMessage;

public class AblyQrStateCallback implements AblyProvider.AblyCallback {

    private AblyNotificationListener notificationListener;

    public AblyQrStateCallback(AblyNotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    @Override public void onAblyMessageReceived(AblyMessage ablyMessage) {

        // Only P2P_QR_STATE_UPDATED messages are cast to AblyQRMessage, and the post makes the
        // listener run on the main looper whatever thread delivered the message.
        if (ablyMessage.getType().equals(AblyProvider.P2P_QR_STATE_UPDATED)) {
            final AblyQRMessage qrMessage = (AblyQRMessage) ablyMessage;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    notificationListener.onAblyMessageReceived(qrMessage);
                }
            });
        }
    }

    @Override public void onNewNotificationPosted() {

    }

    @Override public void onUpdateChatMessageReceived() {

    }
}
