/*
 * Supplies a WatchListServiceWrapper to Dagger by calling the module's provider method and
 * rejecting a null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchListServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory implements Factory<WatchListServiceWrapper> {
  private final WatchListServiceWrapper.Module module;

  public WatchListServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory(WatchListServiceWrapper.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final WatchListServiceWrapper get() {  
    // Runs the module on every get(), so each call yields a new wrapper; a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideWatchlistServiceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchListServiceWrapper> create(WatchListServiceWrapper.Module module) {  
    return new WatchListServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory(module);
  }
}
