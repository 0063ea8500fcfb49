/*
 * Reports two availability flags from an optional nested data object, treating a missing object as
 * both flags false.
 */
package com.tormero.android.dto.response;

public class AccountVerificationResponse extends BaseResponse {
    LocalData data;

    public boolean isAccountAvailable() {
        return data != null && data.accountAvailable;
    }

    public boolean isPhoneLoginAvailable() {
        return data != null && data.phoneLoginAvailable;
    }

    private class LocalData {
        private boolean accountAvailable;
        private boolean phoneLoginAvailable;
    }
}
