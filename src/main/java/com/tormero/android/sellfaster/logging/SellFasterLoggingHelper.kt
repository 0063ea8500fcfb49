/*
 * Reports a network response error as non-fatal through LogHelper, wrapping the throwable in a new
 * Exception first.
 */
package com.tormero.android.sellfaster.logging

import com.dalrevo.android.utils.LogHelper

class SellFasterLoggingHelper {
    companion object {
        fun logNetworkResponseError(classObject: Class<*>, exception: Throwable) {
            LogHelper.eReportNonFatal(classObject, Exception(exception))
        }
    }
}
