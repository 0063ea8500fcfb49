/*
 * Defines the contract between a board detail presenter and its view. Presenter takes user actions
 * and lifecycle calls such as load, save and model registration. Displayer receives the UI updates
 * that follow from them. The string constants are the keys under which a board id, a link id and
 * the read-only or edit links are passed in.
 */
package com.tormero.android.boards.boarddetail;

import com.tormero.android.boards.data.Link;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

public interface BoardDetailContract {
    /**
     * Each key is prefixed with the contract name, which keeps it distinct from other screens'
     * keys.
     */
    String EXTRA_BOARD_ID_STRING = "BoardDetailContract::BoardId";
    String EXTRA_LINK_ID_STRING = "BoardDetailContract::LinkId";
    String EXTRA_READ_ONLY_LINK_PARCELABLE = "BoardDetailContract::ReadOnlyLink";
    String EXTRA_EDIT_LINK_PARCELABLE = "BoardDetailContract::EditLink";

    interface Presenter {
        int getTotalItemCount();

        /**
         * load and save both take a BundleWrapper, so state passes in and out through the same
         * bundle type.
         */
        void load(BundleWrapper bundle);
        void save(BundleWrapper bundle);

        /**
         * The two calls come as a pair, attaching the presenter to the BoardModel and detaching it
         * again.
         */
        void unregisterToBoardModel();
        void registerToBoardModel();

        /**
         * Takes the number of the page to fetch, so board items load page by page.
         */
        void retrieveBoardItems(int newPage);
        void retrieveBoardShareData();
        void retrieveCombinedBoardData();

        void launchBoardShareSheet();
        void launchExpandedCollaborator();
        void launchSearch();
        void launchSearch(String source);

        void launchItemDetail(Item item);

        void updateActionBar();

        void updateBoardUI();
        void updateBoardData();

        void goToUserDetail(long userId);

        void editBoard();

        void leaveBoardConfirmation();

        void leaveBoard();
    }

    interface Displayer {
        void setBoardTitle(Board board);
        void showGenericError();
        void showNetworkError();
        void showRetrofitError(RetrofitException exception);

        void showProgressView();
        void dismissProgressDialogAndCloseShareDialog();
        void dismissProgressView();

        void displayCollapsedCollaboratorView(int count);
        void showCollaborators(int collaboratorCount, List<UserProfile> collaborators);
        void showCollaboratorContainer();
        void hideCollaboratorContainer();
        void clearCollaborator();
        void appendOwnerIntoCollaboratorList(UserProfile boardOwner);
        void showEmptyState(Board board);
        void hideEmptyState();

        void hideOptionsMenu();
        void showEditBoardOptionMenu();
        void showLeaveBoardOptionMenu();
        void showLeaveBoardConfirmationDialog();

        void updateBoardItems();

        void showShareButton();
        void hideShareButton();
        void showBoardShareSheet(String shareUrl);
        /**
         * The overloads take either just a share URL or the URL together with the web and share
         * Link objects, and updateBoardShareSheetData passes new links later.
         */
        void showBoardShareSheet(String shareUrl, Link webLink, Link shareLink);
        void updateBoardShareSheetData(Link webLink, Link shareLink);
        void updateBoardHeader();
        void showBoardShareToolTip();
        void stopSwipeLayoutRefreshing();

        void showLeaveBoardIndicator();
    }
}
