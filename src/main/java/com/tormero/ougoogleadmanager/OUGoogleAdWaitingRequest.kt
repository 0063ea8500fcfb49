/*
 * Wraps one pending ad request with its cache key, raw request map and builder, plus callbacks for
 * success and failure. Calling success or failure stamps the end time first, so the duration
 * measured from construction is already known when the matching callback runs.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.ReadableMap
import com.tormero.ougoogleadmanager.models.OUGoogleAdError

data class OUGoogleAdWaitingRequest(val key: OUGoogleAdCacheKey,
                                             val requestMap: ReadableMap,
                                             val requestBuilder: Any,
                                             val ignoreCache: Boolean? = null,
                                             private val successBlock: (OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>) -> Unit,
                                             private val failureBlock: (OUGoogleAdError) -> Unit) {

    private var endTimestampMS: Long? = null

    var timeoutMS: Long? = null
    var enqueuedTimestamp: Long? = null

    private val startTimestampMS: Long = System.currentTimeMillis()

    /**
     * Null until success or failure has run; for example, a start of 1000 and an end of 1250 give
     * 250.
     */
    fun requestDurationMS(): Long? {
        return endTimestampMS?.let { it - startTimestampMS }
    }

    fun success(result: OUGoogleAdCacheEntry<OUGoogleAdLoaderResult>) {
        endTimestampMS = System.currentTimeMillis()
        successBlock(result)
    }

    fun failure(error: String) {
        endTimestampMS = System.currentTimeMillis()
        failureBlock(OUGoogleAdError(error, requestDurationMS()))
    }

}
