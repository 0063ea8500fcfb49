// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the events the SDK reports.
package com.selmemex.ats.model

enum class LREvent { LOADING, READY, SYNC_FULL, SYNC_DELTA, FAILED }
