/*
 * Produces GoogleApiClient instances for Dagger by calling PaymentModule.provideGoogleWaletClient,
 * which needs nothing beyond the module's stored activity; a null result is rejected with
 * NullPointerException.
 */
package com.tormero.android.payments.dagger;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideGoogleWaletClientFactory implements Factory<GoogleApiClient> {
  private final PaymentModule module;

  public PaymentModule_ProvideGoogleWaletClientFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    // Builds a new client on every call; this factory keeps nothing between calls.
    return provideGoogleWaletClient(module);
  }

  public static PaymentModule_ProvideGoogleWaletClientFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGoogleWaletClientFactory(module);
  }

  public static GoogleApiClient provideGoogleWaletClient(PaymentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleWaletClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
