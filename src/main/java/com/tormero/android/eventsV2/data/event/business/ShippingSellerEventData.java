/*
 * Builds a seller-side shipping business event under a caller-chosen name that carries only
 * whether an address was preloaded.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;

public class ShippingSellerEventData extends EventData {

    private String eventName;
    /**
     * Private, so builder() and the Builder are the only way to get an instance.
     */
    private ShippingSellerEventData(String eventName) {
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
        /**
         * Boxed so build can assert that setHasPreloadedAddress was called before storing the
         * value.
         */
        private Boolean preloadedAddress;
        private String eventName;

        public Builder() {

        }

        public Builder setHasPreloadedAddress(boolean hasPreloadedAddress) {
            this.preloadedAddress = hasPreloadedAddress;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Returns the EventData type; the only map entry is preloaded_address, and no getter here
         * reads it back.
         */
        public EventData build() {
            DeveloperUtil.Assert(eventName != null);
            DeveloperUtil.Assert(preloadedAddress != null);
            ShippingSellerEventData data = new ShippingSellerEventData(eventName);
            data.put("preloaded_address", preloadedAddress);
            return data;
        }
    }
}
