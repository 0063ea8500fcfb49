/*
 * Turns ATS manager callbacks into two-item lists, "error" or "event" followed by a detail, and
 * passes each one to the supplied function.
 */
package com.tormero.ougoogleadmanager

import com.selmemex.ats.LRError
import com.selmemex.ats.callbacks.LRAtsManagerCallback
import com.selmemex.ats.model.LREvent

class SelmemexCallback(val addEventToResponse: (data: List<String>) -> Unit): LRAtsManagerCallback {
    override fun didReceiveError(error: LRError) {
        val selmeMexEvent = listOf("error", error.message)
        addEventToResponse(selmeMexEvent)
    }

    override fun eventFired(event: LREvent) {
        val selmeMexEvent = listOf("event", this.convertSelmemexEventToString(event))
        addEventToResponse(selmeMexEvent)
    }

    /**
     * Maps three known events to readable names, and any other event becomes "unknown".
     */
    private fun convertSelmemexEventToString(event: LREvent): String {
        return when (event) {
            LREvent.READY -> "ready"
            LREvent.LOADING -> "loading"
            LREvent.SYNC_FULL -> "sync full"
            else -> "unknown"
        }
    }
}
