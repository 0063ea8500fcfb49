/*
 * Wraps any throwable in a new Exception and hands it to LogHelper.eReportNonFatal, tagged with
 * this class.
 */
package com.tormero.android.share;

import com.dalrevo.android.utils.LogHelper;

public class BranchErrorHelperClass {
    public static void reportError(Throwable e) {
        LogHelper.eReportNonFatal(BranchErrorHelperClass.class, new Exception(e));
    }
}
