// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// the current time.
package com.ixsafen.android.sdk.capture.ui.camera.liveness

open class TimestampProvider {
    open fun getCurrentTimestamp(): Long = System.currentTimeMillis()
}
