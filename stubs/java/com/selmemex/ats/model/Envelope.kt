// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// an identity envelope with its pair segments.
package com.selmemex.ats.model

data class Envelope(val envelope: String?, val pairSegments: List<String>? = null)
