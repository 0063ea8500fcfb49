/*
 * Builds a business event named Location_event that carries a fixed type value and, when one was
 * set, the discussion id as thread_id; instances come only from the Builder.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;

public class AutosGeofenceEventData extends EventData {
    private static final String eventName = "Location_event";

    private AutosGeofenceEventData(Builder builder) {
        super(EventType.BUSINESS_EVENT);
        put("type", builder.locationEventType);
        // The String put skips a null discussion id, so thread_id is absent when setDiscussionId
        // was not called.
        put("thread_id", builder.discussionId);
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public static class Builder {
        private final String locationEventType = "autos_geofence_event";
        private String discussionId;

        public Builder setDiscussionId(String discussionId) {
            this.discussionId = discussionId;
            return this;
        }

        public AutosGeofenceEventData build(){
            return new AutosGeofenceEventData(this);
        }
    }

}
