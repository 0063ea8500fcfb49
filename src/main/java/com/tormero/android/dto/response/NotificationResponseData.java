/*
 * Holds a list of notifications and a count of archived items.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Notification;

import java.util.List;

public class NotificationResponseData {
    private List<Notification> notificationItems;

    private int totalArchived;

    public List<Notification> getNotifications() { return notificationItems; }

    /**
     * This is true only when the list is non-null and has at least one entry.
     */
    public boolean isNotEmpty() { return notificationItems != null && notificationItems.size() > 0; }

    public int getTotalArchived() { return totalArchived; }
}
