/*
 * Adapts BoardListModule's service wrapper method to Dagger's Factory interface. Each get() call
 * builds a new BoardsServiceWrapper through the module. A component that needs one shared instance
 * wraps this factory rather than relying on it.
 */
package com.tormero.android.boards.list;

import com.tormero.android.boards.service.BoardsServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardListModule_BoardsServiceWrapperProviderFactory
    implements Factory<BoardsServiceWrapper> {
  private final BoardListModule module;

  public BoardListModule_BoardsServiceWrapperProviderFactory(BoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BoardsServiceWrapper get() {
    // A null result from the module fails here with NullPointerException instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(
        module.boardsServiceWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(BoardListModule module) {
    return new BoardListModule_BoardsServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link BoardListModule#boardsServiceWrapperProvider()}. */
  public static BoardsServiceWrapper proxyBoardsServiceWrapperProvider(BoardListModule instance) {
    // Direct module call with no null check, unlike get().
    return instance.boardsServiceWrapperProvider();
  }
}
