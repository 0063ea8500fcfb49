/*
 * Response holding three buyer-profile facts under a data object: whether the buyer has a profile,
 * whether a chat exists, and a profile form URL.
 */
package com.tormero.android.dto;

import com.tormero.android.dto.response.BaseResponse;

public class CarBuyerProfileResponse extends BaseResponse {
    private ResponseData data;

    public ResponseData getData() {
        // Returns null when the response carried no data object.
        return data;
    }

    public static class ResponseData {
        private boolean buyerHasProfile;
        private boolean buyerHasChat;
        private String profileFormUrl;

        public boolean isBuyerHasProfile() {
            return buyerHasProfile;
        }

        public boolean isBuyerHasChat() {
            return buyerHasChat;
        }

        /**
         * Returns the profileFormUrl field under the shorter name getProfileUrl.
         */
        public String getProfileUrl() {
            return profileFormUrl;
        }
    }
}
