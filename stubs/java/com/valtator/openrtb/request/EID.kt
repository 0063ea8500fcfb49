// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// an extended user id: its source and ids.
package com.valtator.openrtb.request

data class EID(val source: String, val ids: Set<String>, val atype: Int = 1, val inserter: Map<String, String>? = null)
