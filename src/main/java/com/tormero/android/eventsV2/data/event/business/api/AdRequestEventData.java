/*
 * Records an ad request as an API-request event named "AdsAPIRequestEventData". The base
 * constructor first writes status, code, source and times, then this class adds the ad network,
 * placement, query, ids, list id and experiment id, plus a fixed type of "ad_request". Unlike the
 * base fields, these are put with no emptiness check, so unset builder fields are passed to put as
 * null. Callers start with builder(), chain setters and call build.
 */
package com.tormero.android.eventsV2.data.event.business.api;

public class AdRequestEventData extends APIRequestEventData {
    AdRequestEventData(Builder builder) {
        super("AdsAPIRequestEventData", builder);

        put("ad_network", builder.adNetwork);
        put("placement", builder.placement);
        // Fixed marker that sets ad requests apart from other API events that also use the "type"
        // key.
        put("type", "ad_request");

        put("ad_query", builder.adQuery);
        put("ad_id", builder.adId);
        put("ad_request_id", builder.adRequestId);
        put("list_id", builder.listId);
        put("experiment_id", builder.experimentId);
    }

    public String getAdNetwork(){
        return getAsString("ad_network");
    }

    /**
     * Inherited base setters return the base Builder type, so in one chain the ad setters must
     * come before them; build on that base type still runs the override at run time.
     */
    public static AdRequestEventData.Builder builder() { return new AdRequestEventData.Builder(); }

    public static class Builder extends APIRequestEventData.Builder {
        private String placement;
        private String adNetwork;
        private String adQuery;
        private String adId;
        private String adRequestId;
        private String experimentId;
        private Integer listId;

        public AdRequestEventData.Builder setPlacement(String adFacing) {
            this.placement = adFacing;
            return this;
        }

        public AdRequestEventData.Builder setAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public AdRequestEventData.Builder setAdQuery(String adQuery) {
            this.adQuery = adQuery;
            return this;
        }

        public AdRequestEventData.Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public AdRequestEventData.Builder setAdRequestId(String adRequestId) {
            this.adRequestId = adRequestId;
            return this;
        }

        public AdRequestEventData.Builder setAdListId(Integer listId) {
            this.listId = listId;
            return this;
        }

        public AdRequestEventData.Builder setExperimentId(String experimentId) {
            this.experimentId = experimentId;
            return this;
        }

        @Override
        public AdRequestEventData build() {
            return new AdRequestEventData(this);
        }
    }
}
