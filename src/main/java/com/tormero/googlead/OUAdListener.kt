/*
 * Callbacks that report a banner request's load, failure, click and impression.
 */
package com.tormero.googlead

import com.google.android.gms.ads.admanager.AdManagerAdView

interface OUAdListener {
    fun onAdLoaded(adView: AdManagerAdView)
    fun onAdFailed(error: String)
    fun onAdClicked()
    fun onAdImpression()
}
