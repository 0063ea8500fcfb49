/*
 * Drives the board detail screen. It turns user actions into analytics events and navigation
 * calls. It asks the shared BoardModel to fetch items, collaborators, metadata, sharing links or
 * one GraphQL bundle, and it reacts to the model's state changes by updating the Displayer. The
 * constructor stores the two displayers and then injects everything else through BoardComponent.
 * Callers register the presenter as an observer, call load to set the board and link ids, and then
 * call retrieveCombinedBoardData. The cached board is filled only when metadata or GraphQL data
 * arrives, and the header, share button and collaborator list are drawn only once all the needed
 * data is ready.
 */
package com.tormero.android.boards.boarddetail;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.data.Link;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

import javax.inject.Inject;

public class BoardDetailPresenter implements BoardModel.BoardModelObserver, BoardDetailContract.Presenter {

    /**
     * Pages are numbered from 1. Only the REST branch of retrieveCombinedBoardData asks for this
     * first page directly.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * This page size is sent only on the REST item fetch. The GraphQL paging call in
     * retrieveBoardItems passes just the page number.
     */
    private static final int NUM_ITEMS_PER_PAGE = 50;

    @Inject
    Navigator navigator;
    @Inject
    EventFactory eventFactory;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    /**
     * Shared model that holds the board id, link id, fetched data, last error and one state per
     * request. load reuses it across boards and clears it only when the id changes.
     */
    @Inject
    BoardModel boardModel;
    @Inject
    GateHelper gateHelper;

    /**
     * Stays null until metadata or GraphQL data becomes AVAILABLE. Several actions return early or
     * hide the menu while it is null.
     */
    private Board board;
    private BoardDetailContract.Displayer displayer;
    private GenericDialogDisplayer dialogDisplayer;

    public BoardDetailPresenter(BoardComponent boardComponent, BoardDetailContract.Displayer displayer,
                                GenericDialogDisplayer dialogDisplayer) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;
        // Injection runs last, so no injected field may be used before this line in the
        // constructor.
        boardComponent.inject(this);
    }

    @Override
    public void goToUserDetail(long user_id) {
        activityController.launchFollowActivity(user_id, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void editBoard() {
        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_edit_board_button, ElementType.Button, ActionType.Click);
        activityController.gotoBoardEdit(board);
    }

    @Override
    public void launchBoardShareSheet() {
        if (board == null) {
            return;
        }

        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_share_board_button, ElementType.Button, ActionType.Click);
        // Both links come from an earlier sharing-data fetch. If either is missing, the sheet
        // opens with only the name, and the links are filled in later by shareBoardAvailable once
        // the share state turns AVAILABLE.
        Link boardEditLink = boardModel.getBoardEditLink();
        Link readOnlyLink = boardModel.getReadOnlyLink();
        if (boardEditLink != null && readOnlyLink != null) {
            displayer.showBoardShareSheet(board.getName(), boardEditLink, readOnlyLink);
        } else {
            displayer.showBoardShareSheet(board.getName());
            retrieveBoardShareData();
        }
    }

    @Override
    public void leaveBoard() {
        if (boardModel != null) {
            boardModel.leaveBoard();
        }
    }

    @Override
    public void launchSearch() {
        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_find_item_button, ElementType.Button, ActionType.Click);
        activityController.launchSearchToTopOfActivityStack();
    }

    @Override
    public void launchSearch(String query) {
        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_find_item_button, ElementType.Button, ActionType.Click);
        activityController.launchSearch(query, null, null, null, null, false, "");
    }

    @Override
    public void launchItemDetail(Item item) {
        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_board_item, ElementType.Button, ActionType.Click);
        activityController.gotoItemDetailWithRequestCode(item, navigator.getAnalyticsIdentifier(),
                205);
    }

    @Override
    public void launchExpandedCollaborator() {
        if (board == null) {
            return;
        }
        eventFactory.onUIEvent(BOARDS_UI_EVENT, navigator.getAnalyticsIdentifier(),
                boards_view_collaborators_button, ElementType.Button, ActionType.Click);
        activityController.gotoBoardCollaborator(false);
    }

    @Override
    public void load(BundleWrapper extras) {
        // Either id is null when the extras lack it. The keys match those written by save, so a
        // saved state brings back the same board and link.
        String boardId = extras.getString("BoardDetailContract::BoardId");
        String linkId = extras.getString("BoardDetailContract::LinkId");
        // We are reusing one single board model so if the boardId changes, we need to clear the
        // board model. With the same boardId the board model is kept.
        if (boardId != null && !boardId.equals(boardModel.getBoardId())) {
            boardModel.clearBoardModel();
        }
        // This is set even when boardId is null. A null id then makes retrieveBoardItems do
        // nothing and makes retrieveCombinedBoardData skip authentication.
        boardModel.setBoardId(boardId);
        boardModel.setLinkID(linkId);
    }

    @Override
    public void save(BundleWrapper states) {
        states.put("BoardDetailContract::BoardId", boardModel.getBoardId());
        states.put("BoardDetailContract::LinkId", boardModel.getLinkID());
    }

    @Override
    public void updateActionBar() {
        if (board == null) {
            displayer.hideOptionsMenu();
            return;
        }
        // Quick-save boards never get an options menu, whatever their access level.
        if(board.isQuickSave()) {
            displayer.hideOptionsMenu();
            return;
        }
        // Access level 3 offers editing, level 1 offers nothing, and any other level offers
        // leaving the board.
        if (board.getAccessLevel() == 3) {
            displayer.showEditBoardOptionMenu();
        } else if (board.getAccessLevel() == 1) {
            displayer.hideOptionsMenu();
        } else {
            displayer.showLeaveBoardOptionMenu();
        }
    }

    @Override
    public void leaveBoardConfirmation() {
        displayer.showLeaveBoardConfirmationDialog();
    }

    /**
     * Shows at most the configured number of collaborators and a collapsed count for the rest. For
     * example, with a limit of 4 and 6 users, 4 are shown and the collapsed view reports 2. With 3
     * users, all 3 are shown and no collapsed view appears.
     */
    private void appendCollaborators(List<UserProfile> users) {
        final int maxCollaboratorNum = resourceProvider.getInt(R.integer.max_collaborator_num);
        int displayNum = maxCollaboratorNum < users.size() ? maxCollaboratorNum : users.size();
        displayer.showCollaborators(displayNum, users);
        if (users.size() > maxCollaboratorNum) {
            int remainingUsers = users.size() - maxCollaboratorNum;
            displayer.displayCollapsedCollaboratorView(remainingUsers);
        }
    }

    @Override
    public void retrieveBoardItems(int page) {
        // Nothing is fetched without a board id or once the model reports no more items, so paging
        // stops on its own at the end of the board.
        if (boardModel.getBoardId() != null && boardModel.hasMoreItems()) {
            // A gate picks between the GraphQL paging call and the REST call with the fixed page
            // size.
            if (gateHelper.useGraphQLOnBoardDetail()) {
                boardModel.fetchMoreBoardItemsQL(page);
            } else {
                boardModel.fetchBoardItems(page, NUM_ITEMS_PER_PAGE);
            }
        }
    }

    @Override
    public void retrieveBoardShareData() {
        if (boardModel != null) {
            boardModel.getBoardSharingData();
        }
    }

    @Override
    public void retrieveCombinedBoardData() {
        if (boardModel != null) {
            // When a link id and a board id are both present, the user is authenticated with the
            // link instead of fetching data. authenticationAvailable then only dismisses the
            // progress view.
            if (StringUtils.isNotEmpty(boardModel.getLinkID()) &&
                    boardModel.getBoardId() != null) {
                boardModel.authenticateBoardUser(boardModel.getLinkID());
            } else {
                if (gateHelper.useGraphQLOnBoardDetail()) {
                    boardModel.fetchBoardGraphQLData();
                } else {
                    // The REST branch issues three requests whose states are tracked separately.
                    // The header is drawn only after all three report AVAILABLE.
                    boardModel.fetchBoardItems(FIRST_PAGE, NUM_ITEMS_PER_PAGE);
                    boardModel.fetchCollaboratorList();
                    boardModel.fetchBoardData();
                }
            }
        }
    }

    @Override
    public void updateBoardData() {
        boardModel.fetchBoardData();
    }

    @Override
    public void registerToBoardModel() {
        // Pair this with unregisterToBoardModel so the model stops calling back into this
        // presenter.
        boardModel.addBoardBoardModelObserver(this);
    }

    @Override
    public void updateBoardUI() {
        // Without a network connection, only an error dialog is shown and no state is examined.
        if (!boardModel.isNetworkAvailable()) {
            dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
            return;
        }

        BoardModel.BoardModelState itemsState = boardModel.getItemsState();
        BoardModel.BoardModelState collaboratorsState = boardModel.getCollaboratorsState();
        BoardModel.BoardModelState metadataState = boardModel.getMetadataState();
        BoardModel.BoardModelState authencationState = boardModel.getAuthencationState();
        BoardModel.BoardModelState shareBoardState = boardModel.getShareBoardState();
        BoardModel.BoardModelState leaveBoardState = boardModel.getLeaveBoardState();
        BoardModel.BoardModelState boardQLDataState = boardModel.getBoardQLDataState();

        // loading check
        if (itemsState == BoardModel.BoardModelState.LOADING ||
                authencationState == BoardModel.BoardModelState.LOADING ||
                shareBoardState == BoardModel.BoardModelState.LOADING ||
                leaveBoardState == BoardModel.BoardModelState.LOADING ||
                boardQLDataState == BoardModel.BoardModelState.LOADING) {
            showProgressView();
        }

        // error check
        if (itemsState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                authencationState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                shareBoardState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                leaveBoardState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                collaboratorsState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                metadataState == BoardModel.BoardModelState.UNKNOWN_ERROR ||
                boardQLDataState == BoardModel.BoardModelState.UNKNOWN_ERROR) {
            dismissProgressView();
            RetrofitException error = boardModel.getError();
            if (error != null) {
                displayer.showRetrofitError(error);
            } else {
                displayer.showNetworkError();
            }
        }

        // handling available state
        if (boardQLDataState == BoardModel.BoardModelState.AVAILABLE) {
            onNewBoardDataAvailable();
            return;
        }

        if (metadataState == BoardModel.BoardModelState.AVAILABLE) {
            metaDataAvailable();
        }

        if (collaboratorsState == BoardModel.BoardModelState.AVAILABLE) {
            collaboratorsAvailable();
        }

        if (leaveBoardState == BoardModel.BoardModelState.AVAILABLE) {
            leaveBoardAvailable();
        }

        if (shareBoardState == BoardModel.BoardModelState.AVAILABLE) {
            shareBoardAvailable();
        }

        if (authencationState == BoardModel.BoardModelState.AVAILABLE) {
            authenticationAvailable();
        }

        // Any call that reaches this point redraws the items, whatever the items state is.
        newItemAvailable();
    }

    @Override
    public void unregisterToBoardModel() {
        boardModel.removeBoardModelObserver(this);
    }

    @Override
    public int getTotalItemCount() {
        return boardModel.getTotalItemCount();
    }

    /**
     * Each observer callback reads only its own state and maps it to progress, error or data
     * handling. A state without a case changes nothing.
     */
    @Override
    public void onBoardAuthenticationStateChanged() {
        BoardModel.BoardModelState state = boardModel.getAuthencationState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case LOADING:
                showProgressView();
                break;
            case AVAILABLE:
                authenticationAvailable();
                break;
        }
    }

    @Override
    public void onBoardLeaveStateChanged() {
        BoardModel.BoardModelState state = boardModel.getLeaveBoardState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case LOADING:
                showProgressView();
                break;
            case AVAILABLE:
                dismissProgressView();
                leaveBoardAvailable();
                break;
        }
    }

    /**
     * Share failures go through showShareError, which also closes the share dialog instead of
     * leaving it waiting for links.
     */
    @Override
    public void onBoardShareStateChange() {
        BoardModel.BoardModelState state = boardModel.getShareBoardState();
        switch (state) {
            case UNKNOWN_ERROR:
                showShareError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case LOADING:
                showProgressView();
                break;
            case AVAILABLE:
                dismissProgressView();
                shareBoardAvailable();
                break;
        }
    }

    @Override
    public void onBoardQLDataChanged() {
        BoardModel.BoardModelState state = boardModel.getBoardQLDataState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case LOADING:
                showProgressView();
                break;
            case AVAILABLE:
                onNewBoardDataAvailable();
                break;
        }
    }


    @Override
    public void onMoreItemQLAdded() {
        // There is no LOADING case, so paging in more GraphQL items never shows the progress view
        // from here.
        BoardModel.BoardModelState state = boardModel.getMoreItemQLDataState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case AVAILABLE:
                dismissProgressView();
                newItemAvailable();
                break;
        }
    }


    @Override
    public void onItemsChanged() {
        BoardModel.BoardModelState state = boardModel.getItemsState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                // Only the unknown-error case stops the swipe refresh here. The network-error case
                // leaves it as it is.
                displayer.stopSwipeLayoutRefreshing();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case LOADING:
                showProgressView();
                break;
            case AVAILABLE:
                dismissProgressView();
                newItemAvailable();
                // Newly arrived items may complete the set needed to draw the header, so readiness
                // is checked again.
                checkForItemsCollaboratorBoardDataReady();
                break;
        }
    }

    @Override
    public void onBoardMetaDataChanged() {
        BoardModel.BoardModelState state = boardModel.getMetadataState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            // There is no LOADING case here or in onCollaboratorsChanged, so these loads show no
            // progress of their own.
            case AVAILABLE:
                metaDataAvailable();
                break;
        }
    }

    @Override
    public void onCollaboratorsChanged() {
        BoardModel.BoardModelState state = boardModel.getCollaboratorsState();
        switch (state) {
            case UNKNOWN_ERROR:
                showUnknownError();
                break;
            case NETWORK_ERROR:
                showNetworkError();
                break;
            case AVAILABLE:
                collaboratorsAvailable();
                break;
        }
    }

    private void showNetworkError() {
        dismissProgressView();
        displayer.showNetworkError();
    }

    private void showUnknownError() {
        dismissProgressView();
        RetrofitException error = boardModel.getError();
        if (error != null) {
            displayer.showRetrofitError(error);
        } else {
            displayer.showGenericError();
        }
    }

    private void showShareError() {
        dismissProgressView();
        displayer.dismissProgressDialogAndCloseShareDialog();
        RetrofitException error = boardModel.getError();
        if (error != null) {
            displayer.showRetrofitError(error);
        } else {
            displayer.showGenericError();
        }
    }

    /**
     * Because && binds tighter than ||, this reads as (items, collaborators and metadata all
     * AVAILABLE) or GraphQL data AVAILABLE. In either case nothing is drawn until board has been
     * cached.
     */
    private void checkForItemsCollaboratorBoardDataReady() {
        if (((boardModel.getItemsState() == BoardModel.BoardModelState.AVAILABLE) &&
                (boardModel.getCollaboratorsState() == BoardModel.BoardModelState.AVAILABLE)) &&
                boardModel.getMetadataState() == BoardModel.BoardModelState.AVAILABLE ||
                boardModel.getBoardQLDataState() == BoardModel.BoardModelState.AVAILABLE ) {
            if (board != null) {
                displayer.setBoardTitle(board);
                displayer.updateBoardHeader();

                if (boardModel.getItemCount() > 0) {
                    displayer.hideEmptyState();
                } else {
                    displayer.showEmptyState(board);
                }

                // Quick-save boards hide both the collaborator container and the share button.
                if (board.isQuickSave()) {
                    displayer.hideCollaboratorContainer();
                    displayer.hideShareButton();
                } else {
                    displayer.showCollaboratorContainer();

                    // If user is not the board owner, do not show share icon
                    if (board.getAccessLevel() != 3) {
                        displayer.hideShareButton();
                    } else {
                        displayer.showShareButton();
                    }
                }

                // The tooltip needs at least two items, access level 3, a board that is not
                // quick-save, and no earlier showing. The flag is saved right after showing, so
                // later checks skip it.
                if (boardModel.getItemCount() >= 2
                        && !sharedUserPrefs.hasShownBoardShareTooltip()
                        && board.getAccessLevel() == 3
                        && !board.isQuickSave()) {
                    displayer.showBoardShareToolTip();
                    sharedUserPrefs.setHasShownBoardShareTooltip(true);
                }

                // set board ownership information
                displayer.clearCollaborator();
                // The list was just cleared, so a repeated readiness check rebuilds it instead of
                // appending. The owner is added first, then the capped collaborators.
                displayer.appendOwnerIntoCollaboratorList(board.getOwner());
                appendCollaborators(boardModel.getCollaborators());
            }
        }
    }

    /**
     * Event name and element names sent with the click events logged above.
     */
    private static final String BOARDS_UI_EVENT = "Boards_UI_Event";
    private static final String boards_board_item = "BoardItem";
    private static final String boards_find_item_button = "FindItem";
    private static final String boards_edit_board_button = "EditBoard";
    private static final String boards_share_board_button = "ShareBoard";
    private static final String boards_view_collaborators_button = "ViewCollaborators";

    private void showProgressView() {
        displayer.showProgressView();
    }

    private void dismissProgressView() {
        displayer.dismissProgressView();
    }

    private void newItemAvailable() {
        displayer.updateBoardItems();
        // New items end any pull-to-refresh that is in progress.
        displayer.stopSwipeLayoutRefreshing();
    }

    private void collaboratorsAvailable() {
        checkForItemsCollaboratorBoardDataReady();
    }

    private void metaDataAvailable() {
        if (boardModel != null) {
            // The board is refreshed from the model before the readiness check, so the header uses
            // the latest metadata.
            board = boardModel.getBoard();
            checkForItemsCollaboratorBoardDataReady();
        }
    }

    /**
     * Handles the GraphQL bundle. It caches the board, redraws the items and runs the readiness
     * check, which passes on the GraphQL state alone.
     */
    private void onNewBoardDataAvailable() {
        if (boardModel != null) {
            board = boardModel.getBoard();
        }
        displayer.dismissProgressView();
        displayer.updateBoardItems();
        checkForItemsCollaboratorBoardDataReady();
        displayer.stopSwipeLayoutRefreshing();
    }

    private void leaveBoardAvailable() {
        displayer.showLeaveBoardIndicator();
        // Runs after the indicator is shown, so the shared model does not keep the data of the
        // board that was left.
        boardModel.clearBoardModel();
    }

    private void shareBoardAvailable() {
        // Fills in the share sheet that was opened earlier with only the board name.
        displayer.updateBoardShareSheetData(boardModel.getBoardEditLink(), boardModel.getReadOnlyLink());
    }

    private void authenticationAvailable() {
        dismissProgressView();
    }
}
