// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the step that captures a document of a type and country.
package com.ixsafen.android.sdk.capture.ui.options;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

public class CaptureScreenStep extends FlowStep {
    public CaptureScreenStep(DocumentType documentType, CountryCode countryCode) {
    }
}
