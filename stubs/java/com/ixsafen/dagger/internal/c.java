// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// its repackaged dagger Preconditions (a = checkNotNull with a message).
package com.ixsafen.dagger.internal;

public final class c {
    private c() {
    }

    public static <T> T a(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
