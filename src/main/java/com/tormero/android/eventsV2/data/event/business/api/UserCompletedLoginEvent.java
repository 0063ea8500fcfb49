/*
 * Records a completed login under the fixed name "Completed_Login", adding the registration type
 * under "type" and the source under "displayedFrom".
 */
package com.tormero.android.eventsV2.data.event.business.api;

import com.tormero.android.utils.StringUtils;

public class UserCompletedLoginEvent extends APIRequestEventData {

    public static class Builder extends APIRequestEventData.Builder {

        private String registrationType;
        private String sourceType;

        public UserCompletedLoginEvent.Builder setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
            return this;
        }

        public UserCompletedLoginEvent.Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @Override
        public UserCompletedLoginEvent build() {
            return new UserCompletedLoginEvent(this);
        }
    }

    public UserCompletedLoginEvent(UserCompletedLoginEvent.Builder builder) {
        super("Completed_Login", builder);
        // Values that StringUtils.isBlank reports as blank are skipped, so these keys appear only
        // when the builder was given real text.
        if (!StringUtils.isBlank(builder.registrationType)){
            put("type", builder.registrationType);
        }
        if (!StringUtils.isBlank(builder.sourceType)) {
            put("displayedFrom", builder.sourceType);
        }
    }
}
