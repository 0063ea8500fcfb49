/*
 * Adapts BoardDetailModule to a Dagger Factory for BoardsServiceWrapper. The module method
 * constructs a new BoardServiceWrapperImpl on every call, and this factory caches nothing, so each
 * get() yields a fresh wrapper. A null result would be rejected with a NullPointerException.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.boards.service.BoardsServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardDetailModule_BoardsServiceWrapperProviderFactory 
    implements Factory<BoardsServiceWrapper> {
  private final BoardDetailModule module;

  public BoardDetailModule_BoardsServiceWrapperProviderFactory(BoardDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BoardsServiceWrapper get() {  
    return Preconditions.checkNotNull(
        module.boardsServiceWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(BoardDetailModule module) {  
    return new BoardDetailModule_BoardsServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link BoardDetailModule#boardsServiceWrapperProvider()}. */
  public static BoardsServiceWrapper proxyBoardsServiceWrapperProvider(BoardDetailModule instance) {  
    return instance.boardsServiceWrapperProvider();
  }
}
