/*
 * Builds the comma-separated list of enabled notification experiment names for a request header
 * value; with the flag off the list is empty and nothing is joined.
 */
package com.tormero.android.alerts.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsServiceUtil {
    private static final String INBOX_EXPERIMENT_LAST_MESSAGE_SENT = "last_message_sent";

    private NotificationsServiceUtil() {
    }

    public static String getNotificationsExperimentHeaderData(boolean enableLastMessageSentInInbox) {
        List<String> experiment = new ArrayList<>();

        if (enableLastMessageSentInInbox) {
            experiment.add(INBOX_EXPERIMENT_LAST_MESSAGE_SENT);
        }

        return TextUtils.join(",", experiment);
    }
}
