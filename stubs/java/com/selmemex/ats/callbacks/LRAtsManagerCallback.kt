// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// receives the SDK's errors and events.
package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError
import com.selmemex.ats.model.LREvent

interface LRAtsManagerCallback {
    fun didReceiveError(error: LRError)

    fun eventFired(event: LREvent)
}
