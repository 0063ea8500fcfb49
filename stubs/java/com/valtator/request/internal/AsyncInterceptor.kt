// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// changes a request before it is sent.
package com.valtator.request.internal

import com.valtator.request.NimbusRequest

interface AsyncInterceptor {
    suspend fun interceptRequest(request: NimbusRequest): NimbusRequestChange?
}
