/*
 * Dagger factory for the module's adAdapterProvider binding: each get() pulls a GateHelper and a
 * Picasso from their providers and calls the module method, with no caching of its own.
 */
package com.tormero.android.ads;

import com.tormero.android.gating.GateHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdHelper_AdHelperModule_AdAdapterProviderFactory implements Factory<AdAdapterProvider> {
  private final AdHelper.AdHelperModule module;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Picasso> picassoProvider;

  public AdHelper_AdHelperModule_AdAdapterProviderFactory(
      AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.gateHelperProvider = gateHelperProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public AdAdapterProvider get() {
    return adAdapterProvider(module, gateHelperProvider.get(), picassoProvider.get());
  }

  public static AdHelper_AdHelperModule_AdAdapterProviderFactory create(AdHelper.AdHelperModule module,
      Provider<GateHelper> gateHelperProvider, Provider<Picasso> picassoProvider) {
    return new AdHelper_AdHelperModule_AdAdapterProviderFactory(module, gateHelperProvider, picassoProvider);
  }

  /**
   * Static entry point that needs no factory instance and takes dependencies that are already
   * resolved.
   */
  public static AdAdapterProvider adAdapterProvider(AdHelper.AdHelperModule instance,
      GateHelper gateHelper, Picasso picasso) {
    // Throws with the given message if the module returns null, so callers never receive a null
    // AdAdapterProvider.
    return Preconditions.checkNotNull(
        instance.adAdapterProvider(gateHelper, picasso), "Cannot return null from a non-@Nullable @Provides method");
  }
}
