/*
 * Dagger factory that yields a ClickToCallService by handing the Retrofit from its provider to
 * ClickToCallService.Module. It keeps no instance of its own, so each get asks the module again.
 */
package com.tormero.android.item.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClickToCallService_Module_ProvideClickToCallServiceFactory implements Factory<ClickToCallService> {
  private final ClickToCallService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public ClickToCallService_Module_ProvideClickToCallServiceFactory(
      ClickToCallService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ClickToCallService get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, since
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideClickToCallService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClickToCallService_Module_ProvideClickToCallServiceFactory create(
      ClickToCallService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new ClickToCallService_Module_ProvideClickToCallServiceFactory(
        module, restAdapterProvider);
  }

  /**
   * Static form for callers that already hold the module and a Retrofit. It applies the same null
   * check and throws the same NullPointerException.
   */
  public static ClickToCallService provideClickToCallService(
      ClickToCallService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideClickToCallService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
