/*
 * Carries authorization request parameters (client id, redirect URI, response type, state, prompt,
 * scopes, access type, URL), all nested under "data". Every getter returns null when data is
 * missing.
 */
package com.tormero.android.dto.response;

import android.net.Uri;

public class LoginAuthResponse extends BaseResponse {
    Data data;

    /**
     * The getters read Data's fields directly, which the nested class allows without accessors.
     */
    public String getAccessType() { return data != null ? data.accessType : null; }

    public Uri getAuthorizationUrl() { return data != null ? data.authorizationUrl : null; }

    public String getClientId() { return data != null ? data.clientId : null; }

    public String getPrompt() { return data != null ? data.prompt : null; }

    /**
     * Returns the stored array itself, so any change a caller makes to it alters this response.
     */
    public String[] getScopes() { return data != null ? data.scope : null; }

    public String getRedirectUri() { return data != null ? data.redirectUri : null; }

    public String getResponseType() { return data != null ? data.responseType : null; }

    public String getState() { return data != null ? data.state : null; }

    static class Data {
        String accessType;
        String clientId;
        String redirectUri;
        String responseType;
        String state;
        String prompt;
        String[] scope;
        Uri authorizationUrl;
    }
}
