/*
 * Tracks whether a seller has acknowledged in-person peer-to-peer payments and loads their payment
 * account details, exposing both as integer state codes that observers poll after callbacks.
 * startLoadForAcknowledgement always fetches the account info, and PaymentAccountInfoSubscriber
 * records whether any deposit method is a card and which extra information is needed.
 * submitP2PPaymentsAcknowledged posts the acknowledgement, and its failures come back through the
 * INetworkErrorPolicy methods, because this model is the subscriber's error policy. The model is
 * Parcelable, but services and observers are not written to the parcel, so init must run on a
 * restored copy before any request.
 */
package com.tormero.android.payments.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.tormero.android.dto.DepositMethod;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.PaymentAccountResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.payments.utils.PaymentHelper;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InPersonPaymentsAcknowledgementModel implements Parcelable, INetworkErrorPolicy {

    /**
     * SOURCE retention means these IntDefs only guide lint. The two state sets reuse the values 1
     * to 5, so a raw int alone does not show which set it came from.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            PaymentAccountState.PENDING_GET_PAYMENT_ACCOUNT_INFO,
            PaymentAccountState.PAYMENT_ACCOUNT_INFO_AVAILABLE,
            PaymentAccountState.NETWORK_ERROR,
            PaymentAccountState.PAYMENT_ACCOUNT_INFO_NOT_REQUESTED,
            PaymentAccountState.ERROR
    })
    public @interface PaymentAccountState {
        int PENDING_GET_PAYMENT_ACCOUNT_INFO = 1;
        int PAYMENT_ACCOUNT_INFO_AVAILABLE = 2;
        int PAYMENT_ACCOUNT_INFO_NOT_REQUESTED = 3;
        int NETWORK_ERROR = 4;
        int ERROR = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            PaymentAcknowledgementState.PENDING_ACKNOWLEDGE_P2PPAYMENTS,
            PaymentAcknowledgementState.P2PPAYMENTS_ACKNOWLEDGED,
            PaymentAcknowledgementState.P2PPAYMENTS_ACKNOWLEDGEMENT_NOT_TRIGGERED,
            PaymentAcknowledgementState.NETWORK_ERROR,
            PaymentAcknowledgementState.ERROR
    })
    public @interface PaymentAcknowledgementState {
        int PENDING_ACKNOWLEDGE_P2PPAYMENTS = 1;
        int P2PPAYMENTS_ACKNOWLEDGED = 2;
        int P2PPAYMENTS_ACKNOWLEDGEMENT_NOT_TRIGGERED = 3;
        int NETWORK_ERROR = 4;
        int ERROR = 5;
    }

    private String screenSource;
    private boolean hasAcknowledgedP2PPayments;
    private boolean hasExistingDepositMethodAsCard;
    private List<InformationNeeded> informationNeeded;
    /**
     * Both states start at the "not requested/not triggered" value, 3, and a restored parcel
     * overwrites them with the saved ints.
     */
    private @PaymentAccountState int paymentAccountState = PaymentAccountState.PAYMENT_ACCOUNT_INFO_NOT_REQUESTED;
    private @PaymentAcknowledgementState int paymentAcknowledgementState = PaymentAcknowledgementState.P2PPAYMENTS_ACKNOWLEDGEMENT_NOT_TRIGGERED;

    /**
     * Observers and both services live only in memory: a model rebuilt from a parcel has an empty
     * observer set and null services until init and addObserver are called.
     */
    private Set<InPersonPaymentsAcknowledgementObserver> acknowledgementObservers;
    private PaymentService paymentService;
    private PtpPaymentsService ptpPaymentsService;

    private static final String DEPOSIT_METHOD_TYPE_CARD = "card";

    /**
     * Used by both the public constructor and CREATOR, so the list and set are never null, even on
     * a parcel restore.
     */
    private InPersonPaymentsAcknowledgementModel() {
        informationNeeded = new ArrayList<>();
        acknowledgementObservers = new HashSet<>();
    }

    public InPersonPaymentsAcknowledgementModel(Bundle bundle, PaymentService paymentService,
                                                PtpPaymentsService ptpPaymentsService,
                                                PaymentHelper paymentHelper) {
        this();
        // A null bundle leaves screenSource null rather than failing.
        if (bundle != null) {
            this.screenSource = bundle.getString("screenSource");
        }
        init(paymentService, ptpPaymentsService);
        // The flag is the inverse of the helper's decision: if the helper says the acknowledgement
        // screen should show, the seller counts as not yet acknowledged.
        hasAcknowledgedP2PPayments = !paymentHelper.showSellerIPPAcknowledgementScreen();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here must match createFromParcel exactly. Changing one side
        // without the other would misread every later value.
        dest.writeString(this.screenSource);
        dest.writeByte(this.hasAcknowledgedP2PPayments ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasExistingDepositMethodAsCard ? (byte) 1 : (byte) 0);

        // The list is written as a count followed by each element, so the reader knows how many
        // parcelables to read back.
        dest.writeInt(this.informationNeeded.size());
        for (int i = 0; i < informationNeeded.size(); i++) {
            dest.writeParcelable(this.informationNeeded.get(i), flags);
        }

        dest.writeInt(this.paymentAccountState);
        dest.writeInt(this.paymentAcknowledgementState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InPersonPaymentsAcknowledgementModel> CREATOR = new Creator<InPersonPaymentsAcknowledgementModel>() {
        @Override
        public final InPersonPaymentsAcknowledgementModel createFromParcel(final Parcel parcel) {
            InPersonPaymentsAcknowledgementModel model = new InPersonPaymentsAcknowledgementModel();
            model.screenSource = parcel.readString();
            model.hasAcknowledgedP2PPayments = parcel.readByte() != 0;
            model.hasExistingDepositMethodAsCard = parcel.readByte() != 0;

            final int informationNeededCount = parcel.readInt();
            for (int i = 0; i < informationNeededCount; i++) {
                // Restored entries are appended to the empty list made by the private constructor.
                model.informationNeeded.add(parcel.<InformationNeeded>readParcelable(InformationNeeded.class.getClassLoader()));
            }

            model.paymentAccountState = parcel.readInt();
            model.paymentAcknowledgementState = parcel.readInt();
            return model;
        }

        @Override
        public final InPersonPaymentsAcknowledgementModel[] newArray(final int size) {
            return new InPersonPaymentsAcknowledgementModel[size];
        }
    };

    public void addObserver(InPersonPaymentsAcknowledgementObserver observer) {
        this.acknowledgementObservers.add(observer);
    }

    public void removeObserver(InPersonPaymentsAcknowledgementObserver observer) {
        this.acknowledgementObservers.remove(observer);
    }

    /**
     * Also the way to reattach services after a parcel restore.
     */
    public void init(PaymentService paymentService, PtpPaymentsService ptpPaymentsService) {
        this.paymentService = paymentService;
        this.ptpPaymentsService = ptpPaymentsService;
    }

    public void startLoadForAcknowledgement() {
        // A seller who has not acknowledged moves the account state to pending. An acknowledged
        // seller instead marks acknowledgement done and leaves the account state as it was. In
        // both cases the account info is still fetched.
        if (!hasAcknowledgedP2PPayments) {
            paymentAccountState = PaymentAccountState.PENDING_GET_PAYMENT_ACCOUNT_INFO;
        }
        else {
            paymentAcknowledgementState = PaymentAcknowledgementState.P2PPAYMENTS_ACKNOWLEDGED;
        }
        getPaymentAccountInfo();
    }

    private void getPaymentAccountInfo() {
        paymentService.getPaymentAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentAccountInfoSubscriber());
    }

    public void submitP2PPaymentsAcknowledged(String bubble_id) {
        // The state becomes pending before the request is sent, so observers polling during the
        // call see 1. Only the state int changes on success; hasAcknowledgedP2PPayments keeps its
        // value.
        paymentAcknowledgementState = PaymentAcknowledgementState.PENDING_ACKNOWLEDGE_P2PPAYMENTS;    // Pending acknowledgement.
        ptpPaymentsService.acknowledgePayments(bubble_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentAcknowledgeResponseSubscriber(this));
    }


    public String getScreenSource() {
        return screenSource;
    }

    public boolean isHasExistingDepositMethodAsCard() {
        return hasExistingDepositMethodAsCard;
    }

    public List<InformationNeeded> getInformationNeeded() {
        return informationNeeded;
    }

    public int getPaymentAccountState() {
        return paymentAccountState;
    }

    public int getPaymentAcknowledgementState() {
        return paymentAcknowledgementState;
    }

    public interface InPersonPaymentsAcknowledgementObserver {
        void onPaymentAccountInfoReceived();

        void onError(Throwable e);

        void onError(ErrorResponse errorResponse);

        void onGenericError();

        void onNetworkError();

        void onP2PPaymentsAcknowledged();
    }

    private class PaymentAccountInfoSubscriber extends Subscriber<PaymentAccountResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            notifyAcknowledgementObserversOfError(e);
            paymentAccountState = PaymentAccountState.ERROR;
        }

        @Override
        public void onNext(PaymentAccountResponse response) {
            // A null response changes no state and notifies no observers, so the account state
            // stays at whatever it was before.
            if (response != null) {
                paymentAccountState = PaymentAccountState.PAYMENT_ACCOUNT_INFO_AVAILABLE;
                // The card flag is only ever set to true here, never cleared by a later response.
                if (doesUserHaveCard(response)) {
                    hasExistingDepositMethodAsCard = true;
                }
                // New entries are appended to the existing list, including any restored from a
                // parcel, rather than replacing it.
                if (response.getInformationNeededList() != null && response.getInformationNeededList().size() > 0) {
                    informationNeeded.addAll(response.getInformationNeededList());
                }
                // Observers are notified only after the state, card flag and list are updated, so
                // they read the finished values.
                for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
                    observer.onPaymentAccountInfoReceived();
                }
            }
        }

        private boolean doesUserHaveCard(PaymentAccountResponse response) {
            if (response.getDepositMethods() != null) {
                for (DepositMethod depositMethod : response.getDepositMethods()) {
                    // The match ignores case, and a null type is not equal. For example, types
                    // "bank_account" and "CARD" yield true when the second is reached.
                    if (DEPOSIT_METHOD_TYPE_CARD.equalsIgnoreCase(depositMethod.getType())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Authentication, client and server errors all set the acknowledgement state to ERROR and pass
     * the ErrorResponse to observers. Only the method names differ.
     */
    @Override
    public void onAuthenticationError(ErrorResponse errorResponse) {
        paymentAcknowledgementState = PaymentAcknowledgementState.ERROR;
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onError(errorResponse);
        }
    }

    @Override
    public void onClientError(ErrorResponse errorResponse) {
        paymentAcknowledgementState = PaymentAcknowledgementState.ERROR;
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onError(errorResponse);
        }
    }

    @Override
    public void onServerError(ErrorResponse errorResponse) {
        paymentAcknowledgementState = PaymentAcknowledgementState.ERROR;
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onError(errorResponse);
        }
    }

    /**
     * A network failure is kept apart as NETWORK_ERROR and reported through the argument-less
     * onNetworkError, so the IOException itself is not passed on.
     */
    @Override
    public void onNetworkError(IOException e) {
        paymentAcknowledgementState = PaymentAcknowledgementState.NETWORK_ERROR;
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onNetworkError();
        }
    }

    /**
     * Any other throwable maps to ERROR and the generic callback, again without passing the
     * exception on.
     */
    @Override
    public void onUnexpectedError(Throwable e) {
        paymentAcknowledgementState = PaymentAcknowledgementState.ERROR;
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onGenericError();
        }
    }

    private class PaymentAcknowledgeResponseSubscriber extends TormeRoNetworkSubscriber<BaseResponse> {

        /**
         * The enclosing model is passed as the error policy, which ties acknowledgement failures
         * to the five handlers above.
         */
        PaymentAcknowledgeResponseSubscriber(INetworkErrorPolicy networkErrorPolicy) {
            super(networkErrorPolicy);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            // Success needs nothing from the response body; receiving it is enough to mark the
            // acknowledgement done.
            paymentAcknowledgementState = PaymentAcknowledgementState.P2PPAYMENTS_ACKNOWLEDGED;
            for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
                observer.onP2PPaymentsAcknowledged();
            }
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * Sorts account-info failures: a RetrofitException of kind NETWORK gives NETWORK_ERROR, and
     * anything else gives ERROR. Observers then get the original throwable through
     * onError(Throwable).
     */
    private void notifyAcknowledgementObserversOfError(Throwable cause) {
        if (cause instanceof RetrofitException) {
            if (((RetrofitException) cause).getKind() == RetrofitException.Kind.NETWORK) {
                paymentAccountState = PaymentAccountState.NETWORK_ERROR;
            }
            else {
                paymentAccountState = PaymentAccountState.ERROR;
            }
        }
        else {
            paymentAccountState = PaymentAccountState.ERROR;
        }
        for (InPersonPaymentsAcknowledgementObserver observer : acknowledgementObservers) {
            observer.onError(cause);
        }
    }
}
