/*
 * Collects the notification IDs of the given alerts, in list order, into a list.
 */
package com.tormero.android.alerts;

import java.util.ArrayList;
import java.util.List;

public class AlertIds {
    List<Long> alertIds = new ArrayList<>();

    public AlertIds(List<Alert>alerts) {
        for (Alert alert : alerts) {
            alertIds.add(alert.getNotificationId());
        }
    }
}
