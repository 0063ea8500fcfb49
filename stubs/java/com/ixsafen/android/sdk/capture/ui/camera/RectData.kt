// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// a rectangle of a camera frame.
package com.ixsafen.android.sdk.capture.ui.camera

data class RectData(val top: Int, val left: Int, val right: Int, val bottom: Int)
