/*
 * Stores a refresh token and a JWT that is kept joined with its token type. setJwtToken stores the
 * type and token together as one space-separated string. getJwtToken splits that string and
 * returns the second part. For example, ("Bearer", "abc") is stored as "Bearer abc" and read back
 * as "abc".
 */
package com.tormero.android.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

public class AuthTokens
{

    protected String jwtToken;
    protected String refreshToken;

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
    }

    public void setJwtToken(String tokenType, String jwtToken)
    {
        ArrayList<String> tokenTypeAndToken = new ArrayList<>(Arrays.asList(tokenType, jwtToken));
        this.jwtToken = TextUtils.join(" ", tokenTypeAndToken);
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public String getJwtToken()
    {
        if (jwtToken != null) {
            // TextUtils.split treats its second argument as a regular expression; a single space
            // matches literally.
            String[] tokens = TextUtils.split(jwtToken, " ");
            return tokens[1];
        } else {
            return null;
        }
    }

    public ShortAuthTokens getShortToken() {
        ShortAuthTokens shortAuthTokens = new ShortAuthTokens();
        shortAuthTokens.refreshToken = this.refreshToken;
        // Copies the stored combined "type token" string, not the bare value getJwtToken returns.
        shortAuthTokens.jwtToken = jwtToken;
        return shortAuthTokens;
    }

    public static class ShortAuthTokens extends AuthTokens {
        /**
         * Gson sends this flag as request_short_expiration. It is true for every ShortAuthTokens
         * unless changed.
         */
        @SerializedName("request_short_expiration")
        boolean requestShortExpiration = true;
    }
}
