// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// why the user left the flow.
package com.ixsafen.android.sdk.capture;

public enum ExitCode {
    USER_LEFT_ACTIVITY, USER_CONSENT_DENIED, CAMERA_PERMISSION_DENIED
}
