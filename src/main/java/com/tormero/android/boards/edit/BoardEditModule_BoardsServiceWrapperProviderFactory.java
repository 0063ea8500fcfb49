/*
 * Dagger factory that produces a BoardsServiceWrapper by calling the edit module.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.boards.service.BoardsServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardEditModule_BoardsServiceWrapperProviderFactory implements Factory<BoardsServiceWrapper> {
  private final BoardEditModule module;
  
  public BoardEditModule_BoardsServiceWrapperProviderFactory(BoardEditModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public final BoardsServiceWrapper get() {  
    // Calls the module on every get(); caching happens only when the caller wraps this factory,
    // and a null result throws.
    return Preconditions.checkNotNull(
        module.boardsServiceWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(BoardEditModule module) {  
    return new BoardEditModule_BoardsServiceWrapperProviderFactory(module);
  }

  /**
   * Calls the module method directly, without the null check in get().
   */
  public static BoardsServiceWrapper proxyBoardsServiceWrapperProvider(BoardEditModule instance) {  
    return instance.boardsServiceWrapperProvider();
  }
}
