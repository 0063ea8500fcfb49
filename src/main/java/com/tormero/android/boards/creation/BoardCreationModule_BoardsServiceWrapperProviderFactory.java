/*
 * Exposes BoardCreationModule's boards service wrapper method as a Factory; get() creates a new
 * BoardServiceWrapperImpl on each call, and DaggerBoardCreationComponent wraps it in DoubleCheck
 * to keep one.
 */
package com.tormero.android.boards.creation;

import com.tormero.android.boards.service.BoardsServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardCreationModule_BoardsServiceWrapperProviderFactory implements Factory<BoardsServiceWrapper> {
  private final BoardCreationModule module;

  public BoardCreationModule_BoardsServiceWrapperProviderFactory(BoardCreationModule module) {
    // Only enforced when assertions are enabled; a null module would otherwise fail in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final BoardsServiceWrapper get() {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.boardsServiceWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(BoardCreationModule module) {
    return new BoardCreationModule_BoardsServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link BoardCreationModule#boardsServiceWrapperProvider()}. */
  public static BoardsServiceWrapper proxyBoardsServiceWrapperProvider(BoardCreationModule instance) {
    return instance.boardsServiceWrapperProvider();
  }
}
