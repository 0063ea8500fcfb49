/*
 * Reports a failed vanity URL fetch as a non-fatal error by wrapping the message in a new
 * Exception.
 */
package com.tormero.android.user.detail;

import com.dalrevo.android.utils.LogHelper;

class UserDetailLoggingHelper {

    static void logVanityUrlFetchFailed(String message) {
        LogHelper.eReportNonFatal(UserDetailLoggingHelper.class, new Exception(message));
    }
}
