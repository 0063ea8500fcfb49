// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// a companion ad shown with a video.
package com.valtator.render

class CompanionAd(val width: Int, val height: Int, val renderMode: Int) {
    companion object {
        @JvmStatic
        fun end(width: Int, height: Int) = CompanionAd(width, height, 1)
    }
}
