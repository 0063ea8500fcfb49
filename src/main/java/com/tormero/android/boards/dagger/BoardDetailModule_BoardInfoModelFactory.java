/*
 * Adapts a BoardDetailModule into a Factory for BoardInfoModel. Both get and the static
 * boardInfoModel delegate to the module and reject a null result with a NullPointerException
 * carrying the given message.
 */
package com.tormero.android.boards.dagger;

import com.tormero.android.boards.BoardInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardDetailModule_BoardInfoModelFactory implements Factory<BoardInfoModel> {
  private final BoardDetailModule module;

  public BoardDetailModule_BoardInfoModelFactory(BoardDetailModule module) {
    this.module = module;
  }

  @Override
  public BoardInfoModel get() {
    return boardInfoModel(module);
  }

  public static BoardDetailModule_BoardInfoModelFactory create(BoardDetailModule module) {
    return new BoardDetailModule_BoardInfoModelFactory(module);
  }

  public static BoardInfoModel boardInfoModel(BoardDetailModule module) {
    return Preconditions.checkNotNull(
        module.boardInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
