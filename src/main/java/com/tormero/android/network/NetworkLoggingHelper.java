/*
 * Reports "Unable to delete compressed files!" as a non-fatal error through LogHelper, tagged with
 * the caller's class.
 */
package com.tormero.android.network;

import com.dalrevo.android.utils.LogHelper;

class NetworkLoggingHelper {
    static void logUnableToDeleteCompressedFiles(Class clazz) {
        LogHelper.eReportNonFatal(clazz, new Exception("Unable to delete compressed files!"));
    }
}
