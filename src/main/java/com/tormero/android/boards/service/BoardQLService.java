/*
 * Wraps an ApolloClient so that board GraphQL queries come back as RxJava 1 Observables of Apollo
 * responses.
 */
package com.tormero.android.boards.service;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx.RxApollo;
import com.tormero.board.OUQLBoardData;
import com.tormero.board.OUQLBoardItems;

import rx.Observable;

public class BoardQLService {

    private ApolloClient apolloClient;

    public BoardQLService(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
    }

    /**
     * Always requests page 1 with a limit of 50. Later pages go through getBoardItems, which uses
     * the same limit.
     */
    public Observable<Response<OUQLBoardData.Data>> getBoardData(String id) {
        return RxApollo.from(apolloClient.query(
                OUQLBoardData.builder()
                        .id(id)
                        .limit(50)
                        .page(1)
                        .build())
        );
    }

    /**
     * The page number is passed through as given, so page 2 returns the next block of up to 50
     * items.
     */
    public Observable<Response<OUQLBoardItems.Data>> getBoardItems(String id, int page) {
        return RxApollo.from(apolloClient.query(
                OUQLBoardItems.builder()
                        .id(id)
                        .page(page)
                        .limit(50)
                        .build())
        );
    }
}
