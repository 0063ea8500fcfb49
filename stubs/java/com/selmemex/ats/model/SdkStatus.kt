// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// the state of the SDK.
package com.selmemex.ats.model

enum class SdkStatus { NOT_INITIALIZED, LOADING, READY, DISABLED, FAILED }
