/*
 * Dagger factory for ServerTimeHelper: each get() pulls the TormeRoApplication from its provider
 * and passes it to the module's serverTimeHelper method, which builds the helper. The factory
 * keeps no instance, so every get() asks the module again.
 */
package com.tormero.android.utils;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerTimeHelper_Module_ServerTimeHelperFactory implements Factory<ServerTimeHelper> {
  private final ServerTimeHelper.Module module;

  private final Provider<TormeRoApplication> applicationProvider;

  public ServerTimeHelper_Module_ServerTimeHelperFactory(
      ServerTimeHelper.Module module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServerTimeHelper get() {
    // The application is resolved on each get(), not when the factory is built.
    return serverTimeHelper(module, applicationProvider.get());
  }

  public static ServerTimeHelper_Module_ServerTimeHelperFactory create(
      ServerTimeHelper.Module module, Provider<TormeRoApplication> applicationProvider) {
    return new ServerTimeHelper_Module_ServerTimeHelperFactory(module, applicationProvider);
  }

  public static ServerTimeHelper serverTimeHelper(
      ServerTimeHelper.Module module, TormeRoApplication application) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.serverTimeHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
