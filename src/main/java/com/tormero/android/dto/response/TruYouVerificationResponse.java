/*
 * Reads a verification status through two nested levels, data and then verification, and falls
 * back to 0 if either level is missing. Verification also holds a user and date4j DateTime fields.
 * Because the class is private, this response exposes only the status.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.User;

import hirondelle.date4j.DateTime;

public class TruYouVerificationResponse extends BaseResponse {
    LocalData data;

    /**
     * The result 0 covers a missing data object, a missing verification and a real status of 0
     * alike.
     */
    public int getVerificationStatus() {
        return data != null ? data.getVerificationStatus() : 0;
    }

    private class Verification {
        User user;
        int verificationStatus;
        DateTime verifiedDate;
        DateTime modified;
        DateTime created;

        public User getUser() {
            return user;
        }

        int getVerificationStatus() {
            return verificationStatus;
        }

        public DateTime getVerifiedDate() {
            return verifiedDate;
        }

        public DateTime getModified() {
            return modified;
        }

        public DateTime getCreated() {
            return created;
        }
    }

    private class LocalData {
        Verification verification;

        int getVerificationStatus() {
            return verification != null ? verification.getVerificationStatus() : 0;
        }
    }
}
