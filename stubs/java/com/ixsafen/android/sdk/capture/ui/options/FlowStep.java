// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// one step of a capture flow.
package com.ixsafen.android.sdk.capture.ui.options;

public class FlowStep {
}
