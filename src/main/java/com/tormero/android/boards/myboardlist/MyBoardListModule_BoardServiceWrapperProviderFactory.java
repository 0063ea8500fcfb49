/*
 * Adapts MyBoardListModule's service wrapper method to Dagger's Factory interface. get() builds a
 * fresh BoardsServiceWrapper through the module on every call and refuses null. The component's
 * DoubleCheck wrapper turns this into a single instance.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.boards.service.BoardsServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBoardListModule_BoardServiceWrapperProviderFactory
    implements Factory<BoardsServiceWrapper> {
  private final MyBoardListModule module;

  public MyBoardListModule_BoardServiceWrapperProviderFactory(MyBoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BoardsServiceWrapper get() {
    // A null from the module becomes a NullPointerException here rather than a null injected
    // field.
    return Preconditions.checkNotNull(
        module.boardServiceWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardsServiceWrapper> create(MyBoardListModule module) {
    return new MyBoardListModule_BoardServiceWrapperProviderFactory(module);
  }

  /** Proxies {@link MyBoardListModule#boardServiceWrapperProvider()}. */
  public static BoardsServiceWrapper proxyBoardServiceWrapperProvider(MyBoardListModule instance) {
    // Returns the module's result with no null check.
    return instance.boardServiceWrapperProvider();
  }
}
