/*
 * Reports any throwable as a non-fatal error through LogHelper, wrapped in a new Exception and
 * tagged with this class.
 */
package com.tormero.android.pushnotification.dto;

import com.dalrevo.android.utils.LogHelper;

public class PushNotificationErrorHelperClass {

    public static void reportError(Throwable throwable) {
        LogHelper.eReportNonFatal(PushNotificationErrorHelperClass.class, new Exception(throwable));
    }
}
