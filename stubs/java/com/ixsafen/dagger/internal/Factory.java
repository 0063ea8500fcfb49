// Stand-in for the renamed ID-capture SDK (com.ixsafen), not served by any registry:
// its repackaged dagger Factory.
package com.ixsafen.dagger.internal;

import com.ixsafen.javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
