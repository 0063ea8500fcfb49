/*
 * UI event data whose constructor stamps the notification subtype; builder() returns a fresh
 * builder for it.
 */
package com.tormero.android.alerts;

import com.tormero.android.events.data.UIEventData;

public class AlertUIEventData extends UIEventData {
    public AlertUIEventData() {
        super.subType = "Notification_Event";
    }

    public static AlertUIEventData$Builder builder() {
        return new AlertUIEventData$Builder();
    }
}
