/*
 * Wraps a nested Data object. getUserBranchLinks returns its branchLinks list as is, or null when
 * data is absent.
 */
package com.tormero.android.user.dto;

import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class VanityLinkResponse extends BaseResponse {

    private Data data;

    public List<String> getUserBranchLinks() {
        return data != null ? data.getUserBranchLinks() : null;
    }

    public static class Data {

        private String userId;
        private List<String> vanityUrl;
        private List<String> branchLinks;

        /**
         * Returns the stored list reference itself. The result is null when the list field was
         * never set.
         */
        private List<String> getUserBranchLinks() {
            return branchLinks;
        }
    }
}
