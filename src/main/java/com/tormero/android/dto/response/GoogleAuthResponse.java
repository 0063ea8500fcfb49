/*
 * Exposes the fields of an optional nested payload through null-safe getters: each getter returns
 * null when the payload is absent, and otherwise returns the matching payload field exactly as
 * stored.
 */
package com.tormero.android.dto.response;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

public class GoogleAuthResponse extends BaseResponse {
    /**
     * May be null, so every getter below checks it before reading any field.
     */
    Data data;

    public String getAccessType() {
        if (data != null) {
            return data.accessType;
        }
        return null;
    }

    public Uri getAuthorizationUrl() {
        if (data != null) {
            return data.authorizationUrl;
        }
        return null;
    }

    public String getClientId() {
        if (data != null) {
            return data.clientId;
        }
        return null;
    }

    public String getPrompt() {
        if (data != null) {
            return data.prompt;
        }
        return null;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes a caller makes to it are seen
     * by later calls.
     */
    public String[] getScopes() {
        if (data != null) {
            return data.scope;
        }
        return null;
    }

    public String getRedirectUri() {
        if (data != null) {
            return data.redirectUri;
        }
        return null;
    }

    public String getResponseType() {
        if (data != null) {
            return data.responseType;
        }
        return null;
    }

    public String getState() {
        if (data != null) {
            return data.state;
        }
        return null;
    }

    /**
     * Holds the values the getters read; its fields are package-private so tests in this package
     * can fill them directly.
     */
    @VisibleForTesting
    static class Data {
        String accessType;
        Uri authorizationUrl;

        String clientId;

        String prompt;

        String[] scope;

        String state;

        String redirectUri;

        String responseType;
    }
}
