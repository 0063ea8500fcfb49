/*
 * Builds the "TruYou_UI_Event" client UI event with a source, a verification provider and two
 * Boolean profile flags. The constructor copies each value only when it counts as set. The static
 * builder() returns a new Builder.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class TruYouUIEventData extends ClientUIEventData {
    TruYouUIEventData(Builder builder) {
        super("TruYou_UI_Event", builder);

        // Source and provider use different tests. Source passes StringUtils.isNotEmpty and
        // provider StringUtils.isNotBlank, so the same string may be kept for one and dropped for
        // the other.
        if (StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }

        if (StringUtils.isNotBlank(builder.provider)) {
            put("provider", builder.provider);
        }

        // The flags are boxed Booleans and the setters accept Boolean, so passing null is the same
        // as never calling the setter and leaves the key out. An explicit false is still written.
        if (builder.hasPhoneNumber != null) {
            put("has_phone_number", builder.hasPhoneNumber);
        }

        if (builder.hasProfilePicture != null) {
            put("has_profile_picture", builder.hasProfilePicture);
        }
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ClientUIEventData.Builder {

        String source;
        Boolean hasPhoneNumber;
        Boolean hasProfilePicture;
        String provider;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setHasPhoneNumber(Boolean hasPhoneNumber) {
            this.hasPhoneNumber = hasPhoneNumber;
            return this;
        }

        public Builder setHasProfilePicture(Boolean hasProfilePicture) {
            this.hasProfilePicture = hasProfilePicture;
            return this;
        }

        /**
         * The setter name differs from the field: it fills provider, which is written under
         * "provider".
         */
        public Builder setVerificationProvider(String provider) {
            this.provider = provider;
            return this;
        }

        @Override
        public TruYouUIEventData build() {
            return new TruYouUIEventData(this);
        }
    }
}
