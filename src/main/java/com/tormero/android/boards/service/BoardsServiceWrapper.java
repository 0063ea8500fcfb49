/*
 * Declares the board operations the app performs remotely, each returning an RxJava Observable,
 * along with a default implementation and a Dagger module that supplies it. Each implementation
 * method builds the board service through RetrofitFactory, using a service client adapter built on
 * a newly created single-thread executor. It then forwards its arguments to the matching service
 * call. No state is kept between calls, so the methods can be called in any order. The module
 * binds the interface to this implementation under the application scope.
 */
package com.tormero.android.boards.service;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.network.RetrofitFactory;

import java.util.concurrent.Executors;

import dagger.Provides;
import rx.Observable;

public interface BoardsServiceWrapper {

    Observable<BoardResponse> getBoardDetail(String boardId);

    Observable<BoardResponse> editBoard(String id, BoardRequest boardRequest);

    Observable<BoardListResponse> getMyBoards();

    Observable<BoardResponse> createNewBoard(BoardRequest boardRequest);

    Observable<EmptyResponse> deleteBoard(String id);

    Observable<BoardResponse> addItemToBoard(String boardId, long listingId);

    Observable<BoardResponse> removeItemToBoard(String boardId, long listingId);

    /**
     * In the implementation this maps to the service's getEditLink call, while the read-only
     * variant maps to getReadOnlyLink.
     */
    Observable<LinkResponse> getReadWriteLink(String boardId);

    Observable<LinkResponse> getReadOnlyLink(String boardId);

    /**
     * Looks up boards by listing id rather than by board id.
     */
    Observable<BoardListResponse> getListOfBoardAnItemIsIn(long listingId);

    Observable<BoardResponse> leaveBoard(String boardId);

    Observable<EmptyResponse> removeUserFromBoard(String boardId, long userId);

    /**
     * The token is sent in the request body as a JoinBoardRequest; the implementation does the
     * wrapping.
     */
    Observable<BoardResponse> addUserToBoard(String boardId, String token);

    /**
     * Holds no fields: each call builds the service from scratch, so nothing is cached, and each
     * call's executor is its own.
     */
    class BoardServiceWrapperImpl implements BoardsServiceWrapper {
        @Override
        public Observable<BoardResponse> getBoardDetail(String boardId) {
            // Every method below repeats this chain: a new single-thread executor, a service
            // client adapter over it, the board service over that adapter, then a plain
            // delegation. The service's Observable is returned unchanged, with no operators added.
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .getBoardDetail(boardId);
        }

        @Override
        public Observable<BoardListResponse> getMyBoards() {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .getMyBoards();
        }

        @Override
        public Observable<BoardResponse> createNewBoard(BoardRequest boardRequest) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .createNewBoard(boardRequest);
        }

        @Override
        public Observable<EmptyResponse> deleteBoard(String id) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .deleteBoard(id);
        }

        @Override
        public Observable<BoardResponse> editBoard(String id, BoardRequest boardRequest) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .editBoard(id, boardRequest);
        }

        @Override
        public Observable<BoardResponse> addItemToBoard(String boardId, long listingId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .addItemToBoard(boardId, listingId);
        }

        @Override
        public Observable<BoardResponse> removeItemToBoard(String boardId, long listingId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .removeItemToBoard(boardId, listingId);
        }

        @Override
        public Observable<LinkResponse> getReadWriteLink(String boardId) {
            // Read-write here corresponds to the service's edit link.
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .getEditLink(boardId);
        }

        @Override
        public Observable<LinkResponse> getReadOnlyLink(String boardId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .getReadOnlyLink(boardId);
        }

        @Override
        public Observable<BoardListResponse> getListOfBoardAnItemIsIn(long listingId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .getListOfBoardAnItemIsIn(listingId);
        }

        @Override
        public Observable<BoardResponse> leaveBoard(String boardId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .leaveBoard(boardId);
        }

        @Override
        public Observable<EmptyResponse> removeUserFromBoard(String boardId, long userId) {
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .removeUserFromBoard(boardId, userId);
        }

        @Override
        public Observable<BoardResponse> addUserToBoard(String boardId, String token) {
            // Wraps the bare token into the body type that the service's addUserToBoard call
            // takes.
            JoinBoardRequest joinBoardRequest = new JoinBoardRequest(token);
            return RetrofitFactory.getBoardsService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor()))
                    .addUserToBoard(boardId, joinBoardRequest);
        }
    }

    @dagger.Module
    class Module {

        @ApplicationScope
        @Provides
        BoardsServiceWrapper provideBoardsServiceWrapper() {
            return new BoardServiceWrapperImpl();
        }
    }
}
