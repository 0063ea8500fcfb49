/*
 * Turns in-app ad clicks into BranchLoggingHelper events and ignores every other event. Only UI
 * events named InAppAds_UI_Event pass the two switches. They are cast to AdUIEventData and split
 * into internal or external clicks by their ad network.
 */
package com.tormero.android.eventsV2.subscribers.interfaces;

import com.tormero.abi.ui.ActionType;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.ui.AdUIEventData;
import com.tormero.android.utils.BranchLoggingHelper;

public class BranchSubscriberV2 implements EventSubscriber {

    @Override
    public void onEvent(EventData event) {
        // Business, engineering and unknown event types all fall to the no-op default.
        switch (event.getType()) {
            case EventData.EventType.UI_EVENT:
                handleUIEventData(event);
                break;
            default:
                // No op
                break;
        }
    }

    private void handleUIEventData(EventData uiEvent) {
        switch (uiEvent.getEventName()) {
            case "InAppAds_UI_Event":
                // The cast requires any UI event with this name to be an AdUIEventData; any other
                // class throws ClassCastException here.
                handleAdUIEventData((AdUIEventData) uiEvent);
                break;
            default:
                //No-op
        }
    }

    private void handleAdUIEventData(AdUIEventData adUIEventData) {
        // Only clicks are logged. Ad network "tormero" counts as internal; any other value,
        // including null, counts as external.
        if (ActionType.Click.equals(adUIEventData.getActionType())) {
            if ("tormero".equals(adUIEventData.getAdNetwork())) {
                BranchLoggingHelper.logEventWithValue("Click Internal Ad");
            } else {
                BranchLoggingHelper.logEventWithValue("Click External Ad");
            }
        }
    }
}
