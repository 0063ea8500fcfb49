/*
 * Drives the expanded save-to-board list for one item. It restores the board list and the item
 * from a bundle, shows the quick-save board as a checkmark apart from the other boards, and turns
 * taps into add or remove calls on BoardsService. Each tap first shows a progress dialog and sends
 * a UI analytics event. The request then runs on the IO scheduler and is delivered on the main
 * thread to an inner subscriber, which dismisses the dialog and updates the displayer or shows an
 * error. load must run before any action, because item and boardList are set only from the bundle;
 * cleanup cancels both pending requests.
 */
package com.tormero.android.boards.list.expanded;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.list.ItemBoardViewModel;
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
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardExpandedListPresenter implements BoardExpandedListContract.Presenter {
    /**
     * Holds the pending add request so that a new add, or cleanup, can cancel it. Removes use
     * their own field, so one kind of request never cancels the other.
     */
    private Subscription addItemToBoardSubscription;
    private Subscription removeItemFromBoardSubscription;
    private BoardExpandedListContract.Displayer displayer;
    private GenericDialogDisplayer dialogDisplayer;
    /**
     * Board rows restored in load. The first entry is read as the quick-save board by load and
     * addToQuickSave, and save writes the full list back, quick-save entry included.
     */
    private List<ItemBoardViewModel> boardList;
    /**
     * The item being saved. Its id goes into every add and remove call and into the thumbnail
     * lookup, so it must be loaded before any of those run.
     */
    private Item item;

    @Inject
    BoardsService boardsService;
    @Inject
    ActivityController activityController;
    @Inject
    ImageUtil imageUtil;
    @Inject
    EventRouter eventRouter;
    @Inject
    UserUtilProvider userUtilProvider;

    BoardExpandedListPresenter(BoardComponent boardComponent,
                               BoardExpandedListContract.Displayer displayer,
                               GenericDialogDisplayer dialogDisplayer) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;

        boardComponent.inject(this);
    }

    @Override
    public void load(BundleWrapper persistentBundle) {
        // These keys must match the ones written in save, or a restored screen comes back with
        // null fields.
        boardList = persistentBundle.getParcelables("BoardExpandedListContract::BoardList");
        item = persistentBundle.getParcelable("item");

        // A missing list leaves the view untouched. A present list is expected to hold at least
        // one entry, because its first entry decides the checkmark.
        if(boardList != null) {
            if (boardList.get(0).isItemInBoard()) {
                displayer.showQuickSaveCheckmark();
            } else {
                displayer.hideQuickSaveCheckmark();
            }

            // The quick-save board appears only as the checkmark, so the list widget gets the
            // other boards. Example: [QuickSave, Trips, Home] becomes [Trips, Home].
            displayer.updateBoardList(getBoardListWithoutQuickSave());
        }
    }

    /**
     * Builds a new list on each call, keeping the original order and dropping every board whose
     * isQuickSave is true. Returns an empty list when boardList is null or empty.
     */
    private List<ItemBoardViewModel> getBoardListWithoutQuickSave() {
        List<ItemBoardViewModel> boardViewModelList = new ArrayList<>();

        if (boardList != null && boardList.size() > 0) {
            for (int i = 0; i < boardList.size(); i++) {
                if (!boardList.get(i).getBoard().isQuickSave()) {
                    boardViewModelList.add(boardList.get(i));
                }
            }
        }
        return boardViewModelList;
    }
    @Override
    public void save(BundleWrapper outState) {
        outState.put("BoardExpandedListContract::BoardList", boardList);
        outState.put("item", item);
    }

    @Override
    public void createNewBoard() {
        ClientUIEventData createBoardEvent = new BoardsUIEventData.Builder()
                .setSource("FullScreen")
                .setScreenName("ItemDetail")
                .setElementName("CreateBoard")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();

        eventRouter.onEvent(createBoardEvent);

        Image image = imageUtil.getThumbnailImage(item);
        if (image != null && image.getUri() != null) {
            activityController.gotoBoardCreation(image.getUri(), item.getId());
        }
    }

    @Override
    public void addItemToBoard(String boardId, boolean isQuickSave) {
        // The dialog is tagged with this class's simple name, the same tag used for retrofit
        // errors. The subscriber dismisses it on both success and error.
        dialogDisplayer.showProgressDialog(BoardExpandedListPresenter.class.getSimpleName(), R.string.please_wait);
        ClientUIEventData boardSaveEvent = new BoardsUIEventData.Builder()
                .setSource("FullScreen")
                .setScreenName("ItemDetail")
                .setElementName(isQuickSave ? "QuickSave" : "BoardSave")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();

        eventRouter.onEvent(boardSaveEvent);
        // Cancels any add still in flight, so only the latest add delivers a result. A stale
        // response therefore cannot close the newer dialog or show a second indicator.
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
        addItemToBoardSubscription = boardsService
                .addItemToBoard(boardId, item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddItemToBoardSubscriber());
    }

    @Override
    public void removeItemFromBoard(String boardId) {
        dialogDisplayer.showProgressDialog(BoardExpandedListPresenter.class.getSimpleName(), R.string.please_wait);
        ClientUIEventData eventData = new BoardsUIEventData.Builder()
                .setSource("FullScreen")
                .setScreenName("ItemDetail")
                .setElementName("Remove")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(eventData);

        // Same replacement pattern as for adds, but kept in its own subscription so a remove never
        // cancels a pending add.
        RxUtil.unsubscribeSubscription(removeItemFromBoardSubscription);
        removeItemFromBoardSubscription = boardsService.removeItemToBoard(boardId, item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoardExpandedListPresenter.RemoveItemFromBoardSubscriber());
    }

    @Override
    public void addToQuickSave() {
        if (boardList.get(0).isItemInBoard()) {
            displayer.hideQuickSaveCheckmark();
            removeItemFromBoard(boardList.get(0).getBoard().getId());
        } else {
            displayer.showQuickSaveCheckmark();
            addItemToBoard(boardList.get(0).getBoard().getId(), true);
        }
    }

    @Override
    public void cleanup() {
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
        RxUtil.unsubscribeSubscription(removeItemFromBoardSubscription);
    }


    /**
     * Handles the BoardResponse of an add. All the work happens in onNext and onError; onCompleted
     * does nothing.
     */
    private class AddItemToBoardSubscriber extends Subscriber<BoardResponse> {
        @Override
        public void onCompleted() {
            // Unused
        }

        @Override
        public void onError(Throwable throwable) {
            LogHelper.e(getClass(), throwable);
            dialogDisplayer.dismissProgressDialog();
            // Only retrofit failures clear the cached my-boards list and show the retrofit error.
            // Any other throwable gets the generic network error dialog.
            if (throwable instanceof RetrofitException) {
                userUtilProvider.clearMyBoardsList();
                dialogDisplayer.showRetrofitError((RetrofitException) throwable, BoardExpandedListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            // The dialog is dismissed before the unsubscribed check, so it closes even when the
            // rest of the result is ignored.
            dialogDisplayer.dismissProgressDialog();
            if (isUnsubscribed()) {
                return;
            }

            displayer.showItemAddedToBoardIndicator();

            // Uses the board id from the response rather than the id passed to addItemToBoard, and
            // reports the API result as success.
            APIRequestEventData itemSavedToBoard = new SaveToBoardAPIRequestEventData.Builder()
                    .setItemId(item.getId())
                    .setBoardId(boardResponse.getBoard().getId())
                    .setAPIResult("success")
                    .build();
            eventRouter.onEvent(itemSavedToBoard);

            // Logs a Save event through BranchLoggingHelper after every successful add, quick-save
            // adds included.
            BranchLoggingHelper.logEventWithValue("Save");
        }
    }

    /**
     * Mirrors the add subscriber for removals, except that errors leave the cached my-boards list
     * alone and success sends no API analytics event.
     */
    private class RemoveItemFromBoardSubscriber extends Subscriber<BoardResponse> {

        @Override
        public void onCompleted() {
            // unused
        }

        @Override
        public void onError(Throwable error) {
            LogHelper.e(getClass(), error);
            dialogDisplayer.dismissProgressDialog();
            // Same split as for adds: retrofit failures show the retrofit error, and anything else
            // shows the generic network message.
            if (error instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError((RetrofitException) error, BoardExpandedListPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            // Dismissed before the unsubscribed check, so the dialog does not stay open when a
            // late result arrives.
            dialogDisplayer.dismissProgressDialog();
            if (isUnsubscribed()) {
                return;
            }

            displayer.showItemRemovedFromBoardIndicator();
        }
    }
}
