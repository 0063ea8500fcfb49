/*
 * Supplies ArchiveService instances for Dagger: each get call takes a Retrofit from the injected
 * provider and hands it to the module's provideArchiveService method. The static provide method
 * fails with a NullPointerException carrying its message if the module returns null, and create
 * only wraps the constructor.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory methods for dependencies
 */

public final class ArchiveService_Module_ProvideArchiveServiceFactory implements Factory<ArchiveService> {
  private final ArchiveService.Module module;
  private final Provider<Retrofit> adapterProvider;

  public ArchiveService_Module_ProvideArchiveServiceFactory(ArchiveService.Module module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final ArchiveService get() {
    // A new Retrofit is requested from the provider on every call, so any scoping depends on that
    // provider.
    return provideArchiveService(module, adapterProvider.get());
  }

  public static ArchiveService_Module_ProvideArchiveServiceFactory create(ArchiveService.Module module, Provider<Retrofit> adapterProvider) {
    return new ArchiveService_Module_ProvideArchiveServiceFactory(module, adapterProvider);
  }

  public static ArchiveService provideArchiveService(ArchiveService.Module instance, Retrofit adapter) {
    return Preconditions.checkNotNull(instance.provideArchiveService(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
