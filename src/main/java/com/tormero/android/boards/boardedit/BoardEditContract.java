/*
 * Defines the bundle keys and the two interfaces that split board editing in two: a presenter
 * handles user actions, request results and saved state, and a displayer renders board info,
 * collaborators, errors and confirmations.
 */
package com.tormero.android.boards.boardedit;

import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface BoardEditContract {
   /**
    * The presenter stores the board under this key in save and reads it back in load.
    */
   String EXTRA_BOARD_PARCELABLE = "BoardEditContract:Board";
   String EXTRA_BOARD_NAME_STRING = "BoardEditContract:BoardName";

   interface Presenter {
      void save(BundleWrapper bundle);
      void load(BundleWrapper bundle);
      void appendCollaborators();
      void saveChanges(String newBoardName);
      void launchCollaboratorScreen();
      void deleteBoard();
      void confirmBoardDeletion();
      void registerBoardModelObserver();
      void deregisterBoardModelObserver();
      void cleanup();
   }

   interface Displayer {
      /**
       * count is the number of collaborators left out of the visible list.
       */
      void appendCollapsedCollaboratorView(int count);
      void showCollaborators(int numCollaborators, List<UserProfile> collaborators);
      void showEditBoardSuccess();
      void showEmptyBoardError();
      void updateBoardInfo(Board board);
      void displayDeleteConfirmationDialog();
      void showBoardDeletedIndicator();
      void hideBoardMembersSection();
      void showBoardMembersSection();
   }
}
