/*
 * Defines the three roles of the board list screen: a Displayer for the progress and list views, a
 * Model that loads boards and reports state changes to observers as an int, and a Presenter that
 * is itself a model observer and connects the two. After a state change, observers read the
 * details through getError or getBoardSummaryList.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.boards.service.BoardsService;

import java.util.List;

public interface MyBoardListContract {

    interface Displayer {
        void showProgressView();

        void hideProgressView();

        void updateBoardListData(List<BoardSummary> boardSummaryData);

        /**
         * Lets the presenter skip the full progress view while a pull-to-refresh spinner is
         * already showing.
         */
        boolean isSwipeRefreshing();

        void stopSwipeRefreshLoading();
    }

    interface Model {
        void addObserver(MyBoardListModel.ModelObserver modelObserver);

        void removeObserver(MyBoardListModel.ModelObserver modelObserver);

        void addDependencies(final BoardsService boardsService);

        @MyBoardListModel.ModelState
        int getModelState();

        Throwable getError();

        List<BoardSummary> getBoardSummaryList();

        void retrieveMyBoardList();

        void cleanup();
    }

    interface Presenter extends MyBoardListModel.ModelObserver {
        void onVisibleToUser();

        void onHiddenFromUser();

        void cleanup();

        void retrieveMyBoardList();

        void goToBoardDetail(BoardSummary boardSummary);

        void goToBoardCreation();
    }

}
