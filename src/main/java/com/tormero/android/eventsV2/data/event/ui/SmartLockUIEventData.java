/*
 * Builds the "SmartLock_UI_Event" client UI event for login and credential-saving steps. The
 * constructor adds each of three strings only when StringUtils.isBlank rejects it. The keys are
 * PascalCase, unlike the snake_case keys of sibling events. build() calls
 * checkForMissingUIParams() before constructing. Three nested annotation types group the string
 * constants.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class SmartLockUIEventData extends ClientUIEventData {
    SmartLockUIEventData(Builder builder) {
        super("SmartLock_UI_Event", builder);

        if (!StringUtils.isBlank(builder.loginChannel)) {
            put("LoginChannel", builder.loginChannel);
        }

        // The builder calls this value signupChannel, but it is written under
        // "SaveCredentialChannel".
        if (!StringUtils.isBlank(builder.signupChannel)) {
            put("SaveCredentialChannel", builder.signupChannel);
        }

        if (!StringUtils.isBlank(builder.event)) {
            put("SmartlockEvent", builder.event);
        }
    }

    /**
     * An annotation type used only as a holder for String constants, which Java makes implicitly
     * public static final.
     */
    public @interface SmartLockEvent {
        String LOGIN_EVENT = "LoginEvent";
        String LOGIN_CANCELLED_EVENT = "LoginCancelledEvent";
        String SAVE_CREDENTIAL_EVENT = "SaveCredentialEvent";
        String SAVE_CREDENTIAL_CANCELLED_EVENT = "SaveCredentialCancelledEvent";
    }

    public @interface SignUpCredential {
        String EMAIL_CREDENTIAL = "SaveEmailCredential";
        String GOOGLE_CREDENTIAL = "GoogleCredential";
        String FACEBOOK_CREDENTIAL = "FacebookCredential";
    }

    public @interface LoginChannel {
        String EMAIL_LOGIN = "EmailLogin";
        String GOOGLE_LOGIN = "GoogleLogin";
        String FACEBOOK_LOGIN = "FacebookLogin";
    }


    public static class Builder extends ClientUIEventData.Builder {
        String loginChannel;
        String signupChannel;
        String event;

        public Builder setLoginChannel(String loginChannel) {
            this.loginChannel = loginChannel;
            return this;
        }

        public Builder setSignupChannel(String signupChannel) {
            this.signupChannel = signupChannel;
            return this;
        }

        public Builder setSmartLockEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * The inherited checkForMissingUIParams() runs first, so its check applies before any
         * field is written.
         */
        @Override
        public SmartLockUIEventData build() {
            checkForMissingUIParams();
            return new SmartLockUIEventData(this);
        }
    }
}
