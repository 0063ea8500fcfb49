/*
 * Wraps a nested Data object. getBranchLink returns that object's branch URL, or null when data is
 * absent.
 */
package com.tormero.android.user.dto;

import com.tormero.android.dto.response.BaseResponse;

public class CreateVanityLinkResponse extends BaseResponse {

    private Data data;

    public String getBranchLink() {
        return data != null ? data.getBranchLink() : null;
    }

    public static class Data {

        private String branchUrl;
        private String userId;

        /**
         * This getter is private, but the outer class can still call it through Java's nesting
         * access rules.
         */
        private String getBranchLink() {
            return branchUrl;
        }
    }
}
