// Stand-in for the renamed identity SDK (com.selmemex.ats; LiveRamp-ATS-like), not served by any registry:
// whether the app is in the foreground.
package com.selmemex.ats

object LRAtsManagerHelper {
    @JvmStatic
    var appInForeground: Boolean = false
}
