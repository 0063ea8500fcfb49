/*
 * Adds a US bank account as a deposit method in two steps. submitBankAccount first asks Stripe to
 * tokenize the account and routing numbers held in the shared BankAccountAddState. On success it
 * posts only the token id to the payment backend. The backend call runs on the io scheduler and
 * its result is delivered on the Android main thread. Observers registered on the model are told
 * of a Stripe failure, a backend failure or success, and on success the returned deposit method is
 * saved into the state first.
 */
package com.tormero.android.payments.models;

import androidx.annotation.VisibleForTesting;

import com.tormero.android.dto.DepositMethod;
import com.tormero.android.dto.payments.DepositMethodResponse;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.statemanagers.BankAccountAddState;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.BankAccount;
import com.stripe.android.model.Token;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankAccountAddModel {

    private Stripe stripe;
    /**
     * Because this is a HashSet, registering the same observer twice keeps one entry, and
     * notification order is not defined.
     */
    private Set<BankAccountAddObserver> observers = new HashSet<>();
    private PaymentService paymentService;
    private BankAccountAddState state;

    public BankAccountAddModel(
            PaymentService paymentService,
            Stripe stripe,
            BankAccountAddState state
    ) {
        this.paymentService = paymentService;
        this.stripe = stripe;
        this.state = state;
    }

    public BankAccountAddState getState() {
        return this.state;
    }

    public void addObserver(BankAccountAddObserver bankAccountAddObserver) {
        this.observers.add(bankAccountAddObserver);
    }

    public void removeObserver(BankAccountAddObserver bankAccountAddObserver) {
        this.observers.remove(bankAccountAddObserver);
    }

    /**
     * These accessors read and write the shared state object directly, so another holder of the
     * same state sees each change.
     */
    public String getRoutingNumber() {
        return state.getRoutingNumber();
    }

    public void setRoutingNumber(String routingNumber) {
        this.state.setRoutingNumber(routingNumber);
    }

    public String getAccountNumber() {
        return state.getAccountNumber();
    }

    public void setAccountNumber(String accountNumber) {
        this.state.setAccountNumber(accountNumber);
    }

    public String getConfirmedRoutingNumber() {
        return this.state.getConfirmedRoutingNumber();
    }

    public void setConfirmedRoutingNumber(String confirmedRoutingNumber) {
        this.state.setConfirmedRoutingNumber(confirmedRoutingNumber);
    }

    public String getConfirmedAccountNumber() {
        return this.state.getConfirmedAccountNumber();
    }

    public void setConfirmedAccountNumber(String confirmedAccountNumber) {
        this.state.setConfirmedAccountNumber(confirmedAccountNumber);
    }

    public DepositMethod getUpdatedDepositMethod() {
        return this.state.getUpdatedDepositMethod();
    }

    /**
     * Only the account and routing numbers go into the Stripe request, with the country fixed to
     * "US" and the currency to "usd". The confirmed copies stay in the state and are not read
     * here.
     */
    public void submitBankAccount() {
        BankAccount bankAccount = new BankAccount(
                state.getAccountNumber(),
                "US",
                "usd",
                state.getRoutingNumber()
        );
        stripe.createBankAccountToken(bankAccount, new TokenCallback() {
            @Override
            public void onError(Exception error) {
                // A tokenization failure stops the flow here, and the backend is never contacted.
                for (BankAccountAddObserver observer : observers) {
                    observer.onBankAccountAddStripeError(error);
                }
            }

            @Override
            public void onSuccess(Token token) {
                sendBankAccountTokenToBackend(token);
            }
        });
    }

    @VisibleForTesting
    void sendBankAccountTokenToBackend(Token token) {
        // The backend receives only the token id, never the raw account numbers.
        paymentService.addDepositMethod(token.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankAccountAddSubscriber());
    }

    /**
     * A new subscriber is created for each submission, so each call delivers its own result to
     * whatever observers are registered when that result arrives.
     */
    private class BankAccountAddSubscriber extends Subscriber<DepositMethodResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            for (BankAccountAddObserver observer : observers) {
                observer.onBankAccountAddError(e);
            }
        }

        @Override
        public void onNext(DepositMethodResponse depositMethodResponse) {
            // The deposit method is stored before observers are notified, so a success handler can
            // already read it through getUpdatedDepositMethod.
            state.setUpdatedDepositMethod(depositMethodResponse.getDepositMethod());
            for (BankAccountAddObserver observer : observers) {
                observer.onBankAccountAddSuccess();
            }
        }
    }

    public interface BankAccountAddObserver {
        void onBankAccountAddStripeError(Exception error);
        void onBankAccountAddError(Throwable e);
        void onBankAccountAddSuccess();

        void launchDepositMethodConfirmation();
    }

}
