/*
 * Dagger factory that supplies BoardsService by taking a Retrofit from its provider and passing it
 * to the module's provider method. The static provideBoardService rejects a null result with a
 * NullPointerException carrying the message shown, because the provider method is not marked
 * @Nullable.
 */
package com.tormero.android.boards.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardsService_Module_ProvideBoardServiceFactory implements Factory<BoardsService> {
  private final BoardsService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public BoardsService_Module_ProvideBoardServiceFactory(
      BoardsService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public BoardsService get() {
    // Each call asks the Retrofit provider again and calls the module afresh.
    return provideBoardService(module, restAdapterProvider.get());
  }

  public static BoardsService_Module_ProvideBoardServiceFactory create(
      BoardsService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new BoardsService_Module_ProvideBoardServiceFactory(module, restAdapterProvider);
  }

  public static BoardsService provideBoardService(BoardsService.Module module, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        module.provideBoardService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
