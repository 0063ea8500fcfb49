/*
 * Defines the two sides of the board-list screen: Presenter takes user actions and loads data for
 * an item, and Displayer shows popups, lists, tooltips and the heart icon. Both pass boards as
 * ItemBoardViewModel lists.
 */
package com.tormero.android.boards.list;

import com.tormero.android.dto.Item;

import java.util.List;

public interface BoardListContract {

    interface Presenter {

        /**
         * itemId is the item whose board membership is looked up.
         */
        void retrieveBoardList(long itemId);

        void launchFullBoardList();

        void launchBoardList();

        void cleanup();

        void addItemToBoard(String boardId, Item item, boolean isQuickSave);

        void removeItemFromBoard(String boardId, Item item);

        void dismissPopup();

        void createNewBoard(Item item);

        void handleBoardStatusChange(boolean isBoardMade);

    }

    interface Displayer {

        void showItemAddedToBoardSuccessIndicator();

        void showFullBoardList(List<ItemBoardViewModel> boards);

        void showBoardsPopup(List<ItemBoardViewModel> boards);

        void dismissPopup();

        /**
         * isBoardMade chooses the tooltip variant, for an item that was added or one that was
         * removed.
         */
        void showBoardTooltip(boolean isBoardMade);

        void updateHeartIcon(boolean hasItemInBoard);

        void notifyBoardDetailOfItemChanges();
    }
}
