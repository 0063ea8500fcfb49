// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// its repackaged javax.inject Provider.
package com.ixsafen.javax.inject;

public interface Provider<T> {
    T get();
}
