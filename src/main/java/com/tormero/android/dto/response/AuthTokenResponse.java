/*
 * Carries a raw JWT, refresh token and token type, and turns the JWT into a JwtToken stamped with
 * the response's token type.
 */
package com.tormero.android.dto.response;

import com.tormero.android.network.security.JwtToken;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

public class AuthTokenResponse extends BaseResponse {
    private Data data;

    /**
     * Reads data without a null check, so it assumes data is present, which isValid confirms
     * before reading the strings.
     */
    public String getRawJwtToken() {
        return data.jwtToken;
    }

    public String getRawRefreshToken() {
        return data.refreshToken;
    }

    public String getRawTokenType() {
        return data.tokenType;
    }

    @Override
    public boolean isValid() {
        return data != null
                && StringUtils.isNotBlank(getRawJwtToken())
                && StringUtils.isNotBlank(getRawRefreshToken())
                && StringUtils.isNotBlank(getRawTokenType());
    }

    public JwtToken getJwtToken() {
        // A decoding failure gives null after a log entry rather than an exception; on success,
        // the token type from the response is copied onto the decoded object.
        JwtToken jwtToken = JwtToken.decode(getRawJwtToken());
        if (jwtToken == null) {
            LogHelper.e(getClass(), "Unable to decode jwt token from response data");
            return null;
        }
        jwtToken.setType(getRawTokenType());
        return jwtToken;
    }

    private static class Data {
        String jwtToken;
        String refreshToken;
        String tokenType;
    }
}
