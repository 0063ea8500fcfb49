/*
 * Drives the collaborator screen. It reads the remove permission from a bundle in load and writes
 * it back in save, hands the board model's collaborator list to the displayer, and opens a user's
 * follow screen on tap. Removing a collaborator logs an event, shows a progress dialog, and calls
 * the board service on an io thread, with results delivered on the main thread to
 * RemoveUserSubscriber. Only one removal request is tracked at a time: a new request or cleanup
 * unsubscribes the previous one.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardCollaboratorPresenter implements BoardCollaboratorContract.Presenter {

    private GenericDialogDisplayer dialogDisplayer;
    private BoardCollaboratorContract.Displayer displayer;
    /**
     * False until load reads it from the bundle; save writes it back so it survives recreation.
     */
    private boolean canRemoveCollaborators;
    private Subscription removeUserSubscription;

    @Inject
    BoardsService boardsService;
    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    EventFactory eventFactory;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    NetworkUtils networkUtils;
    @Inject
    BoardModel boardModel;

    BoardCollaboratorPresenter(
            GenericDialogDisplayer dialogDisplayer,
            BoardCollaboratorContract.Displayer displayer,
            BoardComponent boardComponent
    ) {
        this.dialogDisplayer = dialogDisplayer;
        this.displayer = displayer;
        // Injection runs in the constructor, so every @Inject field is set before any other method
        // is called.
        boardComponent.inject(this);
    }

    @Override
    public void load(BundleWrapper state) {
        this.canRemoveCollaborators = state.getBoolean(
                BoardCollaboratorContract.EXTRA_CAN_REMOVE_COLLABORATORS_BOOLEAN);
    }

    @Override
    public boolean canRemoveCollaborators() {
        return canRemoveCollaborators;
    }

    @Override
    public void save(BundleWrapper state) {
        state.put(BoardCollaboratorContract.EXTRA_CAN_REMOVE_COLLABORATORS_BOOLEAN,
                this.canRemoveCollaborators);
    }

    @Override
    public void loadCollaborators() {
        displayer.updateCollaborators(boardModel.getCollaborators());
    }

    @Override
    public void cleanup() {
        RxUtil.unsubscribeSubscription(removeUserSubscription);
    }

    @Override
    public void launchUserDetailActivity(long userId) {
        eventFactory.onUIEvent("Boards_UI_Event", navigator.getAnalyticsIdentifier(),"UserProfile", ElementType.ListItem, ActionType.Click);
        activityController.launchFollowActivity(userId, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void removeCollaborator(int position, long id) {
        eventFactory.onUIEvent("Boards_UI_Event", navigator.getAnalyticsIdentifier(),"RemoveUser", ElementType.Button, ActionType.LongPress);
        dialogDisplayer.showProgressDialog(R.string.please_wait);
        // The earlier request is dropped before a new one starts, so only the latest result can
        // change the screen.
        RxUtil.unsubscribeSubscription(removeUserSubscription);
        removeUserSubscription = boardsService.removeUserFromBoard(boardModel.getBoardId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveUserSubscriber(position));
    }

    private class RemoveUserSubscriber extends Subscriber<EmptyResponse> {
        /**
         * Captured when the request starts; the row at this index is the one removed on success.
         */
        private int position;

        public RemoveUserSubscriber(int position) {
            this.position = position;
        }

        @Override
        public void onCompleted() {
            // After a successful removal, asks the model to fetch the collaborator list again.
            boardModel.fetchCollaboratorList();
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
            // The progress dialog is closed on every error path before a message is shown.
            dialogDisplayer.dismissProgressDialog();
            if (e instanceof RetrofitException) {
                dialogDisplayer.showRetrofitError((RetrofitException) e,
                        BoardCollaboratorPresenter.class.getSimpleName());
            } else {
                dialogDisplayer.showAppStyleError(R.string.network_error_title,
                        R.string.network_generic_error_message);
            }
        }

        @Override
        public void onNext(EmptyResponse emptyResponse) {
            dialogDisplayer.dismissProgressDialog();
            // The dialog is closed even after an unsubscribe, but the row is kept when cleanup or
            // a newer request has dropped this subscriber.
            if (isUnsubscribed()) {
                return;
            }
            displayer.removeCollaborator(position);
        }
    }
}
