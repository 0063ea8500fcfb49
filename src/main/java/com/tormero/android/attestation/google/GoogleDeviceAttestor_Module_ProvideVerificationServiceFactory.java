/*
 * Dagger Factory for VerificationService that delegates to Module.provideVerificationService. On
 * each call, get() takes a Retrofit from the provider and has the module create the service. The
 * static helpers build the factory or call the module directly with a null check.
 */
package com.tormero.android.attestation.google;

import com.tormero.android.attestation.google.GoogleDeviceAttestor.Module;
import com.tormero.android.attestation.google.GoogleDeviceAttestor.VerificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory implements Factory<VerificationService> {
  private final Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory(Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public VerificationService get() {
    // Nothing is cached here, so each get() asks Retrofit for a new service implementation.
    return provideVerificationService(module, restAdapterProvider.get());
  }

  public static GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory create(Module module,
      Provider<Retrofit> restAdapterProvider) {
    return new GoogleDeviceAttestor_Module_ProvideVerificationServiceFactory(module, restAdapterProvider);
  }

  public static VerificationService provideVerificationService(Module instance,
      Retrofit restAdapter) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVerificationService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
