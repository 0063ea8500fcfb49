// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the deals service.
package com.selmemex.ats.communication

import com.selmemex.ats.model.BloomFilterResponse
import retrofit2.Response

class RetrofitClient(val bloomFilterService: BloomFilterService?)

interface BloomFilterService {
    suspend fun getActiveDeals(apiKey: String?, configId: String): Response<List<BloomFilterResponse>>
}
