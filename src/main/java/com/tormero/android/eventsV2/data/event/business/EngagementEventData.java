/*
 * Builds a business event for a user engagement, recording the engagement kind and, optionally, a
 * category id under a caller-chosen name. The Builder requires the name and the engagement type,
 * and the private constructor makes builder() the only way to get an instance.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;

public class EngagementEventData extends EventData {

    /**
     * Values meant for setEngagementType; the field itself is a plain String, so any string is
     * accepted.
     */
    public @interface EngagementType {
        String ASK = "ask";
        String MAKE_OFFER = "make_offer";
        String CLICK_TO_CALL = "click_to_call";
        String SHIPPING_OFFER = "shipping_offer";
    }

    private final String eventName;

    private EngagementEventData(String eventName) {
        super(EventType.BUSINESS_EVENT);
        this.eventName = eventName;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public static class Builder {
        private String engagementType;
        /**
         * -1 means no category, and build then omits category_id, so setCategoryId(-1) is the same
         * as not calling it; any other value, 0 included, is stored.
         */
        private int categoryId = -1;
        private String eventName;

        public Builder setEngagementType(@EngagementType String engagementType) {
            this.engagementType = engagementType;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public EngagementEventData build() {
            DeveloperUtil.Assert(eventName != null);
            DeveloperUtil.Assert(engagementType != null);
            EngagementEventData data = new EngagementEventData(eventName);
            data.put("engagement_type", engagementType);
            if (categoryId != -1) {
                data.put("category_id", categoryId);
            }
            return data;
        }
    }
}
