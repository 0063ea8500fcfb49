/*
 * Wraps a banner view as a GoogleAdState case, equal by that view.
 */
package com.tormero.googlead

data class Remounted(val ouGoogleBannerAd: OUGoogleBannerAd): GoogleAdState()
