/*
 * Dagger factory for AlertService. Each get() call fetches a RestAdapter from its provider and
 * passes it to AlertService$Module; any caching comes from the binding's scope, not from this
 * class.
 */
package com.tormero.android.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class AlertService_Module_ProvideAlertServiceWrapperFactory implements Factory<AlertService> {
  private final AlertService$Module module;
  private final Provider<RestAdapter> restAdapterProvider;

  public AlertService_Module_ProvideAlertServiceWrapperFactory(AlertService$Module module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public final AlertService get() {
    // A null from the module method fails here with a NullPointerException that carries this
    // message, so it never reaches injection.
    return Preconditions.checkNotNull(module.provideAlertServiceWrapper(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertService> create(AlertService$Module module, Provider<RestAdapter> restAdapterProvider) {
    return new AlertService_Module_ProvideAlertServiceWrapperFactory(module, restAdapterProvider);
  }
}
