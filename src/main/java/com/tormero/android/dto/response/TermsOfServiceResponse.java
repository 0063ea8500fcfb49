/*
 * Reports whether the terms were accepted, read from a boolean nested under "data".
 */
package com.tormero.android.dto.response;

public class TermsOfServiceResponse extends BaseResponse {
    Data data;

    public boolean hasTermsAccepted() {
        // A missing data object counts as not accepted, the same result as an explicit false.
        return data == null ? false : data.isTermsAccepted();
    }

    public static class Data {
        boolean termsAccepted;

        public boolean isTermsAccepted() {
            return termsAccepted;
        }
    }
}
