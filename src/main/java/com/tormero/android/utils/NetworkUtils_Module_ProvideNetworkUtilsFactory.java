/*
 * Factory that yields a NetworkUtils by taking a Context from its provider and passing it to
 * NetworkUtils.Module.provideNetworkUtils. Each get call repeats this, the static
 * provideNetworkUtils rejects a null result with a NullPointerException that carries the message
 * below, and create is a static alternative to the constructor.
 */
package com.tormero.android.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkUtils_Module_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final NetworkUtils.Module module;

  private final Provider<Context> contextProvider;

  public NetworkUtils_Module_ProvideNetworkUtilsFactory(
      NetworkUtils.Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module, contextProvider.get());
  }

  public static NetworkUtils_Module_ProvideNetworkUtilsFactory create(
      NetworkUtils.Module module, Provider<Context> contextProvider) {
    return new NetworkUtils_Module_ProvideNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils provideNetworkUtils(NetworkUtils.Module instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
