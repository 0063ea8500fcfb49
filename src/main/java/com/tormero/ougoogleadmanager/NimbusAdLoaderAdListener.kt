/*
 * Reports Google ad results to a Nimbus ad manager for one auction: a no-fill failure or an
 * impression is passed on, and nothing is sent when the auction data or the manager is null.
 */
package com.tormero.ougoogleadmanager

import com.valtator.NimbusAdManager
import com.valtator.google.GoogleAuctionData
import com.valtator.google.notifyImpression
import com.valtator.google.notifyNoFill
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo

open class NimbusAdLoaderAdListener(
    val nimbusAdManager: NimbusAdManager? = null,
    val auctionData: GoogleAuctionData? = null,
): AdListener() {

    /**
     * Passed with the impression notice and stays null unless it is assigned from outside.
     */
    var responseInfo: ResponseInfo? = null

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        if (auctionData != null) {
            if (loadError.isNoFill) {
                nimbusAdManager?.notifyNoFill(auctionData)
            }
        }
    }

    override fun onAdImpression() {
        if (auctionData != null) {
            nimbusAdManager?.notifyImpression(auctionData, responseInfo)
        }
    }
}
