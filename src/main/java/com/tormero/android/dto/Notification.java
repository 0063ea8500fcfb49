/*
 * Holds one push notification as a type string alongside notification data and a feed ad, each
 * exposed by a plain getter; toString prints the data and ad but leaves out the type.
 */
package com.tormero.android.dto;

import com.tormero.android.ads.service.dto.FeedAd;

/**
 * DTO for single Push Notification
 */
public class Notification {


    /**
     * Constant values for the type field, kept as string constants inside an annotation type.
     */
    public @interface NotificationType {
        String AD = "ad";
        String NOTIFICATION = "notification";
    }

    NotificationData notification;
    FeedAd ad;
    String type;

    public NotificationData getData() {
        return notification;
    }

    public FeedAd getFeedAd() {
        return ad;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Notification [notificationData=" + notification + ", ad=" + ad + "]";
    }
}
