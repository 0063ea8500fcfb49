/*
 * Dagger Factory that produces a LocalAssetsAdConfigProvider by handing a Gson instance from its
 * provider to AdHelper.AdHelperModule. Each get call fetches Gson and calls the module again.
 */
package com.tormero.android.ads;

import com.google.gson.Gson;
import com.tormero.android.ads.config.LocalAssetsAdConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdHelper_AdHelperModule_AdLocalAssetProviderFactory implements Factory<LocalAssetsAdConfigProvider> {
  private final AdHelper.AdHelperModule module;

  private final Provider<Gson> gsonProvider;

  public AdHelper_AdHelperModule_AdLocalAssetProviderFactory(
      AdHelper.AdHelperModule module, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalAssetsAdConfigProvider get() {  
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.adLocalAssetProvider(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalAssetsAdConfigProvider> create(
      AdHelper.AdHelperModule module, Provider<Gson> gsonProvider) {
    return new AdHelper_AdHelperModule_AdLocalAssetProviderFactory(module, gsonProvider);
  }

  /** Proxies {@link AdHelper.AdHelperModule#adLocalAssetProvider(Gson)}. */
  public static LocalAssetsAdConfigProvider proxyAdLocalAssetProvider(
      AdHelper.AdHelperModule instance, Gson gson) {
    // Uses the caller's Gson directly, with no provider and no null check on the result.
    return instance.adLocalAssetProvider(gson);
  }
}
