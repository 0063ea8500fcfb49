/*
 * Creates a LocationRepository from the application via RoomModule.providesLocationRepo. get()
 * resolves the app provider on each call, and the static helper throws NullPointerException if the
 * module returns null.
 */
package com.tormero.android.database;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesLocationRepoFactory implements Factory<LocationRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  public RoomModule_ProvidesLocationRepoFactory(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Makes one app lookup and one module call per invocation.
   */
  @Override
  public LocationRepository get() {
    return providesLocationRepo(module, appProvider.get());
  }

  /**
   * Equivalent to the constructor. The module is stored as is and used by every later get().
   */
  public static RoomModule_ProvidesLocationRepoFactory create(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    return new RoomModule_ProvidesLocationRepoFactory(module, appProvider);
  }

  public static LocationRepository providesLocationRepo(RoomModule instance,
      TormeRoApplication app) {
    return Preconditions.checkNotNull(instance.providesLocationRepo(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
