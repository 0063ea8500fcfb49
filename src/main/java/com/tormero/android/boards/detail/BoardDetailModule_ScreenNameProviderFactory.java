/*
 * Adapts BoardDetailModule to a Dagger Factory for ScreenNameProvider. Each get() builds a new
 * ScreenNameProvider from the activity's current analytics screen name and rejects a null result
 * with a NullPointerException. create() and the static proxy offer the same call without a factory
 * instance.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardDetailModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final BoardDetailModule module;

  public BoardDetailModule_ScreenNameProviderFactory(BoardDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenNameProvider get() {  
    return Preconditions.checkNotNull(
        module.screenNameProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(BoardDetailModule module) {  
    return new BoardDetailModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link BoardDetailModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(BoardDetailModule instance) {  
    return instance.screenNameProvider();
  }
}
