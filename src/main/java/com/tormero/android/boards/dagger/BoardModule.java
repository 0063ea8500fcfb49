/*
 * Provides a BoardModel, one per NetworkSingleton scope, built from BoardsService, NetworkUtils
 * and a BoardQLService that wraps the Apollo client.
 */
package com.tormero.android.boards.dagger;

import com.apollographql.apollo.ApolloClient;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.service.BoardQLService;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.network.dagger.NetworkSingleton;
import com.tormero.android.utils.NetworkUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class BoardModule {

    @Provides
    @NetworkSingleton
    BoardModel boardModel(BoardsService boardsService, NetworkUtils networkUtils, ApolloClient apolloClient) {
        // A new BoardQLService is built only when this binding is first requested within the
        // scope.
        return new BoardModel(boardsService, networkUtils, new BoardQLService(apolloClient));
    }
}
