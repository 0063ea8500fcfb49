/*
 * Exposes a user profile nested under "data" as the "profile" key.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.UserProfile;

public class UserProfileResponse extends BaseResponse {
    Data data;

    public UserProfile getUserProfile() {
        // This is null when either data or its profile is missing.
        return data == null ? null : data.getUserProfile();
    }

    public static class Data {
        UserProfile profile;

        public UserProfile getUserProfile() {
            return profile;
        }
    }
}
