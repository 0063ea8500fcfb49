// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// which edges of the document were found in a frame.
package com.ixsafen.android.sdk.capture.edge_detector

data class EdgeDetectionResults(
    val leftEdgeDetected: Boolean,
    val topEdgeDetected: Boolean,
    val rightEdgeDetected: Boolean,
    val bottomEdgeDetected: Boolean
)
