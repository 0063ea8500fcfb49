/*
 * Hands out a CurrentUserRepository by resolving the application and calling
 * RoomModule.providesCurrentUserRepo with it, then null-checking the result.
 */
package com.tormero.android.database;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesCurrentUserRepoFactory implements Factory<CurrentUserRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  public RoomModule_ProvidesCurrentUserRepoFactory(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Does no caching itself: every call asks the module again. Whether callers share one repository
   * is therefore decided by the module method, not here.
   */
  @Override
  public CurrentUserRepository get() {
    return providesCurrentUserRepo(module, appProvider.get());
  }

  public static RoomModule_ProvidesCurrentUserRepoFactory create(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    return new RoomModule_ProvidesCurrentUserRepoFactory(module, appProvider);
  }

  /**
   * Usable without a factory instance when the module and app are already at hand.
   */
  public static CurrentUserRepository providesCurrentUserRepo(RoomModule instance,
      TormeRoApplication app) {
    return Preconditions.checkNotNull(instance.providesCurrentUserRepo(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
