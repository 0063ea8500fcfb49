// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the SDK settings; initialization keeps the keys and contacts no server.
package com.valtator

import android.content.Context
import com.valtator.internal.Logger

object Nimbus {
    @JvmStatic
    var testMode: Boolean = false

    @JvmStatic
    var isInitialized: Boolean = false
        private set

    internal var publisherKey: String? = null
    internal var adVisibilityMinPercentage: Int = 0

    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        this.publisherKey = publisherKey
        isInitialized = true
    }

    @JvmStatic
    fun addLogger(logger: (level: Int, message: String) -> Unit) {
        Logger.loggers += logger
    }

    @JvmStatic
    fun setAdVisibilityMinPercentage(percentage: Int) {
        adVisibilityMinPercentage = percentage
    }
}
