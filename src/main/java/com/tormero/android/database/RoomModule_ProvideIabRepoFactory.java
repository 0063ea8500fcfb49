/*
 * Builds an IABRepository from the application and a Gson instance by delegating to
 * RoomModule.provideIabRepo. Each get() call resolves both providers, app first and Gson second,
 * and calls the module again, keeping no instance of its own.
 */
package com.tormero.android.database;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.iab.IABRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideIabRepoFactory implements Factory<IABRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<Gson> gsonProvider;

  public RoomModule_ProvideIabRepoFactory(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IABRepository get() {
    return provideIabRepo(module, appProvider.get(), gsonProvider.get());
  }

  public static RoomModule_ProvideIabRepoFactory create(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<Gson> gsonProvider) {
    return new RoomModule_ProvideIabRepoFactory(module, appProvider, gsonProvider);
  }

  /**
   * Wraps the module call in a null check. A null return becomes a NullPointerException carrying
   * the message below, so null never reaches the injection site.
   */
  public static IABRepository provideIabRepo(
      RoomModule instance,
      TormeRoApplication app,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideIabRepo(app, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
