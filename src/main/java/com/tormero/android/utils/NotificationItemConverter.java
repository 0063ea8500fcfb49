/*
 * Turns server notifications into the alert list a feed shows: plain notifications become Alert
 * items, and ad notifications become one AdAlert for each Bing or eBay tile ad present. Each ad is
 * also registered with AdHelper under its feed index, together with a 1-based position counted
 * from the list built so far. Unknown types are logged and skipped, and ads that fail to build are
 * logged, reported as non-fatal and left out.
 */
package com.tormero.android.utils;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.alerts.AdAlert;
import com.tormero.android.alerts.Alert;
import com.tormero.android.alerts.BaseAlert;
import com.tormero.android.dto.Notification;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a list of Notification to a list of BaseAlert
 */

public class NotificationItemConverter {

    public NotificationItemConverter() {

    }

    /**
     * Converts a list of notifications to base alerts.
     */
    public List<BaseAlert> convertNotificationList(List<Notification> notifications,
                                                   DateUtils DateUtils, AdHelper adHelper) {

        List<BaseAlert> baseAlerts = new ArrayList<>();
        // Position the next item would take, counted from 1: with two alerts already added it is
        // 3.
        int currentNotificationIndex = baseAlerts.size() + 1;

        for (Notification notification : notifications) {
            switch (notification.getType()) {
                case "notification":
                    currentNotificationIndex = baseAlerts.size() + 1;
                    Alert alert = Alert.createInstance(notification, DateUtils);
                    baseAlerts.add(alert);
                    break;
                case "ad":
                    // Computed once before either ad is added, so a notification with both a Bing
                    // and an eBay tile passes the same position to both, although the eBay alert
                    // lands one slot later in the list.
                    currentNotificationIndex = baseAlerts.size() + 1;
                    if (notification.getFeedAd() != null && notification.getFeedAd().getBingTileAd() != null) {
                        addBingAd(adHelper, baseAlerts, currentNotificationIndex, notification);
                    }
                    if (notification.getFeedAd() != null && notification.getFeedAd().getEbayTileAd() != null) {
                        addEbayAd(adHelper, baseAlerts, currentNotificationIndex, notification);
                    }
                    break;
                default:
                    LogHelper.w(NotificationItemConverter.class,
                            String.format("Failed to parse notification of type: %s", notification.getType()));
            }
        }

        return baseAlerts;
    }

    /**
     * Builds a Bing AdAlert; a null from createInstance means the ad could not be made, and then
     * nothing is added or registered.
     */
    private void addBingAd(AdHelper adHelper, List<BaseAlert> baseAlerts,
                           int currentNotificationIndex, Notification notification) {
        AdAlert notificationAdAlert =
                AdAlert.createInstance(notification, adHelper, currentNotificationIndex,
                        BaseAlert.AlertType.BING_AD);
        if (notificationAdAlert != null) {
            baseAlerts.add(notificationAdAlert);
            // Registers the Bing tile with AdHelper, keyed by the alert's feed index as a string.
            adHelper.registerPreLoadedAd((String.valueOf(notificationAdAlert.getfeedIndex())),
                    notificationAdAlert.getAd().getBingTileAd(),
                    currentNotificationIndex, 0L);
        } else {
            String failedFeedAd = notification.toString();
            LogHelper.e(NotificationItemConverter.class, "Ad failed to parse from notification: " + failedFeedAd);
            LogHelper.eReportNonFatal(NotificationItemConverter.class, new Exception("Failed to create adAlert!"));
        }
    }

    /**
     * Same as addBingAd, but for the eBay tile and alert type.
     */
    private void addEbayAd(AdHelper adHelper, List<BaseAlert> baseAlerts,
                           int currentNotificationIndex, Notification notification) {
        AdAlert notificationAdAlert =
                AdAlert.createInstance(notification, adHelper, currentNotificationIndex,
                        BaseAlert.AlertType.EBAY_AD);
        if (notificationAdAlert != null) {
            baseAlerts.add(notificationAdAlert);
            adHelper.registerPreLoadedAd((String.valueOf(notificationAdAlert.getfeedIndex())),
                    notificationAdAlert.getAd().getEbayTileAd(),
                    currentNotificationIndex, 0L);
        } else {
            String failedFeedAd = notification.toString();
            LogHelper.e(NotificationItemConverter.class, "Ad failed to parse from notification: " + failedFeedAd);
            LogHelper.eReportNonFatal(NotificationItemConverter.class, new Exception("Failed to create adAlert!"));
        }
    }
}
