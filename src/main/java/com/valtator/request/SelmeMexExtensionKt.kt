/*
 * Starts SelmeMex from an email without consent, logging any error the callback receives.
 */
package com.valtator.request

import android.util.Log

fun test(configId: String, email: String) {
    SelmeMexExtension.initialize(configId, email, null, false) { _, error ->
        error?.apply { Log.println(Log.ERROR, "SelmeMex", message) }
    }
}
