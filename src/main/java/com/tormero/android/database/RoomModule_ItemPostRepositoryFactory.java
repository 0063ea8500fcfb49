/*
 * Supplies an ItemPostRepository by asking the application provider for the app and passing it to
 * RoomModule.itemPostRepository. get() and the static itemPostRepository method share that path,
 * and the static method also rejects a null result.
 */
package com.tormero.android.database;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.ItemPostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ItemPostRepositoryFactory implements Factory<ItemPostRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  public RoomModule_ItemPostRepositoryFactory(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ItemPostRepository get() {
    return itemPostRepository(module, appProvider.get());
  }

  public static RoomModule_ItemPostRepositoryFactory create(RoomModule module,
      Provider<TormeRoApplication> appProvider) {
    return new RoomModule_ItemPostRepositoryFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, so
   * callers of get() never receive null.
   */
  public static ItemPostRepository itemPostRepository(RoomModule instance,
      TormeRoApplication app) {
    return Preconditions.checkNotNull(instance.itemPostRepository(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
