/*
 * Builds a business event record from the outcome of one API call. A Builder collects the call
 * name, result, error code and start and end times, and the constructor copies them into the
 * EventData key-value store, leaving out empty strings. Subclasses pass their own event name
 * through the two-argument constructor and add their own keys after the base keys are written, so
 * a subclass put under the same key replaces the base value. Times are written only when both are
 * positive.
 */
package com.tormero.android.eventsV2.data.event.business.api;

import androidx.annotation.StringDef;

import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class APIRequestEventData extends EventData {


    /**
     * Default name returned by getEventName; the two-argument constructor replaces it after the
     * base keys are stored.
     */
    private String eventName = "ApiRequestEventData";

    APIRequestEventData(Builder requestBuilder) {
        super(EventData.EventType.BUSINESS_EVENT);

        // Null or empty status, code and name are left out rather than stored blank, so readers
        // must treat a missing key as not set.
        if (StringUtils.isNotEmpty(requestBuilder.apiResponseStatus)) {
            put("status", requestBuilder.apiResponseStatus);
        }

        if (StringUtils.isNotEmpty(requestBuilder.apiResponseErrorCode)) {
            put("code", requestBuilder.apiResponseErrorCode);
        }

        if (StringUtils.isNotEmpty(requestBuilder.apiName)) {
            put("source", requestBuilder.apiName);
        }

        // Delegated to the builder so a Builder subclass can override how times are added.
        requestBuilder.attemptToAddTimeStamps(this);

    }

    public APIRequestEventData(String eventName, Builder requestBuilder) {
        this(requestBuilder);

        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    /**
     * Returns whatever was stored under "status", which is null-valued or absent when no result
     * was set; the annotation constrains only what callers pass in, not what is stored.
     */
    public @ResponseStatus
    String getAPIResult() {
        return  getAsString("status");
    }

    @StringDef({ResponseStatus.SUCCESS, ResponseStatus.FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseStatus {
        String SUCCESS = "success";
        String FAILURE = "failure";
    }

    public static class Builder {
        protected String apiName;
        protected String apiResponseStatus;
        protected String apiResponseErrorCode;
        protected long startTime;
        protected long endtime;

        public APIRequestEventData.Builder setAPIResult(@ResponseStatus String apiResult) {
            this.apiResponseStatus = apiResult;
            return this;
        }

        public APIRequestEventData.Builder setAPIName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public APIRequestEventData.Builder setResultErrorCode(String apiResponseErrorCode) {
            this.apiResponseErrorCode = apiResponseErrorCode;
            return this;
        }

        public APIRequestEventData.Builder setStartTime(long dateTimeStamp) {
            startTime = dateTimeStamp;
            return this;
        }

        public APIRequestEventData.Builder setEndTime(long dateTimeStamp) {
            endtime = dateTimeStamp;
            return this;
        }

        protected void attemptToAddTimeStamps(EventData eventData) {
            // Both times must be positive: with startTime 1000 and endtime 0, neither key is
            // written, so a call measured at one end only leaves no times at all.
            if (startTime > 0 && endtime > 0) {
                eventData.put("start_time",
                        DateUtils.getUTCTimeFromMS(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));

                eventData.put("end_time",
                        DateUtils.getUTCTimeFromMS(endtime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            }
        }

        public APIRequestEventData build() {
            return new APIRequestEventData(this);
        }
    }

}
