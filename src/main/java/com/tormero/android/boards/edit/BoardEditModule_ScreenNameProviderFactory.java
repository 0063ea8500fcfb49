/*
 * Dagger factory that produces a ScreenNameProvider by calling the edit module.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardEditModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final BoardEditModule module;
  
  public BoardEditModule_ScreenNameProviderFactory(BoardEditModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public final ScreenNameProvider get() {  
    // Each get() builds a new provider through the module and throws if it returns null.
    return Preconditions.checkNotNull(
        module.screenNameProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(BoardEditModule module) {  
    return new BoardEditModule_ScreenNameProviderFactory(module);
  }

  /**
   * Calls the module method directly, without the null check in get().
   */
  public static ScreenNameProvider proxyScreenNameProvider(BoardEditModule instance) {  
    return instance.screenNameProvider();
  }
}
