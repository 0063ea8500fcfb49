/*
 * Records a completed registration under the fixed name "Completed_Registration" with optional
 * "type" and "displayedFrom" keys, and offers checks on the stored type. The constructor is
 * private, so instances come only from Builder.build.
 */
package com.tormero.android.eventsV2.data.event.business.api;

import com.tormero.android.utils.StringUtils;

public class UserCompletedRegistrationEvent extends APIRequestEventData {

    public static class Builder extends APIRequestEventData.Builder {

        private String registrationType;
        private String sourceType;

        public UserCompletedRegistrationEvent.Builder setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
            return this;
        }

        public UserCompletedRegistrationEvent.Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @Override
        public UserCompletedRegistrationEvent build() {
            return new UserCompletedRegistrationEvent(this);
        }
    }

    private UserCompletedRegistrationEvent(UserCompletedRegistrationEvent.Builder builder) {
        super("Completed_Registration", builder);
        if (!StringUtils.isBlank(builder.registrationType)){
            put("type", builder.registrationType);
        }
        if (!StringUtils.isBlank(builder.sourceType)) {
            put("displayedFrom", builder.sourceType);
        }
    }

    /**
     * The match is exact and case-sensitive, so "facebook" or a missing type returns false; since
     * each check compares one stored value with a different literal, at most one of the four can
     * be true.
     */
    public boolean wasFacebookRegistration() {
        return "Facebook".equals(getAsString("type"));
    }

    public boolean wasEmailRegistration() {
        return "Email".equals(getAsString("type"));
    }

    public boolean wasGoogleRegistration() {
        return "Google".equals(getAsString("type"));
    }

    public boolean wasAppleRegistration() {
        return "Apple".equals(getAsString("type"));
    }
}
