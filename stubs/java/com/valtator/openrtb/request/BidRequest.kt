// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// an OpenRTB bid request: its impressions and user ids.
package com.valtator.openrtb.request

class BidRequest(@JvmField val imp: Array<Impression>) {
    @JvmField var eids: Set<EID> = emptySet()
}
