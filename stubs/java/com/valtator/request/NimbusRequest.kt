// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// a request for one ad position.
package com.valtator.request

import com.valtator.openrtb.request.Banner
import com.valtator.openrtb.request.BidRequest
import com.valtator.openrtb.request.Format
import com.valtator.openrtb.request.Impression
import com.valtator.render.CompanionAd

class NimbusRequest(@JvmField val position: String, @JvmField val request: BidRequest) {
    var companionAds: Array<out CompanionAd> = emptyArray()
        private set

    fun setCompanionAds(vararg companionAds: CompanionAd): NimbusRequest {
        this.companionAds = companionAds
        return this
    }

    companion object {
        /** VAST 2.0, 3.0 and their wrappers. */
        @JvmField
        val defaultProtocols = byteArrayOf(2, 3, 5, 6)

        @JvmStatic
        fun forBannerAd(position: String, format: Format): NimbusRequest =
            NimbusRequest(position, BidRequest(arrayOf(Impression(banner = Banner(format.w, format.h)))))

        @JvmStatic
        fun forInterstitialAd(position: String): NimbusRequest =
            NimbusRequest(position, BidRequest(arrayOf(Impression(
                banner = Banner(Format.INTERSTITIAL_PORT.w, Format.INTERSTITIAL_PORT.h, 7), instl = 1))))
    }
}
