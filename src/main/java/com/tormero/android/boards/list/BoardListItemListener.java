/*
 * Row tap callbacks from the adapter, keyed by board id.
 */
package com.tormero.android.boards.list;

public interface BoardListItemListener {

    void addItemToBoardClick(String boardId, boolean isQuickSave);

    void removeItemFromBoardClick(String boardId);

}
