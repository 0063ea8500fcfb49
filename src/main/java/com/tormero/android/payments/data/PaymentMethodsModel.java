/*
 * Holds the user's payment methods and the state of each server call made on them, and survives
 * activity recreation as a Parcelable. Requests go through PaymentService or ShippingService on
 * the io scheduler, and their results arrive on the Android main thread in one of four private
 * subscribers. These subscribers update the shared state fields. For the list load, the shipping
 * update and errors, they also call back every registered observer. init must have supplied both
 * services before any request method runs, while the add and delete calls only update their own
 * state fields and tell no observer.
 */
package com.tormero.android.payments.data;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.dto.AddPaymentMethodResponse;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.ShippingPaymentMethod;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.dto.payments.PaymentMethodResponse;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.P2PLoggingHelper;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.BundleWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class to save/load/modify the list of payment methods.
 */

public class PaymentMethodsModel implements Parcelable {
    /**
     * Rebuilds a model from a parcel by reading fields in exactly the order writeToParcel writes
     * them, so a change to one side must be mirrored in the other or later fields read the wrong
     * values. The services, observers and the add and delete states are not in the parcel. A
     * restored model therefore has null services until init is called, and both of those states
     * are back at NOT_REQUESTED.
     */
    public static final Parcelable.Creator<PaymentMethodsModel> CREATOR = new Parcelable
            .Creator<PaymentMethodsModel>() {
        @Override
        public PaymentMethodsModel createFromParcel(Parcel parcel) {
            PaymentMethodsModel model = new PaymentMethodsModel();
            // readList adds into an existing list, so an empty one is created first.
            model.paymentMethodsList = new ArrayList<>();
            parcel.readList(model.paymentMethodsList, PaymentMethod.class.getClassLoader());
            model.loadPaymentMethodsState = parcel.readInt();
            model.shippingTransactionInfo = parcel.readParcelable(
                    ShippingTransactionInfo.class.getClassLoader());
            // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
            model.addressPreloaded = parcel.readInt() != 0;
            model.isFromItemDetail = parcel.readInt() != 0;
            model.priceEditable = parcel.readInt() != 0;
            model.selectedPaymentMethod = parcel.readParcelable(PaymentMethod.class.getClassLoader
                    ());
            model.loadSetShippingPaymentMethodState = parcel.readInt();
            model.modelErrorState = parcel.readInt();
            model.isCreditAndDebitCardsDisabled = parcel.readInt() != 0;
            return model;
        }

        @Override
        public PaymentMethodsModel[] newArray(int i) {
            return new PaymentMethodsModel[i];
        }
    };
    private PaymentService paymentService;
    private ShippingService shippingService;
    private List<PaymentMethod> paymentMethodsList;
    /**
     * Progress of the full list fetch. It starts at NOT_REQUESTED, moves to LOADING when the fetch
     * starts, and reaches LOADED only when a non-null response arrives.
     */
    @LoadPaymentMethodsState
    private int loadPaymentMethodsState = LoadPaymentMethodsState.NOT_REQUESTED;
    @LoadPaymentMethodsState
    private int loadSetShippingPaymentMethodState = LoadPaymentMethodsState.NOT_REQUESTED;
    /**
     * Outcome of the last observed call: NONE after a successful list or shipping response,
     * NETWORK_ERROR or GENERIC_ERROR after notifyObserversOfError.
     */
    @ErrorState
    private int modelErrorState = ErrorState.NONE;
    /**
     * Add and delete progress. Their error callbacks store ErrorState.GENERIC_ERROR, which is 6,
     * here, a value outside the 1 to 3 range of LoadPaymentMethodsState.
     */
    @LoadPaymentMethodsState
    private int addPaymentMethodState = LoadPaymentMethodsState.NOT_REQUESTED;
    @LoadPaymentMethodsState
    private int deletePaymentMethodState = LoadPaymentMethodsState.NOT_REQUESTED;
    private ShippingTransactionInfo shippingTransactionInfo;
    private boolean addressPreloaded;
    private boolean isFromItemDetail;
    private boolean priceEditable;
    private boolean isCreditAndDebitCardsDisabled;
    private PaymentMethod selectedPaymentMethod;
    /**
     * Registered observers; being a set, adding the same observer twice keeps one entry, and
     * callbacks reach them in no fixed order.
     */
    private HashSet<PaymentMethodsModelObserver> mObservers = new HashSet<>();

    /**
     * Wires the services before reading extras and fetching, since getAllPaymentMethods needs
     * paymentService. The first state change is announced while the observer set is still empty,
     * so an observer added afterwards should read getLoadPaymentMethodsState itself.
     */
    public PaymentMethodsModel(@NonNull PaymentService paymentService, @NonNull ShippingService
            shippingService, @Nullable BundleWrapper bundleWrapper) {
        this();
        init(paymentService, shippingService);
        setDataFromIntent(bundleWrapper);
        if (paymentMethodsList == null) {
            getAllPaymentMethods();
        } else {
            loadPaymentMethodsState = LoadPaymentMethodsState.LOADED;
            notifyObserversOfPaymentMethodsStateChange();
        }
    }

    /**
     * Used by CREATOR; it leaves both services null until init is called.
     */
    public PaymentMethodsModel() {

    }

    public void init(@NonNull PaymentService paymentService, @NonNull ShippingService
            shippingService) {
        this.paymentService = paymentService;
        this.shippingService = shippingService;
    }

    /**
     * Call Payment service to get all payment methods associated to the user.
     */
    public void getAllPaymentMethods() {
        // Observers hear LOADING before the request starts; PaymentMethodSubscriber then delivers
        // LOADED or an error on the main thread.
        loadPaymentMethodsState = LoadPaymentMethodsState.LOADING;
        notifyObserversOfPaymentMethodsStateChange();
        paymentService
                .getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentMethodSubscriber());
    }

    @Nullable
    public ShippingTransactionInfo getShippingTransactionInfo() {
        return shippingTransactionInfo;
    }

    @Nullable
    public List<PaymentMethod> getPaymentMethodsList() {
        return paymentMethodsList;
    }

    public int getLoadPaymentMethodsState() {
        return loadPaymentMethodsState;
    }

    public boolean isAddressPreloaded() {
        return addressPreloaded;
    }

    public boolean isFromItemDetail() {
        return isFromItemDetail;
    }

    public boolean isPriceEditable() {
        return priceEditable;
    }

    public boolean isCreditAndDebitCardsDisabled() {
        return isCreditAndDebitCardsDisabled;
    }

    public int getLoadSetShippingPaymentMethodState() {
        return loadSetShippingPaymentMethodState;
    }

    @Nullable
    public PaymentMethod getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    @ErrorState
    public int getModelErrorState() {
        return modelErrorState;
    }

    public void setSelectedPaymentMethod(@Nullable PaymentMethod selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here is the format that CREATOR reads back. The list goes through writeList,
        // so each element must be a type Parcel can write.
        parcel.writeList(paymentMethodsList);
        parcel.writeInt(loadPaymentMethodsState);
        parcel.writeParcelable(shippingTransactionInfo, i);
        parcel.writeInt(addressPreloaded ? 1 : 0);
        parcel.writeInt(isFromItemDetail ? 1 : 0);
        parcel.writeInt(priceEditable ? 1 : 0);
        parcel.writeParcelable(selectedPaymentMethod, i);
        parcel.writeInt(loadSetShippingPaymentMethodState);
        parcel.writeInt(modelErrorState);
        parcel.writeInt(isCreditAndDebitCardsDisabled ? 1 : 0);
    }

    public int getAddPaymentMethodState() {
        return addPaymentMethodState;
    }

    public int getDeletePaymentMethodState() {
        return deletePaymentMethodState;
    }

    /**
     * Does nothing without shipping transaction info. Otherwise it sends the selected method's id
     * for that transaction, so selectedPaymentMethod must be set first.
     */
    public void setShippingPaymentMethod() {
        if (shippingTransactionInfo != null) {
            loadSetShippingPaymentMethodState = LoadPaymentMethodsState.LOADING;
            notifyObserversOfSetShippingPaymentMethodStateChanged();
            shippingService.setPaymentMethod(shippingTransactionInfo.getTransactionId(), new
                    ShippingPaymentMethod(selectedPaymentMethod.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SetShippingPaymentMethodSubscriber());
        }
    }

    /**
     * Add a payment method by passing its token.
     *
     * @param token token of the payment method to add
     */
    public void addPaymentMethod(String token) {
        // Unlike the list fetch, no observer is notified; callers poll getAddPaymentMethodState to
        // see LOADING, LOADED or the error value.
        addPaymentMethodState = LoadPaymentMethodsState.LOADING;
        paymentService.addPaymentMethod(1, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddPaymentMethodSubscriber());
    }

    public void deletePaymentMethod(long paymentMethodId) {
        // As with adding, progress is only visible through getDeletePaymentMethodState.
        deletePaymentMethodState = LoadPaymentMethodsState.LOADING;
        paymentService.deletePaymentMethod(paymentMethodId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeletePaymentMethodSubscriber());
    }

    public void addObserver(@NonNull PaymentMethodsModelObserver observer) {
        mObservers.add(observer);
    }

    public void removeObserver(@NonNull PaymentMethodsModelObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * Reads the launch extras by key. With a null wrapper every field keeps its default, meaning
     * null info and all flags false. The payment methods list is never read from the extras.
     */
    private void setDataFromIntent(@Nullable BundleWrapper bundleWrapper) {
        if (bundleWrapper != null) {
            shippingTransactionInfo = (ShippingTransactionInfo) bundleWrapper.getParcelable(
                    "transactionInfo");
            addressPreloaded = bundleWrapper.getBoolean("preloaded_address");
            isFromItemDetail = bundleWrapper.getBoolean("is_from_item_detail");
            priceEditable = bundleWrapper.getBoolean("price_editable");
            isCreditAndDebitCardsDisabled = bundleWrapper.getBoolean("isCCDisabled");
        }
    }

    private void notifyObserversOfPaymentMethodsStateChange() {
        Iterator<PaymentMethodsModelObserver> iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onPaymentMethodsStateChanged();
        }
    }

    private void notifyObserversOfSetShippingPaymentMethodStateChanged() {
        Iterator<PaymentMethodsModelObserver> iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onSetShippingPaymentMethodStateChanged();
        }
    }

    /**
     * Classifies the failure before notifying. A RetrofitException of kind NETWORK gives
     * NETWORK_ERROR, while any other kind, or any other throwable such as an
     * IllegalStateException, gives GENERIC_ERROR. The load state fields are left unchanged, so a
     * failed list fetch stays at LOADING.
     */
    private void notifyObserversOfError(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK) {
                modelErrorState = ErrorState.NETWORK_ERROR;
            } else {
                modelErrorState = ErrorState.GENERIC_ERROR;
            }
        } else {
            modelErrorState = ErrorState.GENERIC_ERROR;
        }
        Iterator<PaymentMethodsModelObserver> iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError(throwable);
        }
    }

    /**
     * With source-only retention the annotation is dropped after compiling and only these int
     * constants remain at runtime; values 4 to 6 do not overlap the load states' 1 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorState {
        int NONE = 4;
        int NETWORK_ERROR = 5;
        int GENERIC_ERROR = 6;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadPaymentMethodsState {
        int LOADING = 1;
        int LOADED = 2;
        int NOT_REQUESTED = 3;
    }

    /**
     * Callbacks from the model; those triggered by a service response run on the Android main
     * thread.
     */
    public interface PaymentMethodsModelObserver {
        void onError(Throwable t);

        void onPaymentMethodsStateChanged();

        void onSetShippingPaymentMethodStateChanged();
    }

    private class SetShippingPaymentMethodSubscriber extends Subscriber<ShippingTransactionResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            notifyObserversOfError(throwable);
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse) {
            // Success is recorded before the body is checked. A null response still sets LOADED
            // and clears the error, but it skips updating the info and notifying observers.
            modelErrorState = ErrorState.NONE;
            loadSetShippingPaymentMethodState = LoadPaymentMethodsState.LOADED;
            if (shippingTransactionResponse != null) {
                // The transaction returned by the server replaces the stored one, so later reads
                // and parcels carry the updated info.
                shippingTransactionInfo = shippingTransactionResponse.getData();
                notifyObserversOfSetShippingPaymentMethodStateChanged();
            }
        }
    }

    private class PaymentMethodSubscriber extends Subscriber<PaymentMethodResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            notifyObserversOfError(throwable);
        }

        @Override
        public void onNext(PaymentMethodResponse paymentMethodResponse) {
            // A null response leaves the list and state untouched, yet observers are still
            // notified and so see the unchanged state.
            if (paymentMethodResponse != null) {
                paymentMethodsList = paymentMethodResponse.getPaymentMethods();
                modelErrorState = ErrorState.NONE;
                loadPaymentMethodsState = LoadPaymentMethodsState.LOADED;
            }
            notifyObserversOfPaymentMethodsStateChange();
        }
    }

    private class AddPaymentMethodSubscriber extends Subscriber<AddPaymentMethodResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            P2PLoggingHelper.logFailedToAddPaymentMethodOnAppStart(getClass(), throwable);
            addPaymentMethodState = PaymentMethodsModel.ErrorState.GENERIC_ERROR;
        }

        @Override
        public void onNext(AddPaymentMethodResponse addPaymentMethodResponse) {
            addPaymentMethodState = PaymentMethodsModel.LoadPaymentMethodsState.LOADED;
        }
    }

    private class DeletePaymentMethodSubscriber extends Subscriber<EmptyResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            P2PLoggingHelper.logFailedToDeletePaymentMethodOnAppStart(getClass(), throwable);
            deletePaymentMethodState = PaymentMethodsModel.ErrorState.GENERIC_ERROR;
        }

        @Override
        public void onNext(EmptyResponse emptyResponse) {
            deletePaymentMethodState = PaymentMethodsModel.LoadPaymentMethodsState.LOADED;
        }
    }
}
