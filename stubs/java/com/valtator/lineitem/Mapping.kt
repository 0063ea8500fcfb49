// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// maps a bid to the key-value targeting of a line item.
package com.valtator.lineitem

interface Mapping {
    fun getTarget(bidInCents: Int): String
}
