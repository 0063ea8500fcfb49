package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies UserService by fetching a Retrofit from the provider on each get() and handing it to the
 * module's provide method.
 */
public final class UserService_Module_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public UserService_Module_ProvideUserServiceFactory(UserService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, restAdapterProvider.get());
  }

  public static UserService_Module_ProvideUserServiceFactory create(UserService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new UserService_Module_ProvideUserServiceFactory(module, restAdapterProvider);
  }

  public static UserService provideUserService(UserService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideUserService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
