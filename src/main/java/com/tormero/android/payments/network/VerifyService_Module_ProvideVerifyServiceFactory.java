/*
 * Wires VerifyService into Dagger: the constructor stores the module and a Retrofit provider,
 * get() resolves the Retrofit on each call, and create() is the static entry point that builds the
 * factory.
 */
package com.tormero.android.payments.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyService_Module_ProvideVerifyServiceFactory implements Factory<VerifyService> {
  private final VerifyService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public VerifyService_Module_ProvideVerifyServiceFactory(VerifyService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public VerifyService get() {
    return provideVerifyService(module, restAdapterProvider.get());
  }

  public static VerifyService_Module_ProvideVerifyServiceFactory create(VerifyService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new VerifyService_Module_ProvideVerifyServiceFactory(module, restAdapterProvider);
  }

  public static VerifyService provideVerifyService(VerifyService.Module instance, Retrofit restAdapter) {
    // A null from instance.provideVerifyService becomes a NullPointerException with this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.provideVerifyService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
