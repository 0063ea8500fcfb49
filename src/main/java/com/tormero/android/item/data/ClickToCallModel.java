/*
 * Fetches a proxy number for an item, seller and buyer and tracks the request in a three-state
 * machine that observers follow. generateNewNumber moves NUM_NOT_REQUESTED to
 * PENDING_NUM_GENERATION and starts an Rx request. Its subscriber, running on the main thread,
 * either stores the number as NUM_AVAILABLE or falls back to NUM_NOT_REQUESTED with an error.
 * useNumberAndClear hands the number out once, so the expected order is generate, wait for
 * onNumberAvailable, then use.
 */
package com.tormero.android.item.data;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.response.ClickToCallResponse;
import com.tormero.android.item.service.ClickToCallRequest;
import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.MessagingService;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClickToCallModel {
    private Subscription clicktoCallResponseSubscription;
    String tel;
    private ClickToCallService clickToCallService;
    private Set<ClickToCallModelObserver> observers;

    // dependency
    private MessagingService messagingService;


    // constructor params
    private NetworkUtils networkUtils;

    ClickToCallState clickToCallState;
    /**
     * Last error reported to observers; it stays set across later successes until resetState sets
     * it back to NONE.
     */
    private ErrorState errorState;

    public ClickToCallModel(ClickToCallService clickToCallService,
                            NetworkUtils networkUtils,
                            MessagingService messagingService) {

        this.clickToCallService = clickToCallService;
        this.messagingService = messagingService;
        this.networkUtils = networkUtils;
        observers = new HashSet<>();
        clickToCallState = ClickToCallState.NUM_NOT_REQUESTED;
        errorState = ErrorState.NONE;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    /**
     * Attempts to generate a new phone number. If successful, observers are notified
     * that the number is available.
     *
     */

    public void generateNewNumber(Long buyerId, Long sellerId, Long itemId) {
        // A call while a request is in flight is ignored, so repeated taps start only one request.
        if (getClickToCallState() == ClickToCallState.PENDING_NUM_GENERATION) {
            return;
        }

        // Apart from the pending case above, only NUM_NOT_REQUESTED is an expected starting state,
        // so calling while an unused number is NUM_AVAILABLE trips this check.
        DeveloperUtil.Assert(clickToCallState == ClickToCallState.NUM_NOT_REQUESTED,
                "Can't generate new number, state is " + clickToCallState);

        // When offline, the state stays NUM_NOT_REQUESTED and observers get onFetchNumberError
        // without a preceding onFetchingNumber.
        if (!networkUtils.isNetworkAvailable()) {
            errorState = ErrorState.NETWORK_UNAVAILABLE;
            for (ClickToCallModelObserver observer : observers) {
                observer.onFetchNumberError(errorState);
            }
            return;
        }

        for (ClickToCallModelObserver observer : observers) {
            observer.onFetchingNumber();
        }

        clickToCallState = ClickToCallState.PENDING_NUM_GENERATION;

        // Drops any earlier subscription before the field is overwritten, so an older response
        // cannot reach its subscriber once this one is started.
        RxUtil.unsubscribeSubscription(clicktoCallResponseSubscription);
        // Work runs on the io scheduler and subscriber callbacks run on the main thread. The
        // request takes the ids in item, seller, buyer order, the reverse of this method's
        // parameters.
        clicktoCallResponseSubscription = clickToCallService.generateNewProxyNumber(
                new ClickToCallRequest(itemId, sellerId, buyerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClickToCallResponseSubscriber());
    }

    /**
     * Returns the fetched phone number and clears the tel field. State is
     * reset to NUM_NOT_REQUESTED state.
     *
     * @return fetched phone number
     */
    public String useNumberAndClear() {
        DeveloperUtil.Assert(getClickToCallState() == ClickToCallState.NUM_AVAILABLE, "Can't use number, state is " + clickToCallState);

        String tel = this.tel;
        this.tel = null;
        clickToCallState = ClickToCallState.NUM_NOT_REQUESTED;

        return tel;
    }

    public ClickToCallState getClickToCallState() {
        return clickToCallState;
    }

    public void addObserver(ClickToCallModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(ClickToCallModelObserver observer) {
        observers.remove(observer);
    }

    /**
     * Does not cancel a pending request or clear tel, so a response still in flight will later
     * move the state again.
     */
    public void resetState() {
        clickToCallState = ClickToCallState.NUM_NOT_REQUESTED;
        errorState = ErrorState.NONE;
    }

    public void onStop() {
        // Leaves the state untouched, so if a request was pending the model stays
        // PENDING_NUM_GENERATION and generateNewNumber returns early until resetState is called.
        RxUtil.unsubscribeSubscription(clicktoCallResponseSubscription);
    }

    public interface ClickToCallModelObserver {
        void onFetchingNumber();

        void onFetchNumberError(ErrorState errorState);

        void onNumberAvailable();
    }

    public enum ClickToCallState {
        NUM_AVAILABLE,
        NUM_NOT_REQUESTED,
        PENDING_NUM_GENERATION
    }

    private class ClickToCallResponseSubscriber extends Subscriber<ClickToCallResponse> {

        @Override
        public void onCompleted() {
            // Do nothing
        }

        @Override
        public void onError(Throwable e) {
            // errorState is assigned inside the loop, so with no observers registered it keeps its
            // previous value while the state is still reset.
            clickToCallState = ClickToCallState.NUM_NOT_REQUESTED;
            for (ClickToCallModelObserver observer : observers) {
                errorState = ErrorState.UNKNOWN;
                observer.onFetchNumberError(errorState);
            }
        }

        @Override
        public void onNext(ClickToCallResponse clickToCallResponse) {
            // A response without a proxy number resets the state and is reported as an error.
            if (clickToCallResponse.getProxyNumber() != null) {
                // State and tel are both set before observers are told, so an observer may call
                // useNumberAndClear from onNumberAvailable.
                clickToCallState = ClickToCallState.NUM_AVAILABLE;
                tel = clickToCallResponse.getProxyNumber();
                for (ClickToCallModelObserver observer : observers) {
                    observer.onNumberAvailable();
                }
            } else {
                clickToCallState = ClickToCallState.NUM_NOT_REQUESTED;
                errorState = ErrorState.UNKNOWN;
                for (ClickToCallModelObserver observer : observers) {
                    observer.onFetchNumberError(errorState);
                }
            }
        }
    }

    @dagger.Module
    public static class Module {
        @Provides
        @ActivityScope
        public ClickToCallModel provideClickToCallModel(ClickToCallService clickToCallService, NetworkUtils networkUtils, MessagingService messagingService) {
            return new ClickToCallModel(clickToCallService, networkUtils, messagingService);
        }
    }
}
