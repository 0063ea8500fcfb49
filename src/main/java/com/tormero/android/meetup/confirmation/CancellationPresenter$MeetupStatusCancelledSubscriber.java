/*
 * Receives the single result of a cancel-meetup request and routes it to the presenter's current
 * displayer. Success hides progress, reports the cancellation and asks the action contract to
 * refresh. Each failure hides progress and picks one of four error views. If the presenter has no
 * displayer, a failure is only logged and a success is dropped.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupStatusCancelled;
import com.tormero.android.utils.ErrorHelper;
import com.dalrevo.android.utils.LogHelper;

import retrofit.RetrofitError;

import rx.Subscriber;

class CancellationPresenter$MeetupStatusCancelledSubscriber extends Subscriber<MeetupStatusCancelled> {
    final CancellationPresenter presenter;

    CancellationPresenter$MeetupStatusCancelledSubscriber(CancellationPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(this.getClass(), e);

        if (presenter.displayer != null) {
            presenter.displayer.dismissProgressBar();

            if (e instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) e;
                ErrorResponse errorResponse = ErrorHelper.getOUException(error);

                // Server error codes are checked in order, a stale state hash first and then a
                // disallowed status transition; any other Retrofit failure takes the generic
                // message path.
                if (ErrorHelper.isError(errorResponse, Meetup.OU_ERROR_HASH_INVALID)) {
                    presenter.displayer.showHashInvalid();
                } else if (ErrorHelper.isError(errorResponse, Meetup.OU_ERROR_TRANSITION_INVALID)) {
                    presenter.displayer.showTransitionInvalid();
                } else {
                    presenter.displayer.showError((RetrofitError) e);
                }
            } else {
                presenter.displayer.showError(e);
            }
        }
    }

    @Override
    public void onNext(MeetupStatusCancelled meetupStatusCancelled) {
        // Unsubscribing after the first item means a second emission, or one arriving after
        // cleanup unsubscribed this subscriber, is ignored.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();

            if (presenter.displayer != null) {
                presenter.displayer.dismissProgressBar();
                presenter.displayer.cancelled();
                presenter.actionContract.refresh();
            }
        }
    }
}
