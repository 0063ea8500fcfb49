package com.tormero.googlead

/**
 * Emitted once the banner's ad has finished loading.
 */
data class AdLoaded(val ouGoogleBannerAd: OUGoogleBannerAd) : GoogleAdState()
