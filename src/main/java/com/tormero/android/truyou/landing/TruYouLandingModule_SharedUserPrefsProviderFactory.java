/*
 * Exposes TruYouLandingModule.sharedUserPrefsProvider() as a SharedUserPrefs factory for the
 * injection graph; get() insists on a non-null result, and the static proxy returns whatever the
 * module gives.
 */
package com.tormero.android.truyou.landing;

import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruYouLandingModule_SharedUserPrefsProviderFactory implements Factory<SharedUserPrefs> {
  private final TruYouLandingModule module;

  public TruYouLandingModule_SharedUserPrefsProviderFactory(TruYouLandingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final SharedUserPrefs get() {
    // Each get() asks the module again; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.sharedUserPrefsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedUserPrefs> create(TruYouLandingModule module) {
    return new TruYouLandingModule_SharedUserPrefsProviderFactory(module);
  }

  /** Proxies {@link TruYouLandingModule#sharedUserPrefsProvider()}. */
  public static SharedUserPrefs proxySharedUserPrefsProvider(TruYouLandingModule instance) {
    return instance.sharedUserPrefsProvider();
  }
}
