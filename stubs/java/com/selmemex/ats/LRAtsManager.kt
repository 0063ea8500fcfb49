// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// initialization succeeds at once; there is no envelope service, so getEnvelope answers with an error.
package com.selmemex.ats

import com.selmemex.ats.callbacks.LRAtsManagerCallback
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.SdkStatus

object LRAtsManager {
    @JvmStatic
    var sdkStatus: SdkStatus = SdkStatus.NOT_INITIALIZED
        private set

    @JvmStatic
    var hasConsentForNoLegislation: Boolean = false

    private var configuration: LRAtsConfiguration? = null
    private var callback: LRAtsManagerCallback? = null

    @JvmStatic
    fun setAtsManagerCallback(callback: LRAtsManagerCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun initialize(config: LRAtsConfiguration, onComplete: (Boolean, LRError?) -> Unit) {
        configuration = config
        sdkStatus = SdkStatus.READY
        callback?.eventFired(LREvent.READY)
        onComplete(true, null)
    }

    @JvmStatic
    fun getEnvelope(identifier: LRIdentifierData, onComplete: (Envelope?, LRError?) -> Unit) {
        val error = LRError("No envelope available for this identifier")
        callback?.didReceiveError(error)
        onComplete(null, error)
    }

    @JvmStatic
    fun resetSdk() {
        configuration = null
        sdkStatus = SdkStatus.NOT_INITIALIZED
    }
}
