// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the app-event and notification calls on interstitials and the ad manager.
package com.valtator.google

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.valtator.NimbusAdManager

fun InterstitialAd.handleEventForNimbus(name: String, info: String): Boolean = name == DynamicPriceRenderer.RENDER_EVENT

fun NimbusAdManager.notifyImpression(auctionData: GoogleAuctionData, responseInfo: ResponseInfo?) {
    impressions += auctionData.response.auctionId
}

fun NimbusAdManager.notifyNoFill(auctionData: GoogleAuctionData) {
    noFills += auctionData.response.auctionId
}
