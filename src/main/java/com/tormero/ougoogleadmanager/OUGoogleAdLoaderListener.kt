/*
 * Callbacks for ad load events; each defaults to doing nothing, so implementers override only the
 * ones they need.
 */
package com.tormero.ougoogleadmanager

import com.tormero.ougoogleadmanager.models.OUGoogleAdError

interface OUGoogleAdLoaderListener {
    fun onAdLoaded() {}
    fun onAdImpression() {}
    fun onAdFailedToLoad(error: OUGoogleAdError) {}
    fun onAdClicked() {}
}
