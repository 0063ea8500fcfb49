/*
 * Produces an IxrerexHelper by first resolving a SharedUserPrefs and passing it to
 * TruYouLandingModule.ixrerexHelperProvider. The module and the prefs provider are fixed at
 * construction, and get() rejects a null helper. The static proxy takes an already-resolved
 * SharedUserPrefs instead.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.utils.IxrerexHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IxrerexHelper from the module, pulling a SharedUserPrefs from its provider on every get()
 * call.
 */
public final class TruYouLandingModule_IxrerexHelperProviderFactory implements Factory<IxrerexHelper> {
  private final TruYouLandingModule module;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  public TruYouLandingModule_IxrerexHelperProviderFactory(
      TruYouLandingModule module,
      Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    assert module != null;
    this.module = module;
    assert sharedUserPrefsProvider != null;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
  }

  @Override
  public final IxrerexHelper get() {
    // The prefs provider runs before the module method, so a failure while resolving prefs comes
    // out of get() without reaching the module; nothing is memoized here.
    return Preconditions.checkNotNull(
        module.ixrerexHelperProvider(sharedUserPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IxrerexHelper> create(
      TruYouLandingModule module,
      Provider<SharedUserPrefs> sharedUserPrefsProvider) {
    return new TruYouLandingModule_IxrerexHelperProviderFactory(module, sharedUserPrefsProvider);
  }

  /** Proxies {@link TruYouLandingModule#ixrerexHelperProvider(SharedUserPrefs)}. */
  public static IxrerexHelper proxyIxrerexHelperProvider(TruYouLandingModule instance, SharedUserPrefs userPrefs) {
    // Passes userPrefs through as given, and unlike get() it does not check the result for null.
    return instance.ixrerexHelperProvider(userPrefs);
  }
}
