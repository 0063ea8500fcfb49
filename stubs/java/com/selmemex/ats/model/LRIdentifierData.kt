// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// a user identifier.
package com.selmemex.ats.model

abstract class LRIdentifierData(val value: String)
