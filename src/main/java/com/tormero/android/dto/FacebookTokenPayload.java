/*
 * Holds one token string, set only through the constructor.
 */
package com.tormero.android.dto;

public class FacebookTokenPayload {
    String fbToken;

    public FacebookTokenPayload(String fbToken) {
        this.fbToken = fbToken;
    }
}
