// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// adds the winning bid's line-item targeting to an Ad Manager request.
package com.valtator.lineitem

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.valtator.request.NimbusResponse

object GoogleDynamicPrice {
    @JvmStatic
    fun applyDynamicPrice(builder: AdManagerAdRequest.Builder, response: NimbusResponse, mapping: Mapping) {
        builder.addCustomTargeting("na_id", response.auctionId)
        builder.addCustomTargeting("na_bid", mapping.getTarget(response.bidInCents))
        builder.addCustomTargeting("na_network", response.network)
    }
}
