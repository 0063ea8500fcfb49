/*
 * Tracks display and click events for one ad slot, where the tracking helper, the on-screen
 * display and extra tracking data can each arrive in any order. Display state is recorded at once,
 * and extra data is buffered until a helper exists. Every path that could complete the picture
 * calls attemptToTrackAdDisplay, which sends the shown event at most once.
 */
package com.tormero.android.ads.util;

import android.graphics.Rect;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.events.EventData;
import com.tormero.android.eventsV2.EventRouter;
import com.dalrevo.android.utils.LogHelper;

public abstract class BaseAdLifeCycleManager {

    protected String adLocation;

    protected AdAdapterProvider adAdapterProvider;
    protected AdViewDisplayStateHelper adViewDisplayStateHelper;
    protected TrackingDataHelper trackingDataHelper;

    /**
     * Accumulates every extra tracking data set received, so it can be replayed into a helper
     * created later.
     */
    private EventData additionalTrackingData;

    public BaseAdLifeCycleManager(String adLocation, AdAdapterProvider adAdapterProvider) {
        this.adLocation = adLocation;
        this.adAdapterProvider = adAdapterProvider;
        this.adViewDisplayStateHelper = new AdViewDisplayStateHelper();
    }

    /**
     * Called when the host list's scroll state changes.
     * @param visibleRect the visible area reported by the host list
     */
    public void onScrollStateChanged(Rect visibleRect) {

        LogHelper.i(getClass(), "onScrollStateChanged recorded for " + adLocation);
    }

    public void onAdDisplayed() {
        adViewDisplayStateHelper.setIsDisplayed();
        LogHelper.i(getClass(), "onAdDisplayed recorded for " + adLocation);

        // Always attempt to track the display of this ad
        attemptToTrackAdDisplay();
    }

    public void onAdHidden() {

    }

    /**
     * Clicks are not buffered: a click that arrives before createTrackingDataHelper is only
     * reported as a non-fatal error and is never tracked.
     */
    public void onAdClicked() {
        LogHelper.i(getClass(), "onAdClicked recorded for " + adLocation);
        if (trackingDataHelper == null) {
            LogHelper.eReportNonFatal(getClass(), new RuntimeException("Tracking data helper was null"));
        } else {
            trackingDataHelper.trackOnAdClickEvent();
        }
    }

    public void tearDown() {
        //do nothing here; subclasses may override.
    }

    /**
     * Only the newly received data is handed to an existing helper, while the merged buffer keeps
     * everything for replay.
     */
    public void onAdditionalTrackingDataAvailable(EventData activityBasedAdditionalEventData) {
        if (additionalTrackingData == null) {
            additionalTrackingData = new EventData();
        }
        additionalTrackingData.putAll(activityBasedAdditionalEventData);
        if (trackingDataHelper != null) {
            trackingDataHelper.setActivityBasedAdditionalEventData(activityBasedAdditionalEventData);

            // Re-attempt to track the ad display event now that additional tracking data is available.
            attemptToTrackAdDisplay();
            LogHelper.i(getClass(), "Additional Tracking Data set for " + adLocation);
        }
    }

    /**
     * Sends the shown event only when the ad has been displayed and a helper exists, then sets the
     * logged flag so later calls do nothing. Example: onAdDisplayed before any helper exists does
     * nothing here, and the later createTrackingDataHelper call sends the event.
     */
    private void attemptToTrackAdDisplay() {
        if (adViewDisplayStateHelper == null
                || adViewDisplayStateHelper.isAdDisplayEventLogged()
                || trackingDataHelper == null) {
            LogHelper.i(getClass(), "Ad Displayed event for already tracked, exiting attemptToTrackAdDisplay with no action");
            return;
        }

        if (adViewDisplayStateHelper.isDisplayedToUser()) {
            trackingDataHelper.trackOnAdShownEvent();
            adViewDisplayStateHelper.setAdDisplayEventLogged(true);
        }
    }

    /**
     * Replaces any earlier helper. Buffered data is replayed through
     * onAdditionalTrackingDataAvailable, which also attempts display tracking, so each branch
     * reaches attemptToTrackAdDisplay exactly once.
     */
    public void createTrackingDataHelper(final AdConfig adConfig, final String currentPageName,
                                         final EventRouter eventRouter, final String adNetworkName,
                                         long adLoadTime, String query, String searchId, String impressionTracker,
                                         String pageName, ElementType elementType, String listingId) {
        trackingDataHelper = new TrackingDataHelper(adConfig,
                currentPageName,
                eventRouter,
                adNetworkName,
                adLoadTime,
                query, searchId, impressionTracker, pageName, elementType, listingId);

        if (additionalTrackingData != null) {
            onAdditionalTrackingDataAvailable(additionalTrackingData);
        } else {
            attemptToTrackAdDisplay();
        }
    }

}
