/*
 * Builds a BoardModel for Dagger each time get() is called, by taking a BoardsService,
 * NetworkUtils and ApolloClient from their providers and passing them to BoardModule.boardModel.
 * The static boardModel method makes the module call itself and rejects a null result, so code
 * that builds the model without a factory instance gets the same null check.
 */
package com.tormero.android.boards.dagger;

import com.apollographql.apollo.ApolloClient;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardModule_BoardModelFactory implements Factory<BoardModel> {
  private final BoardModule module;

  private final Provider<BoardsService> boardsServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Stores providers rather than values, so no dependency is resolved until get() runs.
   */
  public BoardModule_BoardModelFactory(
      BoardModule module,
      Provider<BoardsService> boardsServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.boardsServiceProvider = boardsServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public final BoardModel get() {
    // Each call asks every provider again and calls the module again, and nothing is cached here,
    // so whether repeated calls share one BoardModel depends on the module and the providers.
    return boardModel(
        module, boardsServiceProvider.get(), networkUtilsProvider.get(), apolloClientProvider.get());
  }

  public static BoardModule_BoardModelFactory create(
      BoardModule module,
      Provider<BoardsService> boardsServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new BoardModule_BoardModelFactory(
        module, boardsServiceProvider, networkUtilsProvider, apolloClientProvider);
  }

  public static BoardModel boardModel(
      BoardModule instance,
      BoardsService boardsService,
      NetworkUtils networkUtils,
      ApolloClient apolloClient) {
    // The module method is not marked @Nullable, so checkNotNull throws a NullPointerException
    // with this message if it returns null.
    return Preconditions.checkNotNull(
        instance.boardModel(boardsService, networkUtils, apolloClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
