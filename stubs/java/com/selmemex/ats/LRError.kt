// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// an error with its message.
package com.selmemex.ats

class LRError(val message: String) {
    override fun toString() = "LRError(message=$message)"
}
