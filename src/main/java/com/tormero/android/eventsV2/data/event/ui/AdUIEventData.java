/*
 * Builds the in-app ad UI event. Setters on the nested builder only store values, and the
 * constructor decides which of them become keys. Optional fields are added only when they carry a
 * value, while the user, session, ad, request and experiment ids and a UTC timestamp are written
 * in every case.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.StringUtils;

public class AdUIEventData extends ClientUIEventData {
    AdUIEventData(Builder builder) {
        super("InAppAds_UI_Event", builder);
        // A null or empty string skips its key entirely, so these string fields are absent rather
        // than blank when they are not set.
        if (StringUtils.isNotEmpty(builder.adContainerContentType)) {
            put("ad_container_content_type", builder.adContainerContentType);
        }
        // Only zero counts as unset here, so a negative item id is still written.
        if (builder.itemId != 0) {
            put("item_id", builder.itemId);
        }
        // feedIndex defaults to -1, so setFeedIndex(0) writes 0 and any negative value leaves the
        // key out.
        if (builder.feedIndex > -1) {
            put("feed_index", builder.feedIndex);
        }
        if (StringUtils.isNotEmpty(builder.adNetwork)) {
            put("ad_network", builder.adNetwork);
        }
        if (StringUtils.isNotEmpty(builder.experimentHash)) {
            put("experiment_data_hash", builder.experimentHash);
        }
        if (StringUtils.isNotEmpty(builder.state)) {
            put("state", builder.state);
        }
        // The following keys are written unconditionally with whatever the builder holds: userId
        // defaults to 0 and the strings default to null.
        put("user_id", builder.userId);
        put("search_session_id", builder.searchUniqueId);
        put("ad_id", builder.adId);
        put("ad_request_id", builder.adRequestId);
        // The time is read when the event is constructed inside build(), not when the setters ran.
        // It is formatted as the date, a literal T, the time with milliseconds, and a literal Z.
        put("time", DateUtils.getUTCTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        put("experiment_id", builder.experimentId);
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String adContainerContentType;
        private long itemId;
        private int feedIndex = -1;
        private String adNetwork;
        private String experimentHash;
        private String state;
        private long userId;
        private String searchUniqueId;
        private String adId;
        private String adRequestId;
        private String experimentId;

        /**
         * Reads the builder's stored field, so the value is available before build() decides
         * whether to write it.
         */
        public String getAdNetwork() {
            return adNetwork;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setContentType(String adContainerContentType) {
            this.adContainerContentType = adContainerContentType;
            return this;
        }

        public Builder setSearchUniqueId(String searchUniqueId) {
            this.searchUniqueId = searchUniqueId;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setAdRequestId(String adRequestId) {
            this.adRequestId = adRequestId;
            return this;
        }

        public Builder setExperimentHash(String experimentHash) {
            this.experimentHash = experimentHash;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setFeedIndex(int feedIndex) {
            this.feedIndex = feedIndex;
            return this;
        }

        public Builder setAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder setExperimentId(String experimentId) {
            this.experimentId = experimentId;
            return this;
        }

        @Override
        public AdUIEventData build() {
            return new AdUIEventData(this);
        }

    }

    /**
     * Reads back the stored key, which is written only when a non-empty network was set before
     * build().
     */
    public String getAdNetwork() {
        return getAsString("ad_network");
    }
}
