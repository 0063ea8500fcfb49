/*
 * Dagger factory that obtains a BoardsServiceWrapper by calling the module's provide method on
 * every get(), with no caching of its own. A null result makes get() throw a NullPointerException
 * carrying the given message. The static proxy calls the module directly, without that check.
 */
package com.tormero.android.boards.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardsServiceWrapper_Module_ProvideBoardsServiceWrapperFactory
    implements Factory<BoardsServiceWrapper> {
  private final BoardsServiceWrapper.Module module;

  public BoardsServiceWrapper_Module_ProvideBoardsServiceWrapperFactory(
      BoardsServiceWrapper.Module module) {
    // This is checked only when Java assertions are enabled; otherwise a null module fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BoardsServiceWrapper get() {
    return Preconditions.checkNotNull(
        module.provideBoardsServiceWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(BoardsServiceWrapper.Module module) {
    return new BoardsServiceWrapper_Module_ProvideBoardsServiceWrapperFactory(module);
  }

  /** Proxies {@link BoardsServiceWrapper.Module#provideBoardsServiceWrapper()}. */
  public static BoardsServiceWrapper proxyProvideBoardsServiceWrapper(
      BoardsServiceWrapper.Module instance) {
    return instance.provideBoardsServiceWrapper();
  }
}
