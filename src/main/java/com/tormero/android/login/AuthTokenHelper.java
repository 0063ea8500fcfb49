/*
 * Decodes a JWT string and tags the result with the given type; when decoding yields null it logs
 * an error and returns null.
 */
package com.tormero.android.login;

import com.tormero.android.network.security.JwtToken;
import com.dalrevo.android.utils.LogHelper;

public class AuthTokenHelper {
    public JwtToken getJwtToken(String stringToken, String type) {
        JwtToken jwtToken = JwtToken.decode(stringToken);
        if (jwtToken == null) {
            LogHelper.e(getClass(), "Unable to decode jwt token from response data");
            return null;
        }
        jwtToken.setType(type);

        return jwtToken;
    }
}
