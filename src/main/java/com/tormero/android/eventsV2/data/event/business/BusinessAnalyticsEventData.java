/*
 * Gives a business event whose name is fixed at construction, made either directly or through a
 * Builder that asserts the name was set; subclasses add their own map entries.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;

/**
 * This is the base class for the incoming data param for business analytics events.
 */
@SuppressWarnings("unused")
public class BusinessAnalyticsEventData extends EventData {

    private String eventName;

    public BusinessAnalyticsEventData(String eventName) {
        super(EventType.BUSINESS_EVENT);
        this.eventName = eventName;
    }

    public String getEventName(){
        return eventName;
    }

    public static BusinessAnalyticsEventData.Builder builder() {
        return new BusinessAnalyticsEventData.Builder();
    }

    public static class Builder {
        /**
         * Protected so builder subclasses can read or set it.
         */
        protected String eventName;

        public BusinessAnalyticsEventData.Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public BusinessAnalyticsEventData build() {
            // Only the name is checked and passed on; this builder adds no map entries.
            DeveloperUtil.Assert(eventName != null);
            return new BusinessAnalyticsEventData(eventName);
        }
    }

}
