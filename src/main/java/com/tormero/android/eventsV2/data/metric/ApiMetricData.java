/*
 * Holds one API call's measurements as key-value entries in the MetricData base, tagged as an API
 * metric. The nested Builder collects the fields one setter at a time, and build() writes all of
 * them into a new instance under the same keys that the getters read back. Fields that were never
 * set on the Builder are still written, as zero for numbers and null for strings.
 */
package com.tormero.android.eventsV2.data.metric;

import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.eventsV2.data.MetricData;

public class ApiMetricData extends MetricData {
    /**
     * These keys are shared by build() and the getters, so a key changed on only one side makes
     * the getter miss the value that build() stored.
     */
    private static final String ACTOR_ID = "actor_id";
    private static final String ENDPOINT_URL = "endpoint_url";
    private static final String START_TIMESTAMP_UTC = "start_timestamp_utc";
    private static final String RESPONSE_TIME_MS = "response_time_ms";
    private static final String NETWORK_TYPE = "network_type";
    private static final String HTTP_METHOD = "http_method";
    private static final String STATUS_CODE = "status_code";

    public ApiMetricData() {
        super(MetricData.MetricType.API_METRICS);
    }

    public long getActorId() {
        return getAsLong(ACTOR_ID);
    }

    public String getEndpointUrl() {
        return getAsString(ENDPOINT_URL);
    }

    public String getStartTimeUtc() {
        return getAsString(START_TIMESTAMP_UTC);
    }

    public long getResponseTimeMs() {
        return getAsLong(RESPONSE_TIME_MS);
    }
    
    /**
     * Returns the int code that Builder.setNetworkType took from the NetworkType, not the
     * NetworkType itself.
     */
    public int getNetworkType() {
        return getAsInteger(NETWORK_TYPE);
    }

    public String getHttpMethod() {
        return getAsString(HTTP_METHOD);
    }

    public int getStatusCode() {
        return getAsInteger(STATUS_CODE);
    }

    public static class Builder {
        private long actorId;
        private String endpointUrl;
        private String startTimestamp;
        private long responseTimeMs;
        private int networkType;
        private String httpmMethod;
        private int statusCode;

        /**
         * The key constant is private, so these setters and build() are the only way to fill an
         * instance from outside.
         */
        public Builder setEndPointURL(String endpointUrl) {
            this.endpointUrl = endpointUrl;
            return this;
        }

        public Builder setStartTimeUtc(String startTimestamp) {
            this.startTimestamp = startTimestamp;
            return this;
        }

        public Builder setHttpMethod(String method) {
            httpmMethod = method;
            return this;
        }
        
        public Builder setActorId(long actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setResponseTimeMs(long responseTimeMs) {
            this.responseTimeMs = responseTimeMs;
            return this;
        }

        /**
         * The argument must be non-null because getValue() is called on it, and only its int value
         * is kept.
         */
        public Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType.getValue();
            return this;
        }

        public Builder setStatusCode(int code) {
            statusCode = code;
            return this;
        }

        /**
         * Each call creates a fresh ApiMetricData from the builder's current state, so one builder
         * can produce several snapshots. Later setter calls do not change instances that were
         * already built.
         */
        public ApiMetricData build() {
            ApiMetricData apiMetricData = new ApiMetricData();
            apiMetricData.put(ACTOR_ID, actorId);
            apiMetricData.put(ENDPOINT_URL, endpointUrl);
            apiMetricData.put(START_TIMESTAMP_UTC, startTimestamp);
            apiMetricData.put(RESPONSE_TIME_MS, responseTimeMs);
            apiMetricData.put(NETWORK_TYPE, networkType);
            apiMetricData.put(HTTP_METHOD, httpmMethod);
            apiMetricData.put(STATUS_CODE, statusCode);
            return apiMetricData;
        }
    }
}
