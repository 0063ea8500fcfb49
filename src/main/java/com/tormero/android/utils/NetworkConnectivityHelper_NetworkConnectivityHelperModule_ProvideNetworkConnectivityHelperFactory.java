/*
 * Dagger factory that builds a NetworkConnectivityHelper by pulling a Context from its provider
 * and passing it to the module's provide method. get repeats this on every call and keeps no
 * instance of its own. The static provideNetworkConnectivityHelper turns a null result into a
 * NullPointerException that carries the given message.
 */
package com.tormero.android.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory
    implements Factory<NetworkConnectivityHelper> {
  private final NetworkConnectivityHelper.NetworkConnectivityHelperModule module;

  private final Provider<Context> contextProvider;

  public NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory(
      NetworkConnectivityHelper.NetworkConnectivityHelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityHelper get() {
    return provideNetworkConnectivityHelper(module, contextProvider.get());
  }

  /**
   * Static creation entry point, equivalent to calling the constructor.
   */
  public static NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory create(
      NetworkConnectivityHelper.NetworkConnectivityHelperModule module, Provider<Context> contextProvider) {
    return new NetworkConnectivityHelper_NetworkConnectivityHelperModule_ProvideNetworkConnectivityHelperFactory(
        module, contextProvider);
  }

  public static NetworkConnectivityHelper provideNetworkConnectivityHelper(
      NetworkConnectivityHelper.NetworkConnectivityHelperModule instance, Context applicationContext) {
    return Preconditions.checkNotNull(
        instance.provideNetworkConnectivityHelper(applicationContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
