// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// thrown when a permission the SDK needs is not granted.
package com.ixrerex.core.exceptions;

public class MissingPermissionException extends Exception {
    public MissingPermissionException(String message) {
        super(message);
    }
}
