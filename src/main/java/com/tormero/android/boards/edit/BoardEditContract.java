/*
 * Keys for passing board data into and back out of the edit screen.
 */
package com.tormero.android.boards.edit;

public interface BoardEditContract {

    String EXTRA_BOARD_PARCELABLE = "BoardEditContract:Board";

    String EXTRA_BOARD_NAME_STRING = "BoardEditContract:BoardName";
}
