/*
 * Records a rate-user API call under the fixed name "Api_Rate_User", adding the item id and
 * recipient id. Its Builder writes these keys in build after the object is constructed, so they
 * overwrite any value the base constructor stored under the same key.
 */
package com.tormero.android.eventsV2.data.event.business.api;

import com.tormero.android.utils.StringUtils;

public class RateUserAPIRequestEventData extends APIRequestEventData {

    RateUserAPIRequestEventData(Builder builder) {
        super("Api_Rate_User", builder);
    }

    public long getItemId() {
        return getAsLong("item_id");
    }

    public long getRecipientId() {
        return getAsLong("recipient_id");
    }


    public static class Builder extends APIRequestEventData.Builder {
        /**
         * These fields hide the same-named fields of the parent Builder: setAPIResult here fills
         * this copy, which build writes under "status", while inherited setters such as setAPIName
         * fill the parent copy that the base constructor reads.
         */
        String apiName;
        String apiResponseStatus;
        String apiResponseErrorCode;
        long recipientId;
        protected long itemId;

        @Override
        public Builder setAPIResult(String apiResult) {
            this.apiResponseStatus = apiResult;
            return this;
        }

        public Builder setRecipientId(long recipientId) {
            this.recipientId = recipientId;
            return this;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        @Override
        public RateUserAPIRequestEventData build() {
            RateUserAPIRequestEventData eventData = new RateUserAPIRequestEventData(this);
            eventData.put("item_id", itemId);
            eventData.put("status", apiResponseStatus);
            if (StringUtils.isNotEmpty(apiResponseErrorCode)) {
                eventData.put("code", apiResponseErrorCode);
            }
            if (StringUtils.isNotEmpty(apiName)) {
                eventData.put("api_name", apiName);
            }
            if (StringUtils.isNotEmpty(apiResponseErrorCode)) {
                eventData.put("code", apiResponseErrorCode);
            }
            eventData.put("recipient_id", recipientId);
            return eventData;
        }
    }

}
