// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// recognises the app event Ad Manager sends when the bid's line item won.
package com.valtator.google

import com.google.android.gms.ads.admanager.AdManagerAdView

object DynamicPriceRenderer {
    const val RENDER_EVENT = "na_render"

    @JvmStatic
    fun handleEventForNimbus(view: AdManagerAdView, name: String, info: String): Boolean = name == RENDER_EVENT
}
