package com.tormero.android.dto.login;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the email login, sign-up and two-step completion calls. Built with
 * LoginWithEmailPayloadBuilder; the optional parts stay null and are left out of the JSON.
 */
public class LoginWithEmailPayload {
    private final String email;
    private final String password;
    private final String provider;
    private final String name;
    private final String state;
    @SerializedName("mfa_reference_id")
    private final String mfaReferenceId;
    @SerializedName("mfa_type")
    private final String mfaType;
    @SerializedName("mfa_otp")
    private final String mfaOneTimePassword;

    private LoginWithEmailPayload(LoginWithEmailPayloadBuilder builder) {
        email = builder.email;
        password = builder.password;
        provider = builder.provider;
        name = builder.name;
        state = builder.state;
        mfaReferenceId = builder.mfaReferenceId;
        mfaType = builder.mfaType;
        mfaOneTimePassword = builder.mfaOneTimePassword;
    }

    public static class LoginWithEmailPayloadBuilder {
        private final String email;
        private final String password;
        private final String provider;
        private String name;
        private String state;
        private String mfaReferenceId;
        private String mfaType;
        private String mfaOneTimePassword;

        public LoginWithEmailPayloadBuilder(String email, String password, String provider) {
            this.email = email;
            this.password = password;
            this.provider = provider;
        }

        public LoginWithEmailPayloadBuilder name(String name) {
            this.name = name;
            return this;
        }

        public LoginWithEmailPayloadBuilder state(String state) {
            this.state = state;
            return this;
        }

        public LoginWithEmailPayloadBuilder mfaInfo(String referenceId, String type, String code) {
            this.mfaReferenceId = referenceId;
            this.mfaType = type;
            this.mfaOneTimePassword = code;
            return this;
        }

        public LoginWithEmailPayload build() {
            return new LoginWithEmailPayload(this);
        }
    }
}
