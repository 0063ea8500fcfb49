/*
 * Declares the extra keys used to pass board data into the screen and the two interfaces of a
 * presenter/view split. The activity calls Presenter for lifecycle, menu, refresh and navigation
 * events, and the presenter drives the screen through Displayer.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.boards.data.Board;
import com.tormero.android.boards.data.Link;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface BoardDetailContract {
    /**
     * Intent and bundle keys; they all share the BoardDetailContract:: prefix.
     */
    String EXTRA_BOARD_ID_STRING = "BoardDetailContract::BoardId";
    String EXTRA_BOARD_SECTION_BOOLEAN = "BoardDetailContract::BoardSection";
    String EXTRA_LINK_ID_STRING = "BoardDetailContract::LinkId";
    String EXTRA_EDIT_LINK_PARCELABLE = "BoardDetailContract::EditLink";
    String EXTRA_READ_ONLY_LINK_PARCELABLE = "BoardDetailContract::ReadOnlyLink";

    interface Presenter {
        /* Life cycle */
        void cleanup();
        /**
         * load runs once in onCreate, from the saved bundle after recreation or from the intent
         * extras otherwise. save writes into the bundle that is later given back to load.
         */
        void load(BundleWrapper bundleWrapper);
        void save(BundleWrapper bundleWrapper);

        /* OptionMenu & Button operation */
        void leaveBoard();
        void leaveBoardConfirmation();
        void editBoard();
        void launchBoardShareSheet();
        void updateActionBar();

        /**
         * The activity calls this on create, on swipe-to-refresh and after OK results from child
         * screens.
         */
        void retrieveBoardData();
        void launchItemDetail(Item item);
        void launchMyOffersIfExternal();
        void launchSearch(String boardName);
        void launchSearch();

        /* Collaborators */
        void goToUserDetail(long userId);
        void launchExpandedCollaborator();
    }

    /**
     * Implemented by the activity's inner displayer. The three menu methods need the menu items to
     * have been prepared.
     */
    interface Displayer {
        void updateBoardHeader(Board board);
        void updateBoardItems(Board board);

        void appendOwnerIntoCollaboratorList(UserProfile userProfile);
        /**
         * Shows the first itemPosition entries of collaborators.
         */
        void showCollaborators(int itemPosition, List<UserProfile> collaborators);
        void appendCollapsedCollaboratorView(int numOfCollaboratorsLeft);

        void showEmptyState(Board board);
        void hideEmptyState();

        void showEditBoardOptionMenu();
        void showLeaveBoardOptionMenu();
        void hideOptionsMenu();

        void showLeaveBoardConfirmationDialog();
        void showLeaveBoardIndicator();

        void showBoardShareSheet(String boardName);
        /**
         * This overload takes the board id and both share links; the one above takes only the
         * board name, with no links.
         */
        void showBoardShareSheet(String boardId, Link editLink, Link readLink);
        void updateBoardShareSheetData(Link editLink, Link readOnlyLink);

        void dismissShareSheetDialog();
        void stopSwipeLayoutRefreshing();

        void clearCollaborator();
        void hideCollaboratorContainer();
        void hideShareButton();
        void showCollaboratorContainer();
        void showShareButton();
    }
}
