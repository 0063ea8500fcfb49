/*
 * Loads the signed-in user's boards and the boards that already hold a given item, merges them
 * into ItemBoardViewModel entries, and adds the item to or removes it from a board.
 * retrieveBoardList fetches and caches all of the user's boards in UserUtilProvider when none are
 * cached, then fetches the item's boards and merges the two lists into listOfBoards. The launch
 * methods show that list only after it has been built. A successful add or remove runs
 * retrieveBoardList again to refresh the flags. Each kind of request keeps one Subscription; a new
 * call cancels the previous one's callbacks, cleanup cancels them all, and results arrive on the
 * main thread.
 */
package com.tormero.android.boards.list;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.boards.service.BoardListResponse;
import com.tormero.android.boards.service.BoardResponse;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.SaveToBoardAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardListPresenter implements BoardListContract.Presenter {

    @Inject
    BoardsService boardsService;
    @Inject
    ImageUtil imageUtil;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    EventRouter eventRouter;

    private BoardListContract.Displayer boardListDisplayer;
    /**
     * Null until the first successful item-boards response, so both launch methods do nothing
     * before then.
     */
    private List<ItemBoardViewModel> listOfBoards;
    private GenericDialogDisplayer dialogDisplayer;
    /**
     * One subscription per request kind: starting a new request of the same kind unsubscribes the
     * old one, so its callbacks no longer run.
     */
    private Subscription refreshBoardSubscription;
    private Subscription addItemToBoardSubscription;
    private Subscription removeItemFromBoardSubscription;
    private Subscription retrieveBoardsItemIsInSubscription;

    public BoardListPresenter(
            BoardListContract.Displayer boardListDisplayer, GenericDialogDisplayer dialogDisplayer, BoardComponent component) {
        this.boardListDisplayer = boardListDisplayer;
        this.dialogDisplayer = dialogDisplayer;
        // Fills the @Inject fields, so every other method depends on this constructor having run.
        component.inject(this);
    }

    @Override
    public void retrieveBoardList(long itemId) {
        // A signed-out user gets no request, and listOfBoards keeps whatever it held before.
        if (!userUtilProvider.isLoggedIn()) {
            return;
        }

        // With no cached boards, a two-step chain runs: fetch and cache all boards, then fetch the
        // boards holding the item.
        if (userUtilProvider.getMyBoards() == null) {
            retrieveAllMyBoardsAndBoardList(itemId);
        } else {
            retrieveBoardItemIsIn(itemId);
        }
    }

    private void retrieveAllMyBoardsAndBoardList(long itemId) {
        RxUtil.unsubscribeSubscription(refreshBoardSubscription);
        refreshBoardSubscription = boardsService.getMyBoardsLegacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrieveAllBoardsSubscriber(itemId));
    }

    @Override
    public void launchFullBoardList() {
        if (listOfBoards != null) {
            ClientUIEventData uiEventData = new BoardsUIEventData.Builder()
                    .setSource("FullScreen")
                    .setScreenName("ItemDetail")
                    .setElementName("SaveToBoard")
                    .setElementType(ElementType.View)
                    .setActionType(ActionType.Show)
                    .build();
            eventRouter.onEvent(uiEventData);

            boardListDisplayer.showFullBoardList(listOfBoards);
        }
    }

    private void retrieveBoardItemIsIn(long itemId) {
        RxUtil.unsubscribeSubscription(retrieveBoardsItemIsInSubscription);
        retrieveBoardsItemIsInSubscription = boardsService.getListOfBoardAnItemIsIn(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrieveBoardsItemIsInSubscriber());
    }

    @Override
    public void createNewBoard(Item item) {
        Image thumbnailImage = imageUtil.getThumbnailImage(item);
        if ((thumbnailImage != null) && (thumbnailImage.getUri() != null)) {
            ClientUIEventData data = new BoardsUIEventData.Builder()
                    .setSource("Popup")
                    .setScreenName("ItemDetail")
                    .setElementName("CreateBoard")
                    .setElementType(ElementType.ListItem)
                    .setActionType(ActionType.Click)
                    .build();
            eventRouter.onEvent(data);
            activityController.gotoBoardCreation(thumbnailImage.getUri(), item.getId());
        }
        dismissPopup();
    }

    @Override
    public void addItemToBoard(String boardId, Item item, boolean isQuickSave) {
        // The click event is sent before the request, so it is logged even when the request fails.
        ClientUIEventData data = new BoardsUIEventData.Builder()
                .setSource("Popup")
                .setScreenName("ItemDetail")
                // signal this is a quicksave
                .setElementName(isQuickSave ? "QuickSave" : "BoardSave")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(data);

        // A second add that starts before the first finishes cancels the first's callbacks, so
        // only the later result reaches the UI.
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
        addItemToBoardSubscription = boardsService.addItemToBoard(boardId, item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddItemToBoardSubscriber(item));
    }

    @Override
    public void removeItemFromBoard(String boardId, Item item) {
        ClientUIEventData data = new BoardsUIEventData.Builder()
                .setSource("Popup")
                .setScreenName("ItemDetail")
                .setElementName("Remove")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(data);

        // Follows the same single-subscription rule as adds; removeItemToBoard is the service's
        // name for the remove call.
        RxUtil.unsubscribeSubscription(removeItemFromBoardSubscription);
        removeItemFromBoardSubscription = boardsService.removeItemToBoard(boardId, item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveItemFromBoardSubscriber(item));
    }

    @Override
    public void dismissPopup() {
        boardListDisplayer.dismissPopup();
    }

    @Override
    public void launchBoardList() {
        if (!userUtilProvider.isLoggedIn()) {
            activityController.login("ItemSave");
        } else if (listOfBoards != null) {
            ClientUIEventData uiEventData = new BoardsUIEventData.Builder()
                    .setScreenName("ItemDetail")
                    .setElementName("SaveToBoard")
                    .setElementType(ElementType.View)
                    .setActionType(ActionType.Show)
                    .build();
            eventRouter.onEvent(uiEventData);

            // Above the max_board_num resource the full list is shown: with a limit of 5, six
            // boards open the full list and five open the popup.
            if (listOfBoards.size() > resourceProvider.getInt(R.integer.max_board_num)) {
                boardListDisplayer.showFullBoardList(listOfBoards);
            } else {
                boardListDisplayer.showBoardsPopup(listOfBoards);
            }
        }
    }

    @Override
    public void cleanup() {
        RxUtil.unsubscribeSubscription(refreshBoardSubscription);
        RxUtil.unsubscribeSubscription(retrieveBoardsItemIsInSubscription);
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
        RxUtil.unsubscribeSubscription(removeItemFromBoardSubscription);
    }

    /**
     * Expects listOfBoards to be set, and is only called right after it is assigned; an empty list
     * gives false, and the loop stops at the first board that holds the item.
     */
    private void updateHeartIconIndicator() {
        boolean hasItemInBoard = false;
        for (int i = 0; i < listOfBoards.size(); i++) {
            if (listOfBoards.get(i).isItemInBoard()) {
                hasItemInBoard = true;
                break;
            }
        }
        boardListDisplayer.updateHeartIcon(hasItemInBoard);
    }

    @Override
    public void handleBoardStatusChange(boolean isBoardMade) {
        if (isBoardMade) {
            boardListDisplayer.showBoardTooltip(true);
        } else {
            boardListDisplayer.showBoardTooltip(false);
        }
        boardListDisplayer.notifyBoardDetailOfItemChanges();
    }

    /**
     * Keeps the cached boards' order and marks each one whose id matches any board that holds the
     * item. For example, cached [A, B, C] and item boards [C] give A false, B false, C true. Item
     * boards missing from the cache are dropped, and a null cache is reported and treated as
     * empty.
     */
    private List<ItemBoardViewModel> getRefinedBoardList(List<BoardSummary> listOfBoardsAnItemIsIn) {
        List<ItemBoardViewModel> refinedList = new ArrayList<>();
        List<BoardSummary> boardsFromProvider = userUtilProvider.getMyBoards();
        if (boardsFromProvider == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("Board list should not be null"));
            boardsFromProvider = new ArrayList<>();
        }

        for (int i = 0; i < boardsFromProvider.size(); i++) {
            BoardSummary currentBoard = boardsFromProvider.get(i);

            boolean alreadyIncludedBoardForResponseV2 = false;

            for (int j = 0; j < listOfBoardsAnItemIsIn.size(); j++) {
                if (listOfBoardsAnItemIsIn.get(j).getId().equals(currentBoard.getId())) {
                    refinedList.add(new ItemBoardViewModel(currentBoard, true));
                    alreadyIncludedBoardForResponseV2 = true;
                    break;
                }
            }

            if (!alreadyIncludedBoardForResponseV2) {
                refinedList.add(new ItemBoardViewModel(currentBoard, false));
            }
        }
        return refinedList;
    }

    private class RetrieveBoardsItemIsInSubscriber extends Subscriber<BoardListResponse> {

        @Override
        public void onCompleted() {
        }

        /**
         * On failure an error dialog appears and listOfBoards keeps its previous value.
         */
        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError(((RetrofitException) e), BoardListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardListResponse boardListResponse) {
            // Drops results that arrive after cleanup or after a newer request has replaced this
            // one.
            if (isUnsubscribed()) {
                return;
            }
            // A response without a boards list leaves listOfBoards and the heart icon unchanged.
            if (boardListResponse.getBoards() != null) {
                List<BoardSummary> listOfBoardsAnItemIsIn = boardListResponse.getBoards();
                listOfBoards = getRefinedBoardList(listOfBoardsAnItemIsIn);
                updateHeartIconIndicator();
            }
        }
    }

    /**
     * Carries itemId so the second step of the chain can run after the boards are cached.
     */
    private class RetrieveAllBoardsSubscriber extends Subscriber<BoardListResponse> {

        private final long itemId;

        RetrieveAllBoardsSubscriber(long itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError(((RetrofitException) e), BoardListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardListResponse boardListResponse) {
            if (isUnsubscribed()) {
                return;
            }

            // Caches whatever the response holds; a null list is cached as null, and the merge
            // that follows then reports it and builds an empty list.
            userUtilProvider.setMyBoards(boardListResponse.getBoards());
            retrieveBoardItemIsIn(itemId);
        }
    }

    private class AddItemToBoardSubscriber extends Subscriber<BoardResponse> {

        private Item item;

        AddItemToBoardSubscriber(Item item) {
            this.item = item;
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Unlike a failed remove, a failed add dismisses the popup, and for HTTP errors it clears
         * the cached boards so the next retrieveBoardList fetches them again.
         */
        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            boardListDisplayer.dismissPopup();

            if (e instanceof RetrofitException) {
                userUtilProvider.clearMyBoardsList();
                dialogDisplayer.showRetrofitError(((RetrofitException) e), BoardListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            if (isUnsubscribed()) {
                return;
            }

            // listOfBoards is not patched here; retrieveBoardList reloads the flags, and the heart
            // icon updates when that request returns.
            boardListDisplayer.showItemAddedToBoardSuccessIndicator();
            boardListDisplayer.showBoardTooltip(true);
            retrieveBoardList(item.getId());
            boardListDisplayer.notifyBoardDetailOfItemChanges();

            // Analytics record the board id returned by the service, not the id that was
            // requested.
            APIRequestEventData data = new SaveToBoardAPIRequestEventData.Builder()
                    .setItemId(item.getId())
                    .setBoardId(boardResponse.getBoard().getId())
                    .setAPIResult("success")
                    .build();
            eventRouter.onEvent(data);

            BranchLoggingHelper.logEventWithValue("Save");
        }
    }

    private class RemoveItemFromBoardSubscriber extends Subscriber<BoardResponse> {

        private Item item;

        RemoveItemFromBoardSubscriber(Item item) {
            this.item = item;
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Only an error dialog is shown: the popup stays open and the cached boards are kept.
         */
        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);

            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError(((RetrofitException) e), BoardListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            if (isUnsubscribed()) {
                return;
            }

            // Mirrors the add success path with the removed-item tooltip, then reloads the flags.
            boardListDisplayer.dismissPopup();
            boardListDisplayer.showBoardTooltip(false);
            retrieveBoardList(item.getId());
            boardListDisplayer.notifyBoardDetailOfItemChanges();
        }
    }
}
