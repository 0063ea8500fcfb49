// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// buckets a bid down to the step of the band it falls in (capped at the last band's top).
package com.valtator.lineitem

class LinearPriceMapping(private val granularities: Array<LinearPriceGranularity>) : Mapping {
    override fun getTarget(bidInCents: Int): String {
        val band = granularities.firstOrNull { bidInCents >= it.min && bidInCents < it.max }
            ?: return if (granularities.isNotEmpty() && bidInCents >= granularities.last().max) {
                granularities.last().max.toString()
            } else {
                "0"
            }
        return (bidInCents - (bidInCents - band.min) % band.step).toString()
    }
}
