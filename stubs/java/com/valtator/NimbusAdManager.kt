// Stand-in for the renamed header-bidding ad SDK (com.valtator; Nimbus-like), not served by any registry:
// runs the request through the interceptors; no bidder answers, so every request fails with NO_BID.
package com.valtator

import android.content.Context
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse
import com.valtator.request.RequestManager

class NimbusAdManager {
    internal val impressions = mutableListOf<String>()
    internal val noFills = mutableListOf<String>()

    suspend fun makeRequest(context: Context, request: NimbusRequest): NimbusResponse {
        RequestManager.interceptors.toList().forEach { interceptor ->
            interceptor.interceptRequest(request)?.let { change -> request.request.eids = request.request.eids + change.eids }
        }
        throw NimbusError(NimbusError.ErrorType.NO_BID, "No bid for ${request.position}")
    }
}
