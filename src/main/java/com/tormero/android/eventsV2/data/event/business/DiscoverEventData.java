/*
 * Builds a business event for search results under a caller-chosen name, with the shippable flag,
 * the results flag, the item list ids and the applied filters as map entries. The Builder collects
 * the values, and build checks that the name and the shippable flag were set. The constructor is
 * package-private, so code in other packages goes through builder().
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DeveloperUtil;

/**
 * For Discover Search
 */
public class DiscoverEventData extends EventData {
    private String eventName;

    DiscoverEventData(String eventName) {
        super(EventType.BUSINESS_EVENT);
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public static DiscoverEventData.Builder builder() {
        return new DiscoverEventData.Builder();
    }

    public static class Builder {
        private int itemListId;
        /**
         * -1 marks the value as not set, and build then leaves server_modified_item_list_id out,
         * so an actual -1 cannot be recorded.
         */
        private int serverModifiedItemListId = -1;
        private String filtersApplied;
        /**
         * Boxed so build can tell whether setIsShippable was called; hasResults and itemListId are
         * primitives that default to false and 0.
         */
        private Boolean isShippable;
        private boolean hasResults;
        private String eventName;

        public DiscoverEventData.Builder withResultsWereReturnedFlag(boolean hasResults) {
            this.hasResults = hasResults;
            return this;
        }

        public DiscoverEventData.Builder withItemListId(int itemListId) {
            this.itemListId = itemListId;
            return this;
        }

        public DiscoverEventData.Builder withServerModifiedItemListId(int serverModifiedItemListId) {
            this.serverModifiedItemListId = serverModifiedItemListId;
            return this;
        }

        public DiscoverEventData.Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public DiscoverEventData.Builder withAppliedFilters(String filtersApplied) {
            this.filtersApplied = filtersApplied;
            return this;
        }

        public DiscoverEventData.Builder setIsShippable(boolean isShippable) {
            this.isShippable = isShippable;
            return this;
        }

        public DiscoverEventData build() {
            DeveloperUtil.Assert(eventName != null);
            DeveloperUtil.Assert(isShippable != null);
            DiscoverEventData data =
                    new DiscoverEventData(eventName);
            data.put("is_shippable", isShippable);
            // Stored even when never set, so an unconfigured builder gives has_results false and
            // item_list_id 0.
            data.put("has_results", hasResults);
            data.put("item_list_id", itemListId);
            if (serverModifiedItemListId != -1) {
                data.put("server_modified_item_list_id", serverModifiedItemListId);
            }
            // A null filter string is skipped by the String put.
            data.put("filters_applied", filtersApplied);
            return data;
        }
    }
}
