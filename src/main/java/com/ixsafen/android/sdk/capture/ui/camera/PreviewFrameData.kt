/*
 * Holds a preview frame's bytes, size and rotation; innerRect defaults to outerRect.
 */
package com.ixsafen.android.sdk.capture.ui.camera

data class PreviewFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val outerRect: RectData,
    val innerRect: RectData = outerRect,
    val rotation: Int = 0
)
