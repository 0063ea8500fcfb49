/*
 * Drives the board-creation screen. It validates a typed board name, logs a click event, and
 * creates the board through BoardsService off the main thread. When the screen was opened for an
 * item, it chains a second request that adds that item to the new board. Results come back on the
 * main thread into two inner subscribers, which share the outer progress dialog and displayer.
 * load and save round-trip the thumbnail URI and item id through a bundle under the keys "uri" and
 * "itemId", and cleanup cancels both pending requests.
 */
package com.tormero.android.boards.creation;

import android.net.Uri;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.service.BoardRequest;
import com.tormero.android.boards.service.BoardResponse;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.SaveToBoardAPIRequestEventData;
import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardCreationPresenter implements BoardCreationContract.Presenter {

    @Inject BoardsService boardsService;
    @Inject EventRouter eventRouter;
    @Inject Navigator navigator;
    @Inject ResourceProvider resourceProvider;
    @Inject UserUtilProvider userUtilProvider;
    private BoardCreationContract.Displayer displayer;
    private GenericDialogDisplayer dialogDisplayer;
    /**
     * Each subscription holds at most one in-flight request; starting a new one cancels the
     * previous, so a repeated tap cannot deliver two results.
     */
    private Subscription createBoardSubscription;
    private Subscription addItemToBoardSubscription;
    private Uri boardThumbnailUri;
    /**
     * Null means a standalone board; non-null means a successful creation is followed by
     * addItemToBoard for this item. Only load sets it, so load must run before createBoard for the
     * item flow.
     */
    private Long itemId;

    BoardCreationPresenter(BoardCreationContract.Displayer displayer,
                           GenericDialogDisplayer dialogDisplayer, BoardComponent component) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;
        // Fills the @Inject fields, which every other method relies on, so this call must stay in
        // the constructor.
        component.inject(this);
    }

    @Override
    public void createBoard(final String boardName) {
        // boardName must be non-null because trim is called on it; a name of only spaces, e.g. "
        // ", trims to empty and shows the validation error with no request sent.
        if (StringUtils.isEmpty(boardName.trim())) {
            displayer.showBoardNameErrorValidation();
        } else {
            // The source tells analytics whether creation started from an item (ItemDetail) or
            // from the board list (MyOffersBoards).
            ClientUIEventData eventData = new BoardsUIEventData.Builder()
                    .setSource(itemId == null ? "MyOffersBoards" : "ItemDetail")
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setElementName("CreateBoard")
                    .setElementType(ElementType.Button)
                    .setActionType(ActionType.Click)
                    .build();
            eventRouter.onEvent(eventData);

            // In the item flow the dialog stays up across both chained requests, and
            // AddItemToBoardSubscriber dismisses it.
            dialogDisplayer.showProgressDialog(R.string.please_wait);
            RxUtil.unsubscribeSubscription(createBoardSubscription);
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // subscribers may touch views. The subscriber receives the item id as it is at this
            // moment.
            createBoardSubscription = boardsService
                    .createNewBoard(new BoardRequest(boardName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CreateBoardSubscriber(itemId));
        }
    }

    @Override
    public void addItemToBoard(final String boardId, long itemId) {
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
        addItemToBoardSubscription = boardsService
                .addItemToBoard(boardId, itemId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddItemToBoardSubscriber());
    }

    @Override
    public void cleanup() {
        RxUtil.unsubscribeSubscription(createBoardSubscription);
        RxUtil.unsubscribeSubscription(addItemToBoardSubscription);
    }

    @Override
    public void load(BundleWrapper savedInstanceState) {
        // Key names must match save. A missing key leaves the URI null, and containsKey keeps an
        // absent item id apart from a stored 0.
        boardThumbnailUri = (Uri) savedInstanceState.getParcelable("uri");
        itemId = savedInstanceState.containsKey("itemId") ? savedInstanceState.getLong("itemId") : null;

        displayer.updateHeader(boardThumbnailUri);
    }

    @Override
    public void save(BundleWrapper outState) {
        // Null values are skipped rather than stored, and load reads a skipped key back as null.
        if (boardThumbnailUri != null) {
            outState.put("uri", boardThumbnailUri);
        }

        if (itemId != null) {
            outState.put("itemId", itemId.longValue());
        }
    }

    /**
     * Ends the item flow: it closes the progress dialog left open by CreateBoardSubscriber and
     * reports the outcome.
     */
    private class AddItemToBoardSubscriber extends Subscriber<BoardResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            dialogDisplayer.dismissProgressDialog();

            // showRetrofitError receives the RetrofitException tagged with the presenter class
            // name; any other failure gets the generic network error dialog.
            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError(
                        (RetrofitException) e,
                        BoardCreationPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(
                        R.string.network_error_title,
                        R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse response) {
            // Dismissing before the unsubscribed check keeps the dialog from staying on screen
            // after cleanup.
            dialogDisplayer.dismissProgressDialog();
            if (isUnsubscribed()) {
                return;
            }

            displayer.showBoardCreationSuccessIndicator();
            // Uses the presenter's itemId field together with the board id from the server
            // response.
            APIRequestEventData eventData = new SaveToBoardAPIRequestEventData.Builder()
                    .setItemId(itemId)
                    .setBoardId(response.getBoard().getId())
                    .setAPIResult("success")
                    .build();
            eventRouter.onEvent(eventData);
            BranchLoggingHelper.logEventWithValue("Save");
        }
    }

    /**
     * Handles the create response. It keeps its own copy of itemId, so a later load cannot change
     * which item gets added.
     */
    private class CreateBoardSubscriber extends Subscriber<BoardResponse> {

        private Long itemId;

        CreateBoardSubscriber(Long itemId) {
            this.itemId = itemId;
        }
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            dialogDisplayer.dismissProgressDialog();

            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError(
                        (RetrofitException) e,
                        BoardCreationPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(
                        R.string.network_error_title,
                        R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(BoardResponse response) {
            // Clearing the cached board list before the unsubscribed check means the new board
            // appears next time, even if this screen is gone.
            userUtilProvider.clearMyBoardsList();
            if (isUnsubscribed()) {
                return;
            }

            // With an item, e.g. itemId 42, the new board's id and 42 go to addItemToBoard and the
            // dialog stays open; without one, the flow ends here.
            if (itemId != null) {
                addItemToBoard(response.getBoard().getId(), itemId);
            } else {
                dialogDisplayer.dismissProgressDialog();
                displayer.showBoardCreationSuccessIndicator();
            }
        }
    }
}
