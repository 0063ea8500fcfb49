/*
 * Names the extras keys and the two roles through which the expanded board list screen and its
 * logic talk. The activity's inner displayer implements Displayer, and the activity drives a
 * presenter through these calls.
 */
package com.tormero.android.boards.list.expanded;

import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface BoardExpandedListContract {

  public static final String EXTRA_BOARD_LIST_PARCELABLE =
      "BoardExpandedListContract::BoardList";
  /**
   * Key of the result extra: true after an add, false after a remove.
   */
  public static final String EXTRA_IS_ADDED_TO_BOARD_BOOLEAN =
      "BoardExpandedListContract::IsAddedToBoard";

  public interface Displayer {

    public void showQuickSaveCheckmark();

    public void hideQuickSaveCheckmark();

    public void showItemAddedToBoardIndicator();

    public void showItemRemovedFromBoardIndicator();

    public void updateBoardList(List<ItemBoardViewModel> viewModels);
  }

  public interface Presenter {

    public void load(BundleWrapper bundle);

    /**
     * What save writes must be readable by load, because the activity passes its saved bundle to
     * load when recreated.
     */
    public void save(BundleWrapper bundle);

    public void addItemToBoard(String boardId, boolean newBoard);

    public void removeItemFromBoard(String boardId);

    public void createNewBoard();

    public void addToQuickSave();

    public void cleanup();
  }
}
