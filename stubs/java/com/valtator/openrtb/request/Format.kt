// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// an ad size.
package com.valtator.openrtb.request

data class Format(@JvmField val w: Int, @JvmField val h: Int) {
    companion object {
        @JvmField val BANNER_320_50 = Format(320, 50)
        @JvmField val BANNER_300_250 = Format(300, 250)
        @JvmField val INTERSTITIAL_PORT = Format(320, 480)
    }
}
