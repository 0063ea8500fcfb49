/*
 * Routes each event to the LeanplumHelper tracker according to its type. UI and engineering events
 * always reach logLeanplumEvent. Business events reach it too, except those named ItemViewedEvent
 * or UserProfileViewedEvent. logLeanplumEvent then drops names found in FILTER_LIST and reports
 * any tracking failure as non-fatal, so no exception reaches the caller of onEvent.
 */
package com.tormero.android.eventsV2.subscribers;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;
import com.tormero.android.utils.LeanplumHelper;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashSet;
import java.util.Set;

public class LeanplumSubscriberV2 implements EventSubscriber {

    /**
     * Matched by exact, case-sensitive event name, and applied to every event type that reaches
     * logLeanplumEvent.
     */
    private static final Set<String> FILTER_LIST = new HashSet<>();

    static {
        //Event Name list to NOT log
        FILTER_LIST.add("Search_UI_Event");
        FILTER_LIST.add("screen_exited");
        FILTER_LIST.add("System_Back-Button_click");
        FILTER_LIST.add("intersperse_browse");
        FILTER_LIST.add("intersperse_search");
    }

    @Override
    public void onEvent(EventData event) {
        // Event types other than the three handled here are dropped without tracking.
        switch (event.getType()) {
            case EventData.EventType.UI_EVENT:
                logLeanplumEvent(event);
                break;
            case EventData.EventType.BUSINESS_EVENT:
                handleBusinessEvent(event);
                break;
            case EventData.EventType.ENGINEERING_EVENT:
                handleEngineeringEvent(event);
                break;
            default:
                // unknown event
                break;
        }
    }

    private void handleBusinessEvent(EventData business) {
        // A null event name makes this String switch throw a NullPointerException, and nothing
        // here catches it.
        switch (business.getEventName()) {
            case "ItemViewedEvent":
            case "UserProfileViewedEvent":
                break;
            default:
                logLeanplumEvent(business);
        }
    }

    private void handleEngineeringEvent(EventData engineering) {
        logLeanplumEvent(engineering);
    }

    private void logLeanplumEvent(EventData event) {
        if (!FILTER_LIST.contains(event.getEventName())) {
            try {
                // Any exception thrown while building the JSON map or tracking is caught and
                // reported as non-fatal, so it never propagates to the publisher.
                LeanplumHelper.track(event.getEventName(), event.getJSONMap());
            } catch (Exception e) {
                LogHelper.eReportNonFatal(getClass(), e);
            }
        }
    }
}
