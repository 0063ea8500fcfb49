/*
 * Exposes an applicant id nested under "data".
 */
package com.tormero.android.dto.response;

public class TruYouApplicantResponse extends BaseResponse {
    Data data;

    public String getApplicantId() {
        // A missing data object gives an empty string, but a present data object without the id
        // still returns null.
        return data == null ? "" : data.getApplicantId();
    }

    public static class Data {
        String applicantId;

        public String getApplicantId() {
            return applicantId;
        }
    }
}
