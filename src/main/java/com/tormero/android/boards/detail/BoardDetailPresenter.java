/*
 * Drives the board-detail screen. load() restores the board id, an optional link id, cached share
 * links and the external-launch flag. retrieveBoardData() then either fetches the board or joins
 * it through the link, running on an IO thread and handing the result to a nested subscriber on
 * the main thread, which writes presenter.board and updates the displayer. Share links are fetched
 * lazily by zipping two link requests, and leaving a board follows the same IO-then-main-thread
 * pattern. Each request keeps its subscriber and subscription in fields, so a repeat call can drop
 * the previous one and cleanup() can cancel them all.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.data.Board;
import com.tormero.android.boards.data.Link;
import com.tormero.android.boards.service.BoardResponse;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.boards.service.LinkResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.events.Event;
import com.tormero.android.events.EventManager;
import com.tormero.android.events.data.BoardsUIEventData;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class BoardDetailPresenter implements BoardDetailContract.Presenter {

    /**
     * These five are filled by component.inject(this) at the end of the constructor.
     */
    @Inject
    BoardsServiceWrapper boardsServiceWrapper;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ScreenNameProvider screenNameProvider;
    @Inject
    EventManager eventManager;

    BoardDetailContract.Displayer displayer;
    GenericDialogDisplayer dialogDisplayer;

    /**
     * Set only by BoardDetailSubscriber after a successful response, so it stays null until the
     * first load succeeds.
     */
    Board board;
    /**
     * Cached share links: restored by load(), replaced by BoardSharingSubscriber, and saved only
     * when non-null.
     */
    Link editLink;
    Link readOnlyLink;

    /**
     * Each operation keeps both its subscriber and the Subscription returned by subscribe(), and
     * cleanup() unsubscribes both of each pair.
     */
    private Subscription boardDetailSubscription;
    private Subscription boardSharingSubscription;
    private Subscription leaveBoardSubscription;
    private BoardDetailSubscriber boardDetailSubscriber;
    private BoardSharingSubscriber boardSharingSubscriber;
    private LeaveBoardSubscriber leaveBoardSubscriber;

    /**
     * Written only by load(); save() writes boardId and isExternal back but not linkId.
     */
    private String boardId;
    private String linkId;
    private boolean isExternal;

    public BoardDetailPresenter(BoardDetailComponent component,
                                BoardDetailContract.Displayer displayer,
                                GenericDialogDisplayer dialogDisplayer) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;
        component.inject(this);
    }

    /**
     * Shows the progress dialog and unsubscribes any earlier board subscriber so its late result
     * is ignored, then chooses the request. Both requests emit a BoardResponse that is handled by
     * the same subscriber, which also dismisses the dialog on every path.
     */
    @Override
    public void retrieveBoardData () {
        dialogDisplayer.showProgressDialog(2131296998);
        if (boardDetailSubscriber != null) {
            boardDetailSubscriber.unsubscribe();
        }

        boardDetailSubscriber = new BoardDetailSubscriber(this);
        // StringUtils.isNotEmpty treats both null and "" as empty, so either of those falls
        // through to a plain fetch by board id.
        if (StringUtils.isNotEmpty(linkId)) {
            // subscribeOn moves the network call to the IO pool, and observeOn delivers the
            // callbacks on the Android main thread, where the subscriber updates views.
            boardDetailSubscription = boardsServiceWrapper.addUserToBoard(boardId, linkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boardDetailSubscriber);
        } else {
            boardDetailSubscription = boardsServiceWrapper.getBoardDetail(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boardDetailSubscriber);
        }
    }

    @Override
    public void goToUserDetail (long userId) {
        activityController.launchFollowActivity(userId);
    }

    /**
     * Each null check covers an operation that never started. After this runs, no pending response
     * reaches the displayer.
     */
    @Override
    public void cleanup () {
        if (boardDetailSubscriber != null) {
            boardDetailSubscriber.unsubscribe();
        }

        if (boardDetailSubscription != null) {
            boardDetailSubscription.unsubscribe();
        }

        if (leaveBoardSubscriber != null) {
            leaveBoardSubscriber.unsubscribe();
        }

        if (leaveBoardSubscription != null) {
            leaveBoardSubscription.unsubscribe();
        }

        if (boardSharingSubscription != null) {
            boardSharingSubscription.unsubscribe();
        }

        if (boardSharingSubscriber != null) {
            boardSharingSubscriber.unsubscribe();
        }
    }

    /**
     * Logs a type-2 click event for the edit button, then opens the editor with the board stored
     * by the last successful fetch.
     */
    @Override
    public void editBoard() {
        UIEventData uiData = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("EditBoard")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();

        Event editBoardEvent = new Event.Builder()
                .setType(2)
                .setData(uiData)
                .build();
        eventManager.onEvent(editBoardEvent);

        activityController.gotoBoardEdit(board);
    }

    /**
     * Logs a ShareBoard click, then opens the sheet right away. When both links are already cached
     * (from load() or an earlier fetch), it shows them directly. Otherwise it opens with only the
     * board name and requests both links.
     */
    @Override
    public void launchBoardShareSheet() {
        // track launching the share sheet
        UIEventData shareBoardAnalyticEvent = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("ShareBoard")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        Event event = new Event.Builder()
                .setType(2)
                .setData(shareBoardAnalyticEvent)
                .build();
        eventManager.onEvent(event);

        if (editLink != null && readOnlyLink != null) {
            displayer.showBoardShareSheet(board.getName(), editLink, readOnlyLink);
        } else {
            displayer.showBoardShareSheet(board.getName());

            // Unsubscribing the old subscriber makes its isUnsubscribed() return true, so its late
            // result is skipped in onNext.
            if (boardSharingSubscriber != null) {
                boardSharingSubscriber.unsubscribe();
            }

            boardSharingSubscriber = new BoardSharingSubscriber(this);
            // zip waits for one emission from each link request and pairs them, so the subscriber
            // receives both links in one call. If either request errors, the zip errors, and the
            // subscriber closes the sheet.
            boardSharingSubscription =
                Observable
                    .zip(
                        boardsServiceWrapper.getReadWriteLink(boardId),
                        boardsServiceWrapper.getReadOnlyLink(boardId),
                        new Func2<LinkResponse, LinkResponse, BoardSharingCombinedResponse>() {
                            @Override
                            public BoardSharingCombinedResponse call(
                                LinkResponse editResponse,
                                LinkResponse readOnlyResponse
                            ) {
                                return new BoardSharingCombinedResponse(
                                    BoardDetailPresenter.this,
                                    editResponse,
                                    readOnlyResponse
                                );
                            }
                        })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(boardSharingSubscriber);
        }
    }

    /**
     * Uses the same progress-dialog and replace-previous-subscriber steps as retrieveBoardData().
     * On any response, the subscriber only shows the leave indicator.
     */
    @Override
    public void leaveBoard() {
        dialogDisplayer.showProgressDialog(2131296998);
        if (leaveBoardSubscriber != null) {
            leaveBoardSubscriber.unsubscribe();
        }

        leaveBoardSubscriber = new LeaveBoardSubscriber(this);
        leaveBoardSubscription = boardsServiceWrapper.leaveBoard(boardId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(leaveBoardSubscriber);
    }

    /**
     * Logs a FindItem click, then opens search at the top of the activity stack without a query.
     */
    @Override
    public void launchSearch() {
        // track launch search
        UIEventData sharedBoardAnalyticEvent = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("FindItem")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        Event event = new Event.Builder()
                .setType(2)
                .setData(sharedBoardAnalyticEvent)
                .build();
        eventManager.onEvent(event);

        activityController.launchSearchToTopOfActivityStack();
    }

    /**
     * Logs the same FindItem event as the no-argument version, then passes only the query, with
     * null for the other four arguments.
     */
    @Override
    public void launchSearch(String query) {
        // track launch search
        UIEventData sharedBoardAnalyticEvent = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("FindItem")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        Event event = new Event.Builder()
                .setType(2)
                .setData(sharedBoardAnalyticEvent)
                .build();
        eventManager.onEvent(event);

        activityController.launchSearch(query, null, null, null, null);
    }

    /**
     * Forwards the current screen name together with the item id and owner id; item.getOwner()
     * must be non-null.
     */
    @Override
    public void launchItemDetail(Item item) {
        // track launch item detail
        UIEventData sharedBoardAnalyticEvent = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("BoardItem")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        Event event = new Event.Builder()
                .setType(2)
                .setData(sharedBoardAnalyticEvent)
                .build();
        eventManager.onEvent(event);

        activityController.gotoItemDetailFromBoardDetail(item.getId(), screenNameProvider.getScreenName(), item.getOwner().getId());
    }

    /**
     * Reads id and collaborators from the last loaded board, so it needs board to be non-null. The
     * false flag is passed through unchanged.
     */
    @Override
    public void launchExpandedCollaborator() {
        // track launch board collaborators
        UIEventData collaboratorEvent = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("ViewCollaborators")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        Event event = new Event.Builder()
                .setType(2)
                .setData(collaboratorEvent)
                .build();
        eventManager.onEvent(event);
        activityController.gotoBoardCollaborator(board.getId(), board.getCollaborators(), false);
    }

    /**
     * Reads the keys that save() writes, plus LinkId. When either link comes back null,
     * launchBoardShareSheet() fetches both links again.
     */
    @Override
    public void load(BundleWrapper bundleWrapper) {
        boardId = bundleWrapper.getString("BoardDetailContract::BoardId");
        editLink = (Link) bundleWrapper.getParcelable("BoardDetailContract::EditLink");
        readOnlyLink = (Link) bundleWrapper.getParcelable("BoardDetailContract::ReadOnlyLink");
        linkId = bundleWrapper.getString("BoardDetailContract::LinkId");
        isExternal = bundleWrapper.getBoolean("activity_started_externally");
    }

    /**
     * The loaded board itself is not saved, so after a restore board stays null until
     * retrieveBoardData() succeeds again.
     */
    @Override
    public void save(BundleWrapper bundleWrapper) {
        bundleWrapper.put("BoardDetailContract::BoardId", boardId);
        bundleWrapper.put("activity_started_externally", isExternal);
        if (editLink != null) {
            bundleWrapper.put("BoardDetailContract::EditLink", editLink);
        }
        if (readOnlyLink != null) {
            bundleWrapper.put("BoardDetailContract::ReadOnlyLink", readOnlyLink);
        }
    }

    /**
     * Chooses the menu from the loaded board. There is no menu before a load or for a quick-save
     * board, the edit menu at access level 3, no menu at level 1, and the leave menu at any other
     * level. Example: a non-quick-save board at level 2 shows the leave option.
     */
    @Override
    public void updateActionBar () {
        if (board == null) {
            displayer.hideOptionsMenu();
        } else if (board.isQuickSave()) {
            displayer.hideOptionsMenu();
        } else if (board.getAccessLevel() == 3) {
            displayer.showEditBoardOptionMenu();
        } else if (board.getAccessLevel() == 1) {
            displayer.hideOptionsMenu();
        } else {
            displayer.showLeaveBoardOptionMenu();
        }
    }

    @Override
    public void leaveBoardConfirmation () {
        displayer.showLeaveBoardConfirmationDialog();
    }

    /**
     * isExternal is set only by load(); when it is false this does nothing.
     */
    @Override
    public void launchMyOffersIfExternal() {
        if (isExternal) {
            activityController.launchMyOfferBoards();
        }
    }

    /**
     * Shows at most the count read from resourceProvider and summarizes the rest. Example: with a
     * count of 5 and 8 profiles, 5 are shown and the collapsed view reports 3. With 3 profiles, 3
     * are shown and no collapsed view is added. userProfiles must be non-null.
     */
    final void appendCollaborators(List<UserProfile> userProfiles) {
        int collaboratorShownCount = resourceProvider.getInt(2131623937);
        // Works the same as Math.min(count, size).
        int collaboratorShown = collaboratorShownCount < userProfiles.size()? collaboratorShownCount : userProfiles.size();
        displayer.showCollaborators (collaboratorShown, userProfiles);

        if (userProfiles.size() > collaboratorShownCount) {
            int remaining = userProfiles.size() - collaboratorShownCount;
            displayer.appendCollapsedCollaboratorView(remaining);
        }
    }

    /**
     * Handles both the fetch result and the join-through-link result on the main thread. It is
     * static and reaches the presenter only through this field.
     */
    static class BoardDetailSubscriber extends Subscriber<BoardResponse> {

        final BoardDetailPresenter presenter;

        BoardDetailSubscriber(BoardDetailPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Dismisses the progress dialog first, then shows the Retrofit error details for a
            // RetrofitError, or a generic error pair for anything else.
            LogHelper.e(getClass(), e);
            presenter.dialogDisplayer.dismissProgressDialog();
            if (e instanceof RetrofitError) {
                presenter.dialogDisplayer.showRetrofitError((RetrofitError) e);
            } else {
                presenter.dialogDisplayer.showAppStyleError(
                        2131296883,
                        2131296885);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            // A subscriber that was replaced or cleaned up only dismisses the dialog and leaves
            // the screen untouched.
            if (isUnsubscribed()) {
                presenter.dialogDisplayer.dismissProgressDialog();
            } else if (boardResponse.isSuccess() && boardResponse.getBoard() != null) {
                presenter.board = boardResponse.getBoard();
                // A quick-save board hides both collaborators and sharing. At levels other than 3,
                // only the share button is hidden, and the collaborator container is left as it
                // was.
                if (boardResponse.getBoard().isQuickSave()) {
                    presenter.displayer.hideCollaboratorContainer();
                    presenter.displayer.hideShareButton();
                } else if (boardResponse.getBoard().getAccessLevel() != 3) {
                    presenter.displayer.hideShareButton();
                } else  {
                    presenter.displayer.showCollaboratorContainer();
                    presenter.displayer.showShareButton();
                }

                presenter.displayer.updateBoardHeader(boardResponse.getBoard());

                // A non-empty item list shows the items and hides the empty state; a null or empty
                // list shows the empty state instead.
                if (presenter.board != null && presenter.board.getItems() != null && presenter.board.getItems().size() > 0) {
                    presenter.dialogDisplayer.dismissProgressDialog();
                    presenter.displayer.updateBoardItems(boardResponse.getBoard());
                    presenter.displayer.hideEmptyState();
                } else {
                    presenter.dialogDisplayer.dismissProgressDialog();
                    presenter.displayer.showEmptyState(presenter.board);
                }

                // Runs after either branch, so the refresh indicator stops whether or not the
                // board has items.
                presenter.displayer.stopSwipeLayoutRefreshing();

                // Clearing first keeps repeated loads from stacking duplicate entries. The owner
                // is added before the other collaborators.
                presenter.displayer.clearCollaborator();
                presenter.displayer.appendOwnerIntoCollaboratorList(boardResponse.getBoard().getOwner());
                presenter.appendCollaborators(boardResponse.getBoard().getCollaborators());
            } else {
                // A response that is unsuccessful or has no board gets a different message from
                // the onError path.
                presenter.dialogDisplayer.dismissProgressDialog();
                presenter.dialogDisplayer.showAppStyleError(2131296639, 2131296885);
            }
        }
    }

    /**
     * Pairs the two link responses from the zip. Each getter returns its link only when that
     * response is non-null and successful and null otherwise, so one failed link does not hide the
     * other.
     */
    static class BoardSharingCombinedResponse {

        final BoardDetailPresenter presenter;
        private LinkResponse editResponse;
        private LinkResponse readOnlyResponse;

        BoardSharingCombinedResponse(
                BoardDetailPresenter presenter,
                LinkResponse editResponse,
                LinkResponse readOnlyResponse
        ) {
            this.presenter = presenter;
            this.editResponse = editResponse;
            this.readOnlyResponse = readOnlyResponse;
        }

        Link getEditLink() {
            return (editResponse != null && editResponse.isSuccess())? editResponse.getLink() : null;
        }

        Link getReadOnlyResponse() {
            return (readOnlyResponse != null && readOnlyResponse.isSuccess())? readOnlyResponse.getLink() : null;
        }
    }

    /**
     * Receives the zipped link pair on the main thread and stores the links on the presenter.
     */
    static class BoardSharingSubscriber extends Subscriber<BoardSharingCombinedResponse> {

        final BoardDetailPresenter presenter;

        BoardSharingSubscriber(BoardDetailPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            presenter.dialogDisplayer.dismissProgressDialog();
            // On failure, closes the share sheet that was opened without links, as well as showing
            // the error.
            presenter.displayer.dismissShareSheetDialog();

            if (e instanceof RetrofitError) {
                presenter.dialogDisplayer.showRetrofitError((RetrofitError) e);
            } else {
                presenter.dialogDisplayer.showAppStyleError(
                    2131296883,
                    2131296885);
            }
        }

        @Override
        public void onNext(BoardSharingCombinedResponse response) {
            presenter.dialogDisplayer.dismissProgressDialog();

            // A stale subscriber is ignored. Otherwise the links are cached for save() and the
            // next share launch; if either is null, the next launch fetches both again.
            if (!isUnsubscribed()) {
                presenter.editLink = response.getEditLink();
                presenter.readOnlyLink = response.getReadOnlyResponse();
                presenter.displayer.updateBoardShareSheetData(presenter.editLink, presenter.readOnlyLink);
            }
        }
    }

    /**
     * Does not inspect the response body, so any emission counts as having left the board.
     */
    static class LeaveBoardSubscriber extends Subscriber<BoardResponse> {

        final BoardDetailPresenter presenter;

        LeaveBoardSubscriber(BoardDetailPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            presenter.dialogDisplayer.dismissProgressDialog();
            if (e instanceof RetrofitError) {
                presenter.dialogDisplayer.showRetrofitError((RetrofitError) e);
            } else {
                presenter.dialogDisplayer.showAppStyleError(
                    2131296883,
                    2131296885);
            }
        }

        @Override
        public void onNext(BoardResponse boardResponse) {
            presenter.dialogDisplayer.dismissProgressDialog();

            // The dialog is dismissed even for a stale subscriber, but only a live one shows the
            // indicator.
            if (!isUnsubscribed()) {
                presenter.displayer.showLeaveBoardIndicator();
            }
        }
    }
}
