/*
 * Drives the self-resolution flow of a shipping transaction for buyer and seller: fetching
 * resolution data, requesting, accepting or declining a return, and closing. Every action first
 * broadcasts onCallInProgress, then calls ShippingService on an IO thread and handles the result
 * on the main thread through one of two nested subscribers. Data responses are stored in
 * SelfResolutionState before success is broadcast, while empty responses only broadcast success.
 * Errors go through a TormeRoNetworkErrorPolicy whose handlers fan out to the observers through
 * the private selfResolutionModelObserver. Only the state is parcelled; the error policy is
 * rebuilt and the service must be set again.
 */
package com.tormero.android.shipping.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.dto.response.SelfResolutionDataResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.shipping.statemanagers.SelfResolutionState;

import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfResolutionModel implements Parcelable {
    private final SelfResolutionState selfResolutionState;

    /**
     * This field is not final and not parcelled, so a model restored from a parcel has no service
     * until setShippingService is called, and every fetch and send method dereferences it.
     */
    private ShippingService shippingService;

    /**
     * These observers get call progress, success and errors; refreshObservers are kept separately
     * and are notified only by refreshViewState.
     */
    private final HashSet<SelfResolutionModelObserver> observers = new HashSet<>();
    private final HashSet<SelfResolutionRefreshViewStateObserver> refreshObservers = new HashSet<>();
    private TormeRoNetworkErrorPolicy networkErrorPolicy;

    public static final Creator<SelfResolutionModel> CREATOR = new Creator<SelfResolutionModel>() {
        @Override
        public SelfResolutionModel createFromParcel(Parcel source) {
            return new SelfResolutionModel(source);
        }

        @Override
        public SelfResolutionModel[] newArray(int size) {
            return new SelfResolutionModel[size];
        }
    };

    /**
     * Restores only the state written by writeToParcel, and rebuilds the error policy the same way
     * as the other constructor.
     */
    protected SelfResolutionModel(Parcel in) {
        selfResolutionState = in.readParcelable(SelfResolutionState.class.getClassLoader());
        // selfResolutionModelObserver has a field initializer, which Java runs before this
        // constructor body, so the bound method references capture a non-null broadcaster. Each
        // onError reference resolves to the overload matching its handler's parameter type. The
        // network-error lambda drops its argument and calls the no-argument onError.
        networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(selfResolutionModelObserver::onError)
                .setNetworkErrorHandler(networkError -> selfResolutionModelObserver.onError())
                .setDefaultThrowableErrorHandler(selfResolutionModelObserver::onError)
                .build();
    }

    public SelfResolutionModel(
            String transactionId,
            ShippingService shippingService) {
        // Starts with a fresh state that holds only the transaction id; resolution data arrives
        // later through a fetch.
        this(shippingService, new SelfResolutionState(transactionId));
    }

    SelfResolutionModel(
            ShippingService shippingService,
            SelfResolutionState selfResolutionState) {
        this.selfResolutionState = selfResolutionState;
        this.shippingService = shippingService;

        networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(selfResolutionModelObserver::onError)
                .setNetworkErrorHandler(networkError -> selfResolutionModelObserver.onError())
                .setDefaultThrowableErrorHandler(selfResolutionModelObserver::onError)
                .build();
    }

    public void setShippingService(ShippingService shippingService) {
        this.shippingService = shippingService;
    }

    /**
     * Only asks refresh observers to redraw; it makes no network call and leaves the state
     * untouched.
     */
    public void refreshViewState() {
        for (SelfResolutionRefreshViewStateObserver observer : refreshObservers) {
            observer.refreshView();
        }
    }

    public void fetchBuyerSelfResolutionData() {
        // Progress is broadcast before subscribing, so observers see onCallInProgress ahead of the
        // matching success or error callback.
        selfResolutionModelObserver.onCallInProgress();

        shippingService.getBuyerSelfResolutionData(selfResolutionState.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfResolutionDataSubscriber( this, networkErrorPolicy));
    }

    public void fetchSellerSelfResolutionData() {
        selfResolutionModelObserver.onCallInProgress();

        shippingService.getSellerSelfResolutionData(selfResolutionState.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfResolutionDataSubscriber( this, networkErrorPolicy));
    }

    /**
     * The empty response leaves the stored SelfResolutionData unchanged; only success is
     * broadcast.
     */
    public void sendReturnRequest(Reason reasonRequest) {
        selfResolutionModelObserver.onCallInProgress();

        shippingService.requestReturn(selfResolutionState.getTransactionId(), reasonRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyResponseSubscriber(this, networkErrorPolicy));
    }

    public void sendBuyerClose() {
        selfResolutionModelObserver.onCallInProgress();

        shippingService.buyerClose(selfResolutionState.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyResponseSubscriber(this, networkErrorPolicy));
    }

    public void sendSellerAccept() {
        selfResolutionModelObserver.onCallInProgress();

        // Unlike the other send methods, accepting uses SelfResolutionDataSubscriber, so the
        // returned data replaces the stored resolution data before success is broadcast.
        shippingService.sellerAcceptReturn(selfResolutionState.getTransactionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfResolutionDataSubscriber(this, networkErrorPolicy));
    }

    public void sendSellerDecline(DeclineReason declineReason) {
        selfResolutionModelObserver.onCallInProgress();

        shippingService.sellerDeclineReturn(selfResolutionState.getTransactionId(),
                declineReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyResponseSubscriber(this, networkErrorPolicy));
    }

    public void addObserver(SelfResolutionModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(SelfResolutionModelObserver observer) {
        observers.remove(observer);
    }

    public void addRefreshObserver(SelfResolutionRefreshViewStateObserver observer) {
        refreshObservers.add(observer);
    }

    public void removeRefreshObserver(SelfResolutionRefreshViewStateObserver observer) {
        refreshObservers.remove(observer);
    }

    private void updateSelfResolutionState(SelfResolutionData selfResolutionData) {
        selfResolutionState.setSelfResolutionData(selfResolutionData);
    }

    public SelfResolutionState getSelfResolutionState() {
        return selfResolutionState;
    }

    public static final String SELF_RESOLUTION_MODEL = "SelfResolutionModel::Model";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the state, which the Parcel constructor reads back as a single parcelable.
        dest.writeParcelable(selfResolutionState, flags);
    }

    public interface SelfResolutionModelObserver {
        void onCallInProgress();

        void onCallSuccess();

        void onError();

        void onError(Throwable throwable);

        void onError(ErrorResponse errorResponse);
    }

    public interface SelfResolutionRefreshViewStateObserver {
        void refreshView();
    }

    /**
     * reasonDescription stays null unless setReasonDescription is called.
     */
    public static class Reason {
        private String reason;
        private String reasonDescription;

        public Reason(String reason) {
            this.reason = reason;
        }

        public void setReasonDescription(String description) {
            this.reasonDescription = description;
        }
    }

    public static class DeclineReason {
        private String declineReturnReason;

        public DeclineReason(String reason) {
            this.declineReturnReason = reason;
        }
    }

    /**
     * A private broadcaster that implements the observer interface by forwarding each call to
     * every registered observer. The error policy and both subscribers reach observers only
     * through it.
     */
    private SelfResolutionModelObserver selfResolutionModelObserver = new SelfResolutionModelObserver() {
        @Override
        public void onCallInProgress() {
            for (SelfResolutionModelObserver observer : observers) {
                observer.onCallInProgress();
            }
        }

        @Override
        public void onError() {
            for (SelfResolutionModelObserver observer : observers) {
               observer.onError();
            }
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            for (SelfResolutionModelObserver observer : observers) {
                observer.onError(errorResponse);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            for (SelfResolutionModelObserver observer : observers) {
                observer.onError(throwable);
            }
        }

        @Override
        public void onCallSuccess() {
            for (SelfResolutionModelObserver observer : observers) {
                observer.onCallSuccess();
            }
        }
    };

    /**
     * This static nested class holds an explicit model reference. Because it is nested, it can
     * still call the model's private updateSelfResolutionState and read
     * selfResolutionModelObserver.
     */
    private static class SelfResolutionDataSubscriber extends TormeRoNetworkSubscriber<SelfResolutionDataResponse> {
        private final SelfResolutionModel selfResolutionModel;

        private SelfResolutionDataSubscriber(SelfResolutionModel selfResolutionModel, INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
            this.selfResolutionModel = selfResolutionModel;
        }

        @Override
        public void onSuccess(SelfResolutionDataResponse selfResolutionDataResponse) {
            // State is updated before onCallSuccess, so observers that read getSelfResolutionState
            // inside their callback see the new data.
            selfResolutionModel.updateSelfResolutionState(selfResolutionDataResponse.getData());
            selfResolutionModel.selfResolutionModelObserver.onCallSuccess();
        }
    }

    private static class EmptyResponseSubscriber extends TormeRoNetworkSubscriber<EmptyResponse> {
        private final SelfResolutionModel selfResolutionModel;

        private EmptyResponseSubscriber(SelfResolutionModel selfResolutionModel, INetworkErrorPolicy errorPolicy) {
            super(errorPolicy);
            this.selfResolutionModel = selfResolutionModel;
        }

        @Override
        public void onSuccess(EmptyResponse sellerCloseEmptyResponse) {
            // The empty response carries no data, so only success is signalled.
            selfResolutionModel.selfResolutionModelObserver.onCallSuccess();
        }
    }
}
