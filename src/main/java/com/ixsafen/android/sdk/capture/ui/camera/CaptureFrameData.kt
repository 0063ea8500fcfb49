/*
 * Holds a captured frame's raw bytes, dimensions, outer rectangle and rotation, defaulting to 0.
 */
package com.ixsafen.android.sdk.capture.ui.camera

data class CaptureFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val outerRect: RectData,
    val rotation: Int = 0
)
