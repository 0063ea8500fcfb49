// Stand-in for Urban Airship's AirshipReceiver (com.urbanairship.AirshipReceiver), not served by any registry:
// dispatches the Airship broadcast actions to the callbacks, reading the push bundle and ids from the intent.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";
    public static final String EXTRA_ERROR = "com.urbanairship.push.EXTRA_ERROR";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_FOREGROUND = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        PushMessage message = new PushMessage(bundle);
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        switch (intent.getAction()) {
            case ACTION_CHANNEL_UPDATED:
                if (intent.hasExtra(EXTRA_ERROR)) {
                    onChannelRegistrationFailed(context);
                } else if (intent.getBooleanExtra(EXTRA_CHANNEL_CREATE_REQUEST, false)) {
                    onChannelCreated(context, intent.getStringExtra(EXTRA_CHANNEL_ID));
                } else {
                    onChannelUpdated(context, intent.getStringExtra(EXTRA_CHANNEL_ID));
                }
                break;
            case ACTION_PUSH_RECEIVED:
                if (notificationId == -1) {
                    onPushReceived(context, message, false);
                } else {
                    onPushReceived(context, message, true);
                    onNotificationPosted(context, new NotificationInfo(message, notificationId));
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                NotificationInfo info = new NotificationInfo(message, notificationId);
                String buttonId = intent.getStringExtra(EXTRA_NOTIFICATION_BUTTON_ID);
                if (buttonId == null) {
                    onNotificationOpened(context, info);
                } else {
                    onNotificationOpened(context, info, new ActionButtonInfo(buttonId,
                            intent.getBooleanExtra(EXTRA_NOTIFICATION_BUTTON_FOREGROUND, false)));
                }
                break;
            default:
                break;
        }
    }

    protected void onChannelCreated(Context context, String channelId) {
    }

    protected void onChannelUpdated(Context context, String channelId) {
    }

    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }

    public static class ActionButtonInfo {
        private final String buttonId;
        private final boolean foreground;

        public ActionButtonInfo(String buttonId, boolean foreground) {
            this.buttonId = buttonId;
            this.foreground = foreground;
        }

        public String getButtonId() {
            return buttonId;
        }

        public boolean isForeground() {
            return foreground;
        }
    }
}
