/*
 * Holds a fixed pair of unseen counts, one for the inbox and one for notifications, readable
 * through getters only.
 */
package com.tormero.android.pushnotification.dto;

public class CountByFilter {

    int inbox;
    int notifications;

    public CountByFilter(int inbox, int notifications) {
        this.inbox = inbox;
        this.notifications = notifications;
    }

    public int getInbox() {
        return inbox;
    }

    public int getNotifications() {
        return notifications;
    }

}
