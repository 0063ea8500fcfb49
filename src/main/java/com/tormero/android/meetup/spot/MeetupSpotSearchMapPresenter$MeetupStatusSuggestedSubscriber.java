/*
 * Receives the result of the spot-suggestion request that the presenter's sendSpot starts, and
 * reports it through the presenter's shared dialog displayer and contract. On either outcome it
 * checks for unsubscription before touching the UI, so a result that arrives after stop, or after
 * a newer request has replaced this subscriber, leaves dialogs and the contract alone.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.meetup.data.MeetupStatusSuggested;
import com.dalrevo.android.utils.LogHelper;

import retrofit.RetrofitError;

import rx.Subscriber;

class MeetupSpotSearchMapPresenter$MeetupStatusSuggestedSubscriber extends Subscriber<MeetupStatusSuggested> {
    final MeetupSpotSearchMapPresenter presenter;

    MeetupSpotSearchMapPresenter$MeetupStatusSuggestedSubscriber(MeetupSpotSearchMapPresenter presenter0) {
        super();
        this.presenter = presenter0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Logging comes before the unsubscribe check, so errors are recorded even when the UI is
        // no longer updated.
        LogHelper.e(this.getClass(), throwable);
        if(this.isUnsubscribed()) {
            return;
        }

        this.presenter.dialogDisplayer.dismissProgressDialog();
        if(throwable instanceof RetrofitError) {
            this.presenter.dialogDisplayer.showRetrofitError(((RetrofitError)throwable));
        }
        else {
            this.presenter.dialogDisplayer.showAppStyleError(2131296639, 2131296638);
        }
    }

    @Override
    public void onNext(MeetupStatusSuggested meetupStatusSuggested) {
        if(this.isUnsubscribed()) {
            return;
        }

        // The progress dialog was opened by sendSpot, so it is dismissed here before the contract
        // is told the spot was sent.
        this.presenter.dialogDisplayer.dismissProgressDialog();
        this.presenter.contract.sentSpot();
    }
}
