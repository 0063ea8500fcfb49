// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// one impression of a bid request.
package com.valtator.openrtb.request

class Impression(@JvmField var banner: Banner? = null, @JvmField var video: Video? = null, @JvmField val instl: Int = 0)
