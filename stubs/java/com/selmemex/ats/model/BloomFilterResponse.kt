// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// an active deal's bloom filter.
package com.selmemex.ats.model

data class BloomFilterResponse(val dealId: String?, val url: String?)
