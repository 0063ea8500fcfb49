/*
 * Produces StripeWrapper instances for Dagger by passing a Context from its Provider to
 * StripeModule.stripe, and rejects a null result with NullPointerException.
 */
package com.tormero.android.payments.dagger;

import android.content.Context;

import com.tormero.android.payments.processors.StripeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StripeModule_StripeFactory implements Factory<StripeWrapper> {
  private final StripeModule module;

  private final Provider<Context> appContextProvider;

  public StripeModule_StripeFactory(StripeModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StripeWrapper get() {
    // Each call fetches the Context anew and builds a fresh StripeWrapper.
    return stripe(module, appContextProvider.get());
  }

  public static StripeModule_StripeFactory create(
      StripeModule module, Provider<Context> appContextProvider) {
    return new StripeModule_StripeFactory(module, appContextProvider);
  }

  public static StripeWrapper stripe(StripeModule instance, Context appContext) {
    // Callers outside Dagger can build a StripeWrapper through this static method with their own
    // module and Context.
    return Preconditions.checkNotNull(
        instance.stripe(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
