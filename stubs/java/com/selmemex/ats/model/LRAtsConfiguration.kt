// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the configuration id, whether identifiers are PII, and the API key.
package com.selmemex.ats.model

class LRAtsConfiguration(configId: String, val isPii: Boolean = false, val apiKey: String? = null) {
    val configID: String = configId
}
