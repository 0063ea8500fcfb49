// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// an error of the capture flow.
package com.ixsafen.android.sdk.capture.errors;

public class IxsafenException extends RuntimeException {
    public IxsafenException(String message) {
        super(message);
    }
}
