/*
 * Reports three token-related conditions as non-fatal errors: each method wraps a fixed message in
 * a new Exception and passes it, with the caller's class, to LogHelper.eReportNonFatal.
 */
package com.tormero.android.myaccount;

import com.dalrevo.android.utils.LogHelper;

public class UserDataLoggingHelper {

    public static void logUserDataReturnedFromSeverWithNullDjangoToken(Class c) {
        LogHelper.eReportNonFatal(c, new Exception(" Django Token in the user object is null. Removing token from shared preferences"));
    }

    public static void logFailedToFetchUserDataWhenTokenWasNullOnAppStart(Class c, Throwable t) {
        // The message is the fixed text with t.toString() appended directly after it.
        LogHelper.eReportNonFatal(c, new Exception("Token in the user object is null"+t.toString()));
    }

    public static void logUserDataReturnedFromSeverWithNullRefreshToken(Class c){
        LogHelper.eReportNonFatal(c, new Exception(" Refresh Token in the user object is null."));
    }
}
