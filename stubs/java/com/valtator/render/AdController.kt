// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// controls a rendered ad and tells its listeners.
package com.valtator.render

import com.valtator.NimbusError

open class AdController {
    interface Listener {
        fun onAdEvent(event: AdEvent)

        fun onError(error: NimbusError)
    }

    @JvmField
    val listeners: MutableList<Listener> = mutableListOf()

    protected fun dispatchAdEvent(event: AdEvent) = listeners.toList().forEach { it.onAdEvent(event) }
}
