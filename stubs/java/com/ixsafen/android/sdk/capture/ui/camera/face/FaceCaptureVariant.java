// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// how the face is captured.
package com.ixsafen.android.sdk.capture.ui.camera.face;

public enum FaceCaptureVariant {
    PHOTO, VIDEO
}
