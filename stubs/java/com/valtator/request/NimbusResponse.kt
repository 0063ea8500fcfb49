// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the winning bid of a request.
package com.valtator.request

class NimbusResponse(
    @JvmField val position: String,
    @JvmField val bidInCents: Int,
    @JvmField val network: String,
    @JvmField val auctionId: String,
)
