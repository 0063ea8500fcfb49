// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// the interceptors every request goes through.
package com.valtator.request

import com.valtator.request.internal.AsyncInterceptor

object RequestManager {
    @JvmStatic
    val interceptors: MutableSet<AsyncInterceptor> = mutableSetOf()
}
