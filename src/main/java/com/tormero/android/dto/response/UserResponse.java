package com.tormero.android.dto.response;

import com.tormero.android.dto.User;
import org.apache.commons.lang3.StringUtils;

/**
 * The account endpoints' answer: the user and, after a login or sign-up, the session tokens.
 */
public class UserResponse extends BaseResponse {
    private Data data;

    public User getUser() {
        return data != null ? data.user : null;
    }

    public Session getSession() {
        return data != null ? data.session : null;
    }

    /**
     * True when a user came back with a session holding both tokens.
     */
    @Override
    public boolean isValid() {
        Session session = getSession();
        return getUser() != null && session != null
                && StringUtils.isNotEmpty(session.getJwtToken())
                && StringUtils.isNotEmpty(session.getRefreshToken());
    }

    static class Data {
        User user;
        Session session;
    }

    public static class Session {
        private String jwtToken;
        private String tokenType;
        private String refreshToken;

        public String getJwtToken() {
            return jwtToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
