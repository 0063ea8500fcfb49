/*
 * Performs the redeem request through IncentiveService and passes the outcome to every registered
 * observer. Each redeemReward call cancels any earlier subscription, runs the call on the io
 * scheduler and delivers the result on the Android main thread. There the inner subscriber maps it
 * to the accepted, ineligible or error callback.
 */
package com.tormero.android.referrals;

import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.referrals.service.IncentiveService;
import com.tormero.android.referrals.service.dto.RedeemRewardResponse;
import com.tormero.android.referrals.service.dto.RedeemRewardResponseData;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptRewardModel implements AcceptRewardContract.Model {

    /**
     * HTTP status code that this model treats as ineligibility instead of a generic error.
     */
    private static final int NOT_ELIGIBLE = 403;

    private IncentiveService incentiveService;
    /**
     * Plain list: adding the same observer twice makes it notified twice, and one removal drops
     * only the first occurrence.
     */
    private List<AcceptRewardContract.Observer> observers = new ArrayList<>();
    private FetchLinkSubscriber subscriber;

    AcceptRewardModel(IncentiveService incentiveService) {
        this.incentiveService = incentiveService;
    }

    @Override
    public void addObserver(AcceptRewardContract.Observer observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(AcceptRewardContract.Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void redeemReward() {
        // Cancelling the previous subscriber means only the latest request can notify observers,
        // for example after a retry from the error dialog.
        RxUtil.unsubscribeSubscription(subscriber);
        subscriber = new FetchLinkSubscriber();
        incentiveService.redeemReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void notifyRewardsIneligible() {
        for (AcceptRewardContract.Observer observer : observers) {
            observer.notifyRewardIneligible();
        }
    }

    private void notifyError() {
        for (AcceptRewardContract.Observer observer : observers) {
            observer.notifyError();
        }
    }

    private void notifyRewardResult(RedeemRewardResponseData responseData) {
        for (AcceptRewardContract.Observer observer : observers) {
            observer.notifyRewardAccepted(responseData);
        }
    }

    private class FetchLinkSubscriber extends Subscriber<RedeemRewardResponse> {

        FetchLinkSubscriber() {}

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            // Only a RetrofitException carrying a response with code 403 counts as ineligible.
            // Failures without a response, and any other code, become generic errors.
            if (throwable instanceof RetrofitException
                    && ((RetrofitException) throwable).getResponse() != null
                    && ((RetrofitException) throwable).getResponse().code() == NOT_ELIGIBLE) {
                notifyRewardsIneligible();
            } else {
                notifyError();
            }
            // Logged for every failure, including the 403 ineligible case.
            LogHelper.eReportNonFatal(AcceptRewardActivity.class, throwable);
        }

        @Override
        public void onNext(RedeemRewardResponse redeemRewardResponse) {
            // The response's data object is passed on as is; onCompleted adds nothing after this.
            notifyRewardResult(redeemRewardResponse.getData());
        }
    }
}
