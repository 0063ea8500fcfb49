// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the step that captures the face.
package com.ixsafen.android.sdk.capture.ui.camera.face;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class FaceCaptureStep extends FlowStep {
    public FaceCaptureStep(FaceCaptureVariant variant) {
    }
}
