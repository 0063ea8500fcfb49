/*
 * Dagger factory that supplies ServerDataPrefs through its injection constructor. get builds a new
 * instance from the provider's application on every call, and newInstance does the same from a
 * given application.
 */
package com.dalrevo.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDataPrefs_Factory implements Factory<ServerDataPrefs> {
  private final Provider<TormeRoApplication> appProvider;

  public ServerDataPrefs_Factory(Provider<TormeRoApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ServerDataPrefs get() {
    return new ServerDataPrefs(appProvider.get());
  }

  public static ServerDataPrefs_Factory create(Provider<TormeRoApplication> appProvider) {
    return new ServerDataPrefs_Factory(appProvider);
  }

  public static ServerDataPrefs newInstance(TormeRoApplication app) {
    return new ServerDataPrefs(app);
  }
}
