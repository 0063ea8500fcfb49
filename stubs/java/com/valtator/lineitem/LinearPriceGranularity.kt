// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// a price band in cents with its step.
package com.valtator.lineitem

data class LinearPriceGranularity(val min: Int, val max: Int, val step: Int)
