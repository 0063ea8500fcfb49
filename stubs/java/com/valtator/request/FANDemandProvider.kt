// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// Meta Audience Network demand settings.
package com.valtator.request

import android.content.Context

object FANDemandProvider {
    @JvmStatic
    var forceTestAd: Boolean = false

    internal var appId: String? = null

    @JvmStatic
    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}
