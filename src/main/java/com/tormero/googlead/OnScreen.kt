/*
 * State posted when the banner attaches or resizes while on screen.
 */
package com.tormero.googlead

data class OnScreen(val ouGoogleBannerAd: OUGoogleBannerAd) : GoogleAdState()
