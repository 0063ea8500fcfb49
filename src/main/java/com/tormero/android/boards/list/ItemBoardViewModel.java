/*
 * Pairs a board summary with a flag saying whether the current item is already in that board, and
 * lets the pair pass through an Android Parcel. writeToParcel and CREATOR must use the same field
 * order: the flag is written first as an int, then the summary.
 */
package com.tormero.android.boards.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.boards.data.BoardSummary;

public class ItemBoardViewModel implements Parcelable {
  private boolean isItemInBoard;
  private BoardSummary boardSummary;

  /**
   * Reads in the order writeToParcel writes. A stored 1 reads back as true, 0 as false, and any
   * other nonzero int also reads as true.
   */
  public static final Creator<ItemBoardViewModel> CREATOR =
      new Creator<ItemBoardViewModel>() {
        @Override
        public ItemBoardViewModel createFromParcel(Parcel parcel) {
          boolean isAddedToBoard = parcel.readInt() != 0;
          BoardSummary boardSummary =
              parcel.readParcelable(BoardSummary.class.getClassLoader());
          return new ItemBoardViewModel(boardSummary, isAddedToBoard);
        }

        @Override
        public ItemBoardViewModel[] newArray(int i) {
          return new ItemBoardViewModel[i];
        }
      };

  ItemBoardViewModel(BoardSummary board, boolean isItemInBoard) {
    this.boardSummary = board;
    this.isItemInBoard = isItemInBoard;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean is stored as an int, for example true as 1.
    dest.writeInt(this.isItemInBoard ? 1 : 0);
    dest.writeParcelable(this.boardSummary, flags);
  }

  public boolean isItemInBoard() {
    return this.isItemInBoard;
  }

  public BoardSummary getBoard() {
    return this.boardSummary;
  }
}
