package com.tormero.ougoogleadmanager

import java.util.Timer
import java.util.concurrent.ConcurrentHashMap

/**
 * As a data class, equality and hashCode use only request; the mutable fields below are ignored.
 */
data class GoogleAdLoaderInstance(val request: OUGoogleAdWaitingRequest) : PrebiddingErrorHost() {

    // Loader used for this request
    var loader: Any? = null

    // Create a place to store prebidding results
    val prebiddingResults = ConcurrentHashMap<String, PrebidderResult>()

    // Create a flag to store the state of the completion of this request
    var requestCompleted = false

    var timeoutTimer: Timer? = null

}
