/*
 * Declares the Retrofit endpoints for boards, returning RxJava 1 observables, along with a Dagger
 * module that builds the implementation from the Retrofit instance named "service". The v2 paths
 * fetch one board, its paged items and its collaborators. The v1 paths list, create, edit and
 * delete boards, add and remove items and members, and fetch share links. All paths are relative,
 * so the base URL comes from that Retrofit instance. Calls declared as TormeRoNetworkObservable
 * need a call adapter for that type registered on the same Retrofit instance.
 */
package com.tormero.android.boards.service;

import com.tormero.android.boards.service.newboardresponse.BoardCollaboratorResponse;
import com.tormero.android.boards.service.newboardresponse.BoardItemResponse;
import com.tormero.android.boards.service.newboardresponse.BoardResponseV2;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BoardsService {

    @GET("offer_boards/v2/boards/{boardId}/")
    Observable<BoardResponseV2> getBoardData(@Path("boardId") String boardId);

    /**
     * limit and page are sent as query parameters. For example, board abc with limit 50 and page 2
     * requests offer_boards/v2/boards/abc/items?limit=50&page=2.
     */
    @GET("offer_boards/v2/boards/{boardId}/items")
    Observable<BoardItemResponse> getBoardItems(@Path("boardId") String boardId,
                                                  @Query("limit") int limit,
                                                  @Query("page") int pageNum);

    @GET("offer_boards/v2/boards/{boardId}/users/collaborators")
    Observable<BoardCollaboratorResponse> getBoardCollaborators(@Path("boardId") String boardId);

    /**
     * The same v1 list path is exposed three ways: as an TormeRoNetworkObservable, as a plain
     * Observable, and filtered by item_id.
     */
    @GET("offer_boards/v1/boards/")
    TormeRoNetworkObservable<BoardListResponse> getMyBoards();

    @GET("offer_boards/v1/boards/")
    Observable<BoardListResponse> getMyBoardsLegacy();

    @GET("offer_boards/v1/boards/")
    Observable<BoardListResponse> getListOfBoardAnItemIsIn(@Query("item_id") long itemId);

    @GET("offer_boards/v1/boards/{boardId}/links/read/")
    Observable<LinkResponse> getReadOnlyLink(@Path("boardId") String id);

    @GET("offer_boards/v1/boards/{boardId}/links/read_write/")
    Observable<LinkResponse> getEditLink(@Path("boardId") String id);

    @POST("offer_boards/v1/boards/")
    Observable<BoardResponse> createNewBoard(@Body BoardRequest boardRequest);

    /**
     * Both path segments come from the arguments, so board abc and item 42 give
     * offer_boards/v1/boards/abc/items/42/.
     */
    @POST("offer_boards/v1/boards/{boardId}/items/{item_id}/")
    Observable<BoardResponse> addItemToBoard(@Path("boardId") String id, @Path("item_id") long itemId);

    /**
     * Same path as addItemToBoard, but sent as DELETE.
     */
    @DELETE("offer_boards/v1/boards/{boardId}/items/{itemId}/")
    Observable<BoardResponse> removeItemToBoard(@Path("boardId") String id, @Path("itemId") long itemId);

    /**
     * Reuses the creation body BoardRequest as the PUT body.
     */
    @PUT("offer_boards/v1/boards/{boardId}/")
    TormeRoNetworkObservable<BoardResponse> editBoard(@Path("boardId") String id, @Body BoardRequest boardRequest);

    @DELETE("offer_boards/v1/boards/{boardId}/")
    TormeRoNetworkObservable<EmptyResponse> deleteBoard(@Path("boardId") String id);

    /**
     * Joins using a share link id in the body rather than a user id in the path.
     */
    @POST("offer_boards/v1/boards/{boardId}/users/")
    Observable<BoardResponse> addUserToBoard(@Path("boardId") String id, @Body JoinBoardRequest joinBoardRequest);

    /**
     * Unlike removeUserFromBoard, the path carries no user id.
     */
    @DELETE("offer_boards/v1/boards/{boardId}/users/")
    TormeRoNetworkObservable<BoardResponse> leaveBoard(@Path("boardId") String id);

    @DELETE("offer_boards/v1/boards/{boardId}/users/{userId}/")
    Observable<EmptyResponse> removeUserFromBoard(@Path("boardId") String id, @Path("userId") long userId);

    @dagger.Module
    class Module {
        @ApplicationScope
        @Provides
        BoardsService provideBoardService(@Named("service") Retrofit retrofit) {
            return retrofit.create(BoardsService.class);
        }
    }
}
