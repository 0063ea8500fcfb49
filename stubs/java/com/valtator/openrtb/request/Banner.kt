// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the banner object of an impression.
package com.valtator.openrtb.request

class Banner(@JvmField val w: Int, @JvmField val h: Int, @JvmField val pos: Int = 0)
