/*
 * Fills a board info model's service and user utility fields using the MembersInjector contract.
 * Two providers are kept, and injectMembers takes one value from each and passes it to the static
 * helpers that assign the fields.
 */
package com.tormero.android.boards;

import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.providers.UserUtilProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardInfoModel_MembersInjector implements MembersInjector<BoardInfoModel> {
    private final Provider<BoardsService> boardsServiceProvider;
    private final Provider<UserUtilProvider> userUtilProvider;

    public BoardInfoModel_MembersInjector(
            Provider<BoardsService> boardsServiceProvider,
            Provider<UserUtilProvider> userUtilProvider) {
        this.boardsServiceProvider = boardsServiceProvider;
        this.userUtilProvider = userUtilProvider;
    }

    public static MembersInjector<BoardInfoModel> create(
            Provider<BoardsService> boardsServiceProvider,
            Provider<UserUtilProvider> userUtilProvider) {
        return new BoardInfoModel_MembersInjector(boardsServiceProvider, userUtilProvider);
    }

    /**
     * Boards service is assigned before the user util provider, each from a single get call on its
     * provider.
     */
    @Override
    public void injectMembers(BoardInfoModel instance) {
        injectBoardsService(instance, boardsServiceProvider.get());
        injectUserUtilProvider(instance, userUtilProvider.get());
    }

    /**
     * Direct field assignment means BoardInfoModel's field must not be private. This helper also
     * lets a caller set just this one dependency.
     */
    public static void injectBoardsService(
            BoardInfoModel instance,
            BoardsService boardsService) {
        instance.boardsService = boardsService;
    }

    /**
     * Mirrors injectBoardsService for the user utility field, with the same field-visibility
     * requirement.
     */
    public static void injectUserUtilProvider(
            BoardInfoModel instance,
            UserUtilProvider userUtilProvider) {
        instance.userUtilProvider = userUtilProvider;
    }
}
