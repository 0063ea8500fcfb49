// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// thrown when the device cannot run the SDK.
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
