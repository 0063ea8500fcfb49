/*
 * Connects the board list model to its displayer: it starts loads, shows progress and errors based
 * on model state, and turns clicks into activity navigation. Two observers are registered. A
 * DataResponseObserver is added in the constructor and sends the list to the displayer on success.
 * The presenter itself is added in onVisibleToUser and removed in onHiddenFromUser, so progress
 * and error UI is handled only while the screen is visible.
 */
package com.tormero.android.boards.myboardlist;

import androidx.annotation.VisibleForTesting;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.data.BoardSummary;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class MyBoardListPresenter implements MyBoardListContract.Presenter {
    private MyBoardListContract.Displayer displayer;
    private MyBoardListContract.Model model;
    @Inject
    ActivityController activityController;
    @Inject
    GenericDialogDisplayer dialogDisplayer;
    @Inject
    BoardsService boardsService;
    @Inject
    EventFactory eventFactory;
    @Inject
    Navigator navigator;
    private static final String loadingDialogKey = "MyOffersBoardsListLoadingDialogKey";

    @VisibleForTesting
    public MyBoardListPresenter(MyBoardListContract.Displayer displayer, MyBoardListContract.Model model, MyOffersComponent myOffersComponent) {
        this.displayer = displayer;
        // Injection fills the @Inject fields, so it must run before boardsService is passed to the
        // model below; otherwise the model would get null.
        myOffersComponent.inject(this);
        this.model = model;
        this.model.addDependencies(boardsService);
        this.model.addObserver(new DataResponseObserver());
    }

    @Override
    public void retrieveMyBoardList() {
        model.retrieveMyBoardList();
    }

    @Override
    public void onVisibleToUser() {
        model.addObserver(this);
        // Replays the current state when the screen becomes visible, so a load that started or
        // failed while hidden still shows its progress or error.
        onModelStateChanged(model.getModelState());
    }

    @Override
    public void onHiddenFromUser() {
        model.removeObserver(this);
        // Once removed, the presenter no longer hears the success state that would hide progress,
        // so the progress view is hidden here.
        displayer.hideProgressView();
    }

    @Override
    public void cleanup() {
        model.cleanup();
    }

    @Override
    public void goToBoardDetail(BoardSummary boardSummary) {
        activityController.gotoBoardDetail(boardSummary.getId());
    }

    @Override
    public void goToBoardCreation() {
        // The analytics event is logged before navigating to board creation.
        eventFactory.onUIEvent("Boards_UI_Event", "MyOffersBoards", "CreateBoard", ElementType.Button, ActionType.Click);
        activityController.gotoBoardCreation();
    }

    private void showErrorMessage(Throwable error) {
        // Splits RetrofitException by kind, with network failures offering a retry and other kinds
        // being logged and shown through showRetrofitError; any other Throwable is logged and
        // shown as a generic error dialog.
        if (error instanceof RetrofitException) {
            RetrofitException retrofitError = (RetrofitException) error;
            // log unexpected errors (errors other than RetrofitException.Kind.NETWORK)
            if (retrofitError.getKind() != RetrofitException.Kind.NETWORK) {
                LogHelper.e(this.getClass(), retrofitError);
                dialogDisplayer.showRetrofitError(retrofitError, navigator.getAnalyticsIdentifier());
            } else {
                // network issue: offer to retry
                dialogDisplayer.showPositiveNegativeChoiceDialog(
                        R.string.network_error_title,
                        R.string.network_error_message,
                        R.string.network_error_retry,
                        new TormeRoDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(TormeRoDialogInterface dialog) {
                                // Retry starts a new load and then dismisses; the load's state
                                // changes return through onModelStateChanged.
                                retrieveMyBoardList();
                                dialog.dismiss();
                            }
                        },
                        R.string.cancel,
                        new TormeRoDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(TormeRoDialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            LogHelper.e(this.getClass(), error);
            dialogDisplayer.showAppStyleError(R.string.network_generic_error_title, R.string.network_generic_error_message);
        }
    }

    @Override
    public void onModelStateChanged(@MyBoardListModel.ModelState int state) {
        switch (state) {
            // Success only hides progress here, because the list update comes from
            // DataResponseObserver; the return has the same effect as break, since nothing follows
            // the switch.
            case 0: // successful
                displayer.hideProgressView();
                return;
            case 1: // loading
                // If a swipe refresh is already showing its own spinner, a second progress view is
                // not shown.
                if (!displayer.isSwipeRefreshing()) {
                    displayer.showProgressView();
                }
                break;
            case 2: // error
                // An error stops both the progress view and any swipe refresh spinner before the
                // dialog appears.
                displayer.hideProgressView();
                displayer.stopSwipeRefreshLoading();
                showErrorMessage(model.getError());
                break;
        }

    }

    /**
     * This class never removes it, so on success list data reaches the displayer even while the
     * presenter is hidden.
     */
    private class DataResponseObserver implements MyBoardListModel.ModelObserver {
        @Override
        public void onModelStateChanged(@MyBoardListModel.ModelState int state) {
            // 0: successful
            if (state == 0) {
                displayer.updateBoardListData(model.getBoardSummaryList());
            }

        }
    }
}
