/*
 * Supplies ArchiveService to the dependency graph. Each get resolves the Retrofit adapter from its
 * provider and passes it to the module's provideArchiveService$app_prodRelease. The factory throws
 * a NullPointerException if that method returns null. The static method names must match the
 * module method they call.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory implements Factory<ArchiveService> {
  private final ArchiveService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory(
      ArchiveService.Module module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ArchiveService get() {
    // The adapter is fetched on every call, so its lifetime follows its provider's scoping.
    return provideArchiveService$app_prodRelease(module, adapterProvider.get());
  }

  public static ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory create(
      ArchiveService.Module module, Provider<Retrofit> adapterProvider) {
    return new ArchiveService_Module_ProvideArchiveService$app_prodReleaseFactory(module, adapterProvider);
  }

  public static ArchiveService provideArchiveService$app_prodRelease(ArchiveService.Module instance,
      Retrofit adapter) {
    return Preconditions.checkNotNull(
        instance.provideArchiveService$app_prodRelease(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
