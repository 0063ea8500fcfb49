/*
 * Supplies PtpPaymentsService to Dagger: get() takes a Retrofit from the provider and passes it,
 * with the module, to the static providePtpPaymentsService, which callers already holding both
 * values can use directly. The module method calls Retrofit.create on every invocation, and this
 * factory keeps no instance of its own.
 */
package com.tormero.android.payments.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory implements Factory<PtpPaymentsService> {
  private final PtpPaymentsService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory(PtpPaymentsService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PtpPaymentsService get() {
    return providePtpPaymentsService(module, restAdapterProvider.get());
  }

  public static PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory create(PtpPaymentsService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new PtpPaymentsService_Module_ProvidePtpPaymentsServiceFactory(module, restAdapterProvider);
  }

  public static PtpPaymentsService providePtpPaymentsService(PtpPaymentsService.Module instance, Retrofit restAdapter) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching injection sites.
    return Preconditions.checkNotNull(instance.providePtpPaymentsService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
