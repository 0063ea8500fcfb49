/*
 * Holds the transaction id for one mark-as-shipped request, sends it through the shipping service,
 * and passes the outcome to the registered observers. markItemAsShipped first tells every observer
 * that the request is in progress, then subscribes on an IO thread and delivers results on the
 * Android main thread. Success reaches observers through the nested subscriber. The error policy
 * routes failed responses, network errors and other throwables to the three onError overloads.
 * Only the transaction id survives parcelling, so a restored model has no shipping service and no
 * observers until they are set again.
 */
package com.tormero.android.shipping.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;

import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarkAsShippedModel implements Parcelable {
    /**
     * Not final and not parcelled: a model recreated from a Parcel holds null here until
     * setShippingService is called, and markItemAsShipped needs it to be set.
     */
    private ShippingService shippingService;
    private final String transactionId;

    /**
     * A set, so adding the same observer twice registers it only once; the order in which
     * observers are notified is not defined.
     */
    private final HashSet<MarkAsShippedModelObserver> observers = new HashSet<>();

    private TormeRoNetworkErrorPolicy networkErrorPolicy;

    public static final String EXTRA_MARK_AS_SHIPPED_MODEL = "MarkAsShippedModel::Model";

    private MarkAsShippedModel(final Parcel in) {
        transactionId = in.readString();
        // Same handler wiring as the public constructor, rebuilt here because the policy is not
        // written to the Parcel.
        networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(this::onError)
                .setNetworkErrorHandler(e -> this.onError())
                .setDefaultThrowableErrorHandler(this::onError)
                .build();
    }

    public static final Creator<MarkAsShippedModel> CREATOR = new Creator<MarkAsShippedModel>() {
        @Override
        public MarkAsShippedModel createFromParcel(final Parcel in) {
            return new MarkAsShippedModel(in);
        }

        @Override
        public MarkAsShippedModel[] newArray(final int size) {
            return new MarkAsShippedModel[size];
        }
    };

    public MarkAsShippedModel(
            final String transactionId,
            final ShippingService shippingService) {
        this.transactionId = transactionId;
        this.shippingService = shippingService;
        networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(this::onError)
                .setNetworkErrorHandler(e -> this.onError())
                .setDefaultThrowableErrorHandler(this::onError)
                .build();
    }

    public void setShippingService(final ShippingService shippingService) {
        this.shippingService = shippingService;
    }

    public void markItemAsShipped() {
        // In-progress is sent synchronously, before the request starts, so observers can show a
        // progress indicator before any result arrives.
        for (MarkAsShippedModelObserver observer : observers) {
            observer.onMarkAsShippedInProgress();
        }
        // Work runs on the IO scheduler and results are observed on the main thread, so success
        // and error callbacks reach observers on the UI thread.
        shippingService.markItemAsShippedNew(transactionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MarkItemAsShippedSubscriber(this, networkErrorPolicy));
    }

    public void addObserver(MarkAsShippedModelObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(MarkAsShippedModelObserver observer) {
        observers.remove(observer);
    }

    /**
     * Static nested class holding an explicit model reference; only success is handled here, while
     * failures go through the policy passed to the superclass.
     */
    private static class MarkItemAsShippedSubscriber extends TormeRoNetworkSubscriber<EmptyResponse> {
        private final MarkAsShippedModel markAsShippedModel;

        public MarkItemAsShippedSubscriber(final MarkAsShippedModel markAsShippedModel,
                                           final INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
            this.markAsShippedModel = markAsShippedModel;
        }

        @Override
        public void onSuccess(final EmptyResponse result) {
            for (MarkAsShippedModelObserver observer : markAsShippedModel.observers) {
                observer.onMarkAsShippedSuccess();
            }
        }
    }

    private void onError(final ErrorResponse errorResponse) {
        for (MarkAsShippedModelObserver observer : observers) {
            observer.onError(errorResponse);
        }
    }

    private void onError() {
        for (MarkAsShippedModelObserver observer : observers) {
            observer.onError();
        }
    }

    private void onError(final Throwable e) {
        for (MarkAsShippedModelObserver observer : observers) {
            observer.onError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            final Parcel dest,
            final int flags) {
        // Writes only the transaction id; the private Parcel constructor must read fields in this
        // same order.
        dest.writeString(transactionId);
    }

    public interface MarkAsShippedModelObserver {
        void onMarkAsShippedInProgress();
        void onMarkAsShippedSuccess();
        void onError();
        void onError(final ErrorResponse errorResponse);
        void onError(final Throwable e);
    }
}
