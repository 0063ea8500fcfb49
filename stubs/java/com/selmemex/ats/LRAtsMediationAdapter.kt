// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the identifier and configuration handed to mediation adapters.
package com.selmemex.ats

import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRIdentifierData

object LRAtsMediationAdapter {
    private var identifier: LRIdentifierData? = null
    private var configuration: LRAtsConfiguration? = null

    @JvmStatic
    fun setIdentifier(identifier: LRIdentifierData) {
        this.identifier = identifier
    }

    @JvmStatic
    fun configure(configuration: LRAtsConfiguration) {
        this.configuration = configuration
    }
}
