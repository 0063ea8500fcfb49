/*
 * Collects data for one ad placement and sends analytics events through an EventRouter. It lazily
 * creates and reuses two builders: one for UI events (show, click, video start and stop) and one
 * for request and response events. When a builder is first used, it is filled with the ids,
 * network and experiment fields given to the constructor. Setters add to the builders, and each
 * track method builds an event from the current builder state, so values set earlier carry over to
 * every later event.
 */
package com.tormero.android.ads;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.events.EventData;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.AdRequestEventData;
import com.tormero.android.eventsV2.data.event.ui.AdUIEventData;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

public class TrackingDataHelper {
    private String adRequestId;
    private String adId;
    private String adLocation;
    private long currentUserId;
    private String adContainerContentType;
    private String experimentId;
    private String experimentHash;
    private AdConfig config;
    private EventRouter eventRouter;
    private AdUIEventData.Builder adUIEventDataBldr;
    private AdRequestEventData.Builder adResponseEventDataBldr;
    private String currentQuery;
    private String screenName;
    private String elementName;
    private ElementType elementType;

    public TrackingDataHelper(AdConfig config, String currentQuery, EventRouter eventRouter, String adId,
            long currentUserId, String adLocation, String adRequestId, String screenName,
            String elementName, ElementType elementType, String experimentId) {
        this.config = config;
        this.currentQuery = currentQuery;
        this.eventRouter = eventRouter;
        this.adId = adId;
        this.adRequestId = adRequestId;
        this.currentUserId = currentUserId;
        this.adLocation = adLocation;
        this.screenName = screenName;
        this.elementName = elementName;
        this.elementType = elementType;
        this.experimentId = experimentId;
    }

    public void setStartTime(long startTime) {
        getAdResponseEventDataBldr().setStartTime(startTime);
    }

    public void setAdContainerContentType(String type) {
        this.adContainerContentType = type;
        // If this is the first UI access, the builder is created with the new content type already
        // in the field, and the explicit set repeats it.
        getAdUIEventDataBldr().setContentType(adContainerContentType);
    }

    public AdConfig getConfig() {
        return this.config;
    }

    public void setExperimentHash(String hash) {
        // Only stored here; it reaches UI events only if set before the UI builder is first
        // created.
        this.experimentHash = hash;
    }

    public void setFeedIndex(int feedIndex) {
        getAdUIEventDataBldr().setFeedIndex(feedIndex);
    }

    private AdUIEventData.Builder getAdUIEventDataBldr() {
        if (adUIEventDataBldr == null) {
            adUIEventDataBldr = new AdUIEventData.Builder();
            adUIEventDataBldr.setAdId(adId).setAdRequestId(adRequestId).setExperimentId(experimentId)
                    .setUserId(currentUserId).setContentType(adContainerContentType)
                    .setAdNetwork(config.getNetwork()).setScreenName(screenName)
                    .setElementName(elementName).setElementType(elementType);
            // Checked once, when the builder is created; a hash set later is ignored.
            if (StringUtils.isNotEmpty(experimentHash)) {
                adUIEventDataBldr.setExperimentHash(experimentHash);
            }
        }
        return adUIEventDataBldr;
    }

    private AdRequestEventData.Builder getAdResponseEventDataBldr() {
        if (adResponseEventDataBldr == null) {
            adResponseEventDataBldr = AdRequestEventData.builder();
            adResponseEventDataBldr.setAdId(adId).setAdRequestId(adRequestId)
                    .setAdNetwork(config.getNetwork()).setAdQuery(currentQuery).setExperimentId(experimentId);
        }
        return adResponseEventDataBldr;
    }

    public void setActivityBasedAdditionalEventData(EventData additionalEventData) {
        // Each key is optional and a missing one leaves the builders unchanged; the list id goes
        // to the request builder while the other two go to the UI builder.
        String searchUniqueId = additionalEventData.getAsString("search_session_id");
        if (!StringUtils.isEmpty(searchUniqueId)) {
            getAdUIEventDataBldr().setSearchUniqueId(searchUniqueId);
        }
        Long itemId = additionalEventData.getAsLong("item_id");
        if (itemId != null) {
            getAdUIEventDataBldr().setItemId(itemId);
        }
        Integer listId = additionalEventData.getAsInteger("list_id");
        if (listId != null) {
            getAdResponseEventDataBldr().setAdListId(listId);
        }
    }

    /**
     * Stamps the placement and an end time taken at the moment of the call.
     */
    public void setSuccessfulAdResponseData(int offset) {
        getAdResponseEventDataBldr().setPlacement(adLocation)
                .setEndTime(System.currentTimeMillis()).setAPIResult("success");
    }

    /**
     * Like the success case, but also records the given error code.
     */
    public void setFailedAdResponseData(int offset, String errorCode) {
        getAdResponseEventDataBldr().setPlacement(adLocation)
                .setEndTime(System.currentTimeMillis()).setAPIResult("failure")
                .setResultErrorCode(errorCode);
    }

    public void trackOnAdShownEvent() {
        // The action type stays in the shared builder and is overwritten by the next track call.
        getAdUIEventDataBldr().setActionType(ActionType.Show);
        eventRouter.onEvent(getAdUIEventDataBldr().build());
        // Logs are tagged with AdHelper's class, not this one.
        LogHelper.i(AdHelper.class, "Logging ad viewed event at " + adLocation + ", "
                + config.getNetwork() + ", " + config.getType());
    }

    public void trackOnAdRequestTimeoutEvent() {
        // A timeout is reported with the fixed error code 108; the API result is not touched, so
        // any value set earlier remains.
        getAdResponseEventDataBldr().setResultErrorCode(
                String.valueOf(108));
        eventRouter.onEvent(getAdResponseEventDataBldr().build());
        LogHelper.i(AdHelper.class, "Logging ad load expired event at " + adLocation + ", "
                + adRequestId + ", " + config.getType());
    }

    public void trackOnAdRequestEvent() {
        // Built from whatever the request builder holds now, including any start time, placement
        // and result set earlier.
        eventRouter.onEvent(getAdResponseEventDataBldr().build());
        LogHelper.i(AdHelper.class, "Logging ad request event at " + adLocation + ", "
                + adRequestId + ", " + config.getType());
    }

    public void trackOnAdClickEvent() {
        getAdUIEventDataBldr().setActionType(ActionType.Click);
        eventRouter.onEvent(getAdUIEventDataBldr().build());
        LogHelper.i(AdHelper.class, "Logging ad clicked event at " + adLocation + ", "
                + config.getNetwork() + ", " + config.getType());
    }

    public void trackOnVideoAdStartsPlayingEvent() {
        // The state stays in the builder, so a later trackOnAdShownEvent still carries
        // "VideoStarts" unless a stop event has changed it.
        getAdUIEventDataBldr().setState("VideoStarts").setActionType(ActionType.Show);
        eventRouter.onEvent(getAdUIEventDataBldr().build());
        LogHelper.i(AdHelper.class, "Logging Video Ad Starts playing Event at " + adLocation + ", "
                + config.getNetwork() + ", " + config.getType());
    }

    public void trackOnVideoAdStopsPlayingEvent() {
        // Overwrites the "VideoStarts" state left by the start event.
        getAdUIEventDataBldr().setState("VideoEnds").setActionType(ActionType.Show);
        eventRouter.onEvent(getAdUIEventDataBldr().build());
        LogHelper.i(AdHelper.class, "Logging Video Ad Stops playing Ad Event at " + adLocation + ", "
                + config.getNetwork() + ", " + config.getType());
    }

    public void setItemId(long itemId) {
        getAdUIEventDataBldr().setItemId(itemId);
    }
}
