/*
 * Handles the result of the board rename request. It closes the progress dialog, then reports
 * success or the error through the presenter's displayers.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.R;
import com.tormero.android.boards.service.BoardResponse;
import com.dalrevo.android.utils.LogHelper;

import retrofit.RetrofitError;

import rx.Subscriber;

class BoardEditSubscriber extends Subscriber<BoardResponse> {

    final BoardEditPresenter presenter;

    BoardEditSubscriber(BoardEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable throwable) {
        LogHelper.e(this.getClass(), throwable);
        presenter.dialogDisplayer.dismissProgressDialog();
        // A RetrofitError is handed to showRetrofitError. Any other throwable gets the generic
        // whoops message.
        if (throwable instanceof RetrofitError) {
            presenter.dialogDisplayer.showRetrofitError((RetrofitError) throwable);
        } else {
            presenter.dialogDisplayer.showAppStyleError(R.string.whoops, R.string.generic_failure_message);
        }
    }

    @Override
    public void onNext(BoardResponse boardResponse) {
        presenter.dialogDisplayer.dismissProgressDialog();
        // The dialog is dismissed even after unsubscribe, but the success message appears only
        // while this subscriber is still subscribed.
        if (!isUnsubscribed()) {
            presenter.displayer.showEditBoardSuccess();
        }
    }
}
