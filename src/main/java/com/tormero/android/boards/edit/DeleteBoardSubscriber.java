/*
 * Handles the result of the board delete request. It closes the progress dialog, then shows the
 * deleted indicator or the error through the presenter's displayers.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.R;
import com.tormero.android.dto.EmptyResponse;
import com.dalrevo.android.utils.LogHelper;

import retrofit.RetrofitError;

import rx.Subscriber;

class DeleteBoardSubscriber extends Subscriber<EmptyResponse> {

    final BoardEditPresenter presenter;

    DeleteBoardSubscriber(BoardEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        LogHelper.e(this.getClass(), throwable);
        presenter.dialogDisplayer.dismissProgressDialog();
        // Errors are split the same way as in BoardEditSubscriber: a RetrofitError gets its own
        // message, anything else gets the generic one.
        if (throwable instanceof RetrofitError) {
            presenter.dialogDisplayer.showRetrofitError((RetrofitError) throwable);
        } else {
            presenter.dialogDisplayer.showAppStyleError(R.string.whoops, R.string.generic_failure_message);
        }
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
        presenter.dialogDisplayer.dismissProgressDialog();
        // The indicator is shown only while still subscribed, but the dialog is dismissed either
        // way.
        if (!isUnsubscribed()) {
            presenter.displayer.showBoardDeletedIndicator();
        }
    }
}
