/*
 * Fetches an item's payment info from PaymentService, keeps the latest successful response and
 * tells registered observers of success or failure. It also carries a flag that says a receipt
 * should be shown. The Dagger Module provides one per activity scope: it reuses an instance
 * restored from the Bundle under PARCELABLE_KEY and reattaches its services, or builds a new one
 * from the bundle's extras. Parceling keeps the network state, error state, response and flag but
 * not the services, subscriber or observers. An ACTIVE network state blocks overlapping requests.
 */
package com.tormero.android.payments.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.dto.payments.PaymentResponse;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.NetworkState;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;

import dagger.Provides;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentModel implements Parcelable {
    @dagger.Module
    public static class Module {
        private Bundle bundle;

        public Module(Bundle bundle) { this.bundle = bundle; }

        @ActivityScope
        @Provides
        public PaymentModel providePaymentModel(final PaymentService paymentService,
                                                final NetworkUtils networkUtils) {
            // The bundle must not be null. A missing key yields null, which leads to a fresh
            // model.
            PaymentModel paymentModel = bundle.getParcelable(PARCELABLE_KEY);
            if(paymentModel == null) {
                paymentModel = new PaymentModel(paymentService, networkUtils, new BundleWrapper(bundle));
            } else {
                // The Parcel constructor leaves paymentService and networkUtils null, so they must
                // be set here before getItemPaymentInfo runs.
                paymentModel.initializeFromBundle(paymentService, networkUtils);
            }
            return paymentModel;
        }
    }

    public final static String PARCELABLE_KEY = "PaymentModel";
    private PaymentService paymentService;
    private NetworkUtils networkUtils;
    private NetworkState networkState;
    private ErrorState errorState;
    private Subscriber<PaymentResponse> itemPaymentInfoSubscriber;
    private PaymentResponse paymentResponse;
    private boolean viewReceiptPending;

    public interface PaymentModelObserver {
        void onGettingItemPaymentInfoSuccess();
        void onGettingItemPaymentInfoError(ErrorState errorState);
    }

    /**
     * Observers are not parceled, so a restored model starts with an empty set. HashSet gives no
     * fixed order for notifications.
     */
    private Set<PaymentModelObserver> observers = new HashSet<>();

    PaymentModel(final PaymentService paymentService, final NetworkUtils networkUtils, BundleWrapper bundleWrapper) {
        this.paymentService = paymentService;
        this.networkUtils = networkUtils;

        final String noticeType = bundleWrapper.getString("noticeType");
        // Objects.equals tolerates a null noticeType. Example: hasReceipt false with noticeType
        // "payment_received" still sets the flag to true.
        viewReceiptPending = bundleWrapper.getBoolean("hasReceipt") || Objects.equals(noticeType, "payment_sent") || Objects.equals(noticeType, "payment_received");
        networkState = NetworkState.INACTIVE;
        errorState = ErrorState.NONE;
    }

    void initializeFromBundle(PaymentService paymentService, NetworkUtils networkUtils) {
        this.paymentService = paymentService;
        this.networkUtils = networkUtils;
    }

    /** parcelable methods **/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are stored as ordinals and read back through values() by index, so these writes
        // must stay in the same order as the reads in the Parcel constructor.
        dest.writeInt(networkState.ordinal());
        dest.writeInt(errorState.ordinal());
        dest.writeParcelable(paymentResponse, flags);
        dest.writeByte((byte) (viewReceiptPending ? 1 : 0));
    }

    private PaymentModel(Parcel parcel) {
        networkState = NetworkState.values()[parcel.readInt()];
        // No request survives restoring, so an in-flight state cannot be kept.
        if (NetworkState.ACTIVE == networkState) {
            networkState = NetworkState.INACTIVE;
        }
        errorState = ErrorState.values()[parcel.readInt()];
        paymentResponse = parcel.readParcelable(PaymentResponse.class.getClassLoader());
        viewReceiptPending = parcel.readByte() != 0;
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel parcel) {
            return new PaymentModel(parcel);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    /*
    * Accessor events for Activities
    * */

    public Payment getPayment() {
        // Returns null until a successful response has arrived.
        return paymentResponse != null ? paymentResponse.getPayment() : null;
    }

    public void removeObserver(PaymentModelObserver paymentModelObserver) {
        observers.remove(paymentModelObserver);
    }

    public void addObserver(PaymentModelObserver paymentModelObserver) {
        if(!(observers.contains(paymentModelObserver))) {
            observers.add(paymentModelObserver);
        }
    }

    private void notifyObserversAboutErrorGettingItemPaymentInfo() {
        for (PaymentModelObserver observer: observers) {
            observer.onGettingItemPaymentInfoError(errorState);
        }
    }

    private void notifyObserversOfSuccessGettingItemPaymentInfo()
    {
        for (PaymentModelObserver observer: observers) {
            observer.onGettingItemPaymentInfoSuccess();
        }
    }

    public void getItemPaymentInfo(final long itemId) {
        // A call made while a request is in flight is dropped rather than queued, even when it is
        // for a different itemId.
        if (NetworkState.ACTIVE == networkState) {
            return;
        }
        errorState = ErrorState.NONE;

        networkState = NetworkState.ACTIVE;
        // Any earlier subscriber is unsubscribed and a new one is created, because an RxJava
        // Subscriber cannot be reused once it has been unsubscribed.
        RxUtil.unsubscribeSubscription(itemPaymentInfoSubscriber);
        itemPaymentInfoSubscriber = new GetItemPaymentInfoSubscriber();

        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // state changes and observer callbacks happen on the UI thread.
        paymentService.getItemPaymentInfo(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemPaymentInfoSubscriber);
    }

    private class GetItemPaymentInfoSubscriber extends Subscriber<PaymentResponse> {

        @Override
        public void onCompleted() {
            networkState = NetworkState.INACTIVE;
        }

        @Override
        public void onError(final Throwable e) {
            networkState = NetworkState.INACTIVE;

            // The error is classified by current connectivity: UNKNOWN when the network is
            // available, NETWORK_UNAVAILABLE when it is not.
            if (networkUtils.isNetworkAvailable()) {
                errorState = ErrorState.UNKNOWN;
            } else {
                errorState = ErrorState.NETWORK_UNAVAILABLE;
            }

            notifyObserversAboutErrorGettingItemPaymentInfo();
        }

        @Override
        public void onNext(PaymentResponse paymentResponse) {
            // The state goes back to INACTIVE here as well as in onCompleted. A null or
            // unsuccessful response reports UNKNOWN and keeps the previous paymentResponse.
            networkState = NetworkState.INACTIVE;
            if (null == paymentResponse || !paymentResponse.isSuccess()) {
                errorState = ErrorState.UNKNOWN;
                notifyObserversAboutErrorGettingItemPaymentInfo();
                return;
            }
            PaymentModel.this.paymentResponse = paymentResponse;
            errorState = ErrorState.NONE;

            notifyObserversOfSuccessGettingItemPaymentInfo();
        }
    }

    /**
     * The flag is set only in the constructors and changes only through this method, so it stays
     * pending across parceling until cleared.
     */
    public void clearViewReceiptPending() {
        viewReceiptPending = false;
    }

    public boolean isViewReceiptPending() {
        return viewReceiptPending;
    }
}
