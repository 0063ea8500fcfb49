/*
 * Dagger Factory that builds an AdConfigurationHelper through AdHelper.AdHelperModule, taking its
 * GateHelper and LocalAssetsAdConfigProvider from injected providers. Each get call asks both
 * providers and the module again. Whether callers share one instance therefore depends on those
 * providers and the module method.
 */
package com.tormero.android.ads;

import com.tormero.android.ads.config.LocalAssetsAdConfigProvider;
import com.tormero.android.gating.GateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdHelper_AdHelperModule_AdConfigurationHelperFactory implements Factory<AdConfigurationHelper> {
  private final AdHelper.AdHelperModule module;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<LocalAssetsAdConfigProvider> localAssetsAdConfigProvider;

  public AdHelper_AdHelperModule_AdConfigurationHelperFactory(
      AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider,
      Provider<LocalAssetsAdConfigProvider> localAssetsAdConfigProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails later, inside get.
    assert module != null;
    this.module = module;
    assert gateHelperProvider != null;
    this.gateHelperProvider = gateHelperProvider;
    assert localAssetsAdConfigProvider != null;
    this.localAssetsAdConfigProvider = localAssetsAdConfigProvider;
  }

  @Override
  public AdConfigurationHelper get() {  
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.adConfigurationHelper(gateHelperProvider.get(), localAssetsAdConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdConfigurationHelper> create(
      AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider,
      Provider<LocalAssetsAdConfigProvider> localAssetsAdConfigProvider) {
    return new AdHelper_AdHelperModule_AdConfigurationHelperFactory(
        module, gateHelperProvider, localAssetsAdConfigProvider);
  }

  /** Proxies {@link AdHelper.AdHelperModule#adConfigurationHelper(GateHelper, LocalAssetsAdConfigProvider)}. */
  public static AdConfigurationHelper proxyAdConfigurationHelper(
      AdHelper.AdHelperModule instance, GateHelper gateHelper, LocalAssetsAdConfigProvider configProvider) {
    // Calls the module with the given arguments directly, bypassing both the providers and the
    // null check done in get.
    return instance.adConfigurationHelper(gateHelper, configProvider);
  }
}
