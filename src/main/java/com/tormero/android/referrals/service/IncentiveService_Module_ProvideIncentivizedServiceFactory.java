/*
 * Gives Dagger IncentiveService instances by fetching a Retrofit from retrofitProvider on each
 * get() and passing it to IncentiveService.Module. The static provideIncentivizedService can also
 * be called directly with a module and a Retrofit.
 */
package com.tormero.android.referrals.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IncentiveService_Module_ProvideIncentivizedServiceFactory implements Factory<IncentiveService> {
  private final IncentiveService.Module module;

  private final Provider<Retrofit> retrofitProvider;

  public IncentiveService_Module_ProvideIncentivizedServiceFactory(
      IncentiveService.Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncentiveService get() {
    return provideIncentivizedService(module, retrofitProvider.get());
  }

  public static IncentiveService_Module_ProvideIncentivizedServiceFactory create(
      IncentiveService.Module module, Provider<Retrofit> retrofitProvider) {
    return new IncentiveService_Module_ProvideIncentivizedServiceFactory(module, retrofitProvider);
  }

  public static IncentiveService provideIncentivizedService(IncentiveService.Module instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw NullPointerException with the message
    // below, so null is never handed to the injection site.
    return Preconditions.checkNotNull(
        instance.provideIncentivizedService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
