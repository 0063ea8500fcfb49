/*
 * Builds MyBoardListModel instances for Dagger, passing a BoardsService taken from a provider into
 * the constructor.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.boards.service.BoardsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBoardListModel_Factory implements Factory<MyBoardListModel> {
  private final Provider<BoardsService> boardsServiceProvider;

  /**
   * Stores the provider; the service is resolved only when get is called.
   */
  public MyBoardListModel_Factory(Provider<BoardsService> boardsServiceProvider) {
    this.boardsServiceProvider = boardsServiceProvider;
  }

  @Override
  public MyBoardListModel get() {
    return new MyBoardListModel(boardsServiceProvider.get());
  }

  public static MyBoardListModel_Factory create(Provider<BoardsService> boardsServiceProvider) {
    return new MyBoardListModel_Factory(boardsServiceProvider);
  }

  /** Proxies {@link MyBoardListModel#MyBoardListModel} */
  public static MyBoardListModel newInstance(BoardsService boardsService) {
    // Builds a model from a service already in hand, without going through the provider.
    return new MyBoardListModel(boardsService);
  }
}
