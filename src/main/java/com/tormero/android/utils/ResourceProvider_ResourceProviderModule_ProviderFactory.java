/*
 * Dagger factory for the ResourceProvider binding. get() fetches the application from appProvider
 * and passes it to ResourceProviderModule.provider, rejecting a null result. It keeps no instance
 * of its own, so each get() returns what the module builds, here a new ResourceProvider.Impl.
 */
package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.ResourceProvider.ResourceProviderModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProvider_ResourceProviderModule_ProviderFactory implements Factory<ResourceProvider> {
  private final ResourceProviderModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ResourceProvider_ResourceProviderModule_ProviderFactory(
      ResourceProviderModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourceProvider get() {
    // The application is fetched on each call, not when the factory is created.
    return provider(module, appProvider.get());
  }

  public static ResourceProvider_ResourceProviderModule_ProviderFactory create(
      ResourceProviderModule module, Provider<TormeRoApplication> appProvider) {
    return new ResourceProvider_ResourceProviderModule_ProviderFactory(module, appProvider);
  }

  public static ResourceProvider provider(
      ResourceProviderModule instance, TormeRoApplication app) {
    // A null from the module becomes a NullPointerException with this message instead of
    // propagating.
    return Preconditions.checkNotNull(
        instance.provider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
