/*
 * State posted whenever the banner view detaches from its window.
 */
package com.tormero.googlead

data class OffScreen(val ouGoogleBannerAd: OUGoogleBannerAd) : GoogleAdState()
