/*
 * Runs the network calls for the manage-search-alerts screen and passes the results to registered
 * observers. Each request builds an error policy that sends network failures to the
 * network-specific observer callbacks and sends error responses or thrown errors to the generic
 * ones. It then subscribes a dedicated subscriber on the IO scheduler and observes on the Android
 * main thread. One subscriber is kept per request kind, and starting a new request of that kind
 * unsubscribes the previous one. initialize must run first because it injects the service both
 * requests use.
 */
package com.tormero.android.searchalerts.manage;

import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.searchalerts.dagger.SearchFeedComponent;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.searchalerts.service.dto.SearchAlert;
import com.tormero.android.searchalerts.service.dto.SearchAlertResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageSearchAlertsModel implements ManageSearchAlertsContract.Model {
    @Inject SearchAlertService searchAlertService;
    /**
     * This is a set, so subscribing the same observer twice registers it once, and the order of
     * notification is not defined.
     */
    private Set<ModelObserver> observers = new HashSet<>();
    private TormeRoNetworkSubscriber<BaseResponse> disableAlertSubscriber;
    private TormeRoNetworkSubscriber<SearchAlertResponse> responseSubscriber;

    @Override
    public void initialize(SearchFeedComponent component) {
        component.inject(this);
    }

    @Override
    public void fetchSavedSearchList() {
        // Network errors go to the network-error callback. Error responses and thrown errors both
        // go to the generic fetch-failure callback.
        TormeRoNetworkErrorPolicy policy =
                new TormeRoNetworkErrorPolicy.Builder()
                        .setNetworkErrorHandler(error ->
                            reportFetchAlertsFailedFromNetworkError()
                        )
                        .setDefaultResponseErrorHandler(baseResponse -> {
                            reportFetchAlertsFailed();
                        })
                        .setDefaultThrowableErrorHandler(error -> reportFetchAlertsFailed())
                        .build();
        // Cancelling the earlier fetch means only the latest request reports back. For example, a
        // retry tapped while a fetch is still running drops the first result.
        if (responseSubscriber != null) {
            responseSubscriber.unsubscribe();
        }
        responseSubscriber =
                new FetchSearchAlertsSubscriber(policy);
        searchAlertService.getAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseSubscriber);

    }

    @Override
    public void disableSearchAlert(SearchAlert alert) {
        // Same split as the fetch policy, but it goes to the removal-failure callbacks.
        TormeRoNetworkErrorPolicy policy =
                new TormeRoNetworkErrorPolicy.Builder()
                        .setNetworkErrorHandler(error ->
                                reportRemoveAlertFailedFromNetworkError()
                        )
                        .setDefaultResponseErrorHandler(baseResponse -> reportRemoveAlertFailed())
                        .setDefaultThrowableErrorHandler(error -> reportRemoveAlertFailed())
                        .build();
        // Only one disable runs at a time. Starting a second cancels the first, so neither the
        // removal nor the failure of the first alert is reported to observers.
        if (disableAlertSubscriber != null) {
            disableAlertSubscriber.unsubscribe();
        }
        // The subscriber keeps the alert so the success report can name it. The response body
        // itself is not read.
        disableAlertSubscriber =
                new RemoveSearchAlertSubscriber(policy, alert);
        searchAlertService.disableSearchAlert(alert.getAlertId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disableAlertSubscriber);
    }

    @Override
    public void subscribe(ModelObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unsubscribe(ModelObserver observer) {
        observers.remove(observer);
    }

    /******************************************************************************
     * reporters
     ******************************************************************************
     */
    private void reportFetchAlertsFailed() {
        // Each reporter walks the current observer set and calls one callback on every observer.
        for (ModelObserver observer : observers) {
            observer.onFetchAlertsFailed();
        }
    }

    private void reportFetchAlertsFailedFromNetworkError(){
        for(ModelObserver observer : observers){
            observer.onFetchAlertsFailedFromNetworkError();
        }
    }

    private void reportRemoveAlertFailed() {
        for(ModelObserver observer : observers) {
            observer.onRemoveAlertFailed();
        }
    }

    private void reportRemoveAlertFailedFromNetworkError(){
        for(ModelObserver observer : observers){
            observer.onRemoveAlertFailedFromNetworkError();
        }
    }

    private void reportAlertRemoved(SearchAlert alert) {
        for (ModelObserver observer : observers) {
            observer.onSearchAlertRemoved(alert);
        }
    }

    private void reportAlertListFetched(List<SearchAlert> savedSearches) {
        for (ModelObserver observer : observers) {
            observer.onAlertListChanged(savedSearches);
        }
    }


    /******************************************************************************
     * subscribers
     ******************************************************************************
     */
    private class RemoveSearchAlertSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {
        private SearchAlert alert;
        RemoveSearchAlertSubscriber(INetworkErrorPolicy policy, SearchAlert alert) {
            super(policy);
            this.alert = alert;
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            reportAlertRemoved(alert);
        }
    }

    private class FetchSearchAlertsSubscriber
            extends TormeRoNetworkSubscriber<SearchAlertResponse> {
        FetchSearchAlertsSubscriber(INetworkErrorPolicy policy) {
            super(policy);
        }

        @Override
        public void onSuccess(SearchAlertResponse response) {
            // A delivered response can still carry a failure flag. In that case the generic fetch
            // failure is reported, not a network error.
            if(response.isSuccess()) {
                // The feed items are passed on as they are, and the presenter turns a null or
                // empty list into the EMPTY state.
                reportAlertListFetched(response.getData().getFeedItems());
            } else {
                reportFetchAlertsFailed();
            }

        }
    }
}
