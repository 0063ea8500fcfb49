/*
 * Wraps a Google Pay payments client so a screen can learn whether the device can pay and can
 * start a card payment. The constructor at once starts an asynchronous readiness check that moves
 * the state from UNKNOWN to LOADING, then to AVAILABLE or UNAVAILABLE when the task completes.
 * Each state change is pushed to every registered observer, and callers can also poll
 * getCurrentGooglePayState. initiatePayment builds a fixed USD transaction with gateway
 * tokenization and card requirements, then hands the task to AutoResolveHelper, which returns the
 * outcome to the activity's onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
 */
package com.tormero.ewallets;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GooglePayHelper {

    /**
     * Public so other code can read it; it is sent as the publishable-key parameter of the gateway
     * tokenization request.
     */
    public static final String STRIPE_PUBLISHABLE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY";

    /**
     * Parameter names and the gateway name that createTokenizationParameters adds to the
     * tokenization request.
     */
    private static final String STRIPE_GATEWAY_TOKENIZATION_KEY = "gateway";
    private static final String STRIPE_GATEWAY_TOKENIZATION_NAME = "stripe";
    private static final String STRIPE_KEY_PUBLISHABLE_KEY = "stripe:publishableKey";
    private static final String STRIPE_KEY_VERSION = "stripe:version";
    private static final String type = "googlepaycard";

    /**
     * Card networks the payment sheet will offer, applied through CardRequirements in
     * createPaymentDataRequest.
     */
    private static final List<Integer> SUPPORTED_CARD_NETWORKS = Arrays.asList(
            WalletConstants.CARD_NETWORK_AMEX,
            WalletConstants.CARD_NETWORK_DISCOVER,
            WalletConstants.CARD_NETWORK_VISA,
            WalletConstants.CARD_NETWORK_MASTERCARD,
            WalletConstants.CARD_NETWORK_JCB,
            WalletConstants.CARD_NETWORK_OTHER);

    /**
     * Only used as the allowed countries for shipping requirements, although the request sets a
     * shipping address as not required.
     */
    private static final List<String> SUPPORTED_COUNTRIES = Arrays.asList(
            "US");

    /**
     * Payment methods allowed in the payment request; isReadyToPay asks about the same two
     * methods.
     */
    private static final List<Integer> SUPPORTED_METHODS = Arrays.asList(
            WalletConstants.PAYMENT_METHOD_CARD,
            WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD);

    /**
     * Every transaction from initiatePayment uses this currency; the caller cannot choose another.
     */
    private static final String CURRECY_CODE_USD = "USD";

    /**
     * The activity must match this code in onActivityResult to pick up the PaymentData result.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 525;

    /**
     * A HashSet, so adding the same observer twice registers it once, and observers are notified
     * in no fixed order.
     */
    private Set<GooglePayStateObserver> observers;
    private int currentGooglePayState = GooglePayAvailabilityState.UNKNOWN;
    private PaymentsClient paymentsClient;
    private Activity activity;

    /**
     * The readiness check is started before the activity is stored, so it depends only on the
     * payments client, which must already be assigned.
     */
    public GooglePayHelper(PaymentsClient paymentsClient, Activity activity) {
        this.paymentsClient = paymentsClient;
        observers = new HashSet<>();
        determineCurrentStateOfGooglePayOnDevice();
        this.activity = activity;
    }

    /**
     * Sets LOADING and notifies observers synchronously, then the final state arrives later in the
     * task's completion callback. When run from the constructor, the observer set is still empty,
     * so observers added later see the result through setGooglePayState or by polling.
     */
    private void determineCurrentStateOfGooglePayOnDevice() {
        currentGooglePayState = GooglePayAvailabilityState.LOADING;
        for (GooglePayStateObserver observer : observers) {
            observer.onGooglePayStateChanged();
        }
        Task<Boolean> googlePayStateTask = isReadyToPay(paymentsClient);
        googlePayStateTask.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            // getResult(ApiException.class) rethrows an API failure as
                            // ApiException; any such failure is reported as UNAVAILABLE rather
                            // than left in LOADING.
                            boolean result =
                                    task.getResult(ApiException.class);
                            setGooglePayState(result);
                        } catch (ApiException exception) {
                            setGooglePayState(false);
                        }
                    }
                });
    }

    public void addObserver(GooglePayStateObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(GooglePayStateObserver observer) {
        observers.remove(observer);
    }

    /**
     * purchasePrice is passed as-is as the final total price string, for example "12.50" for
     * twelve dollars fifty. Returns silently when no activity was given, so nothing is shown and
     * no result arrives.
     */
    public void initiatePayment(String purchasePrice) {
        if (activity == null) {return;}
        TransactionInfo transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(purchasePrice)
                .setCurrencyCode(CURRECY_CODE_USD)
                .build();
        PaymentMethodTokenizationParameters tokenizationParams = createTokenizationParameters();
        PaymentDataRequest paymentData = createPaymentDataRequest(transactionInfo, tokenizationParams);
        Task<PaymentData> paymentDataTask = paymentsClient.loadPaymentData(paymentData);
        // resolveTask shows the payment sheet if needed and reports success, cancel or error
        // through onActivityResult, so this method returns before the user has paid.
        AutoResolveHelper.resolveTask(
                paymentDataTask, activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * Asks whether the user can pay with a card or a tokenized card; the returned task completes
     * asynchronously.
     */
    private Task<Boolean> isReadyToPay(PaymentsClient client) {
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();
        return client.isReadyToPay(request);
    }

    public int getCurrentGooglePayState() {
        return currentGooglePayState;
    }

    /**
     * true maps to AVAILABLE and false to UNAVAILABLE. Every observer is then told to re-read the
     * state, because onGooglePayStateChanged carries no value.
     */
    private void setGooglePayState(boolean state) {
        if (state) {
            currentGooglePayState = GooglePayAvailabilityState.AVAILABLE;
        } else {
            currentGooglePayState = GooglePayAvailabilityState.UNAVAILABLE;
        }
        for (GooglePayStateObserver observer : observers) {
            observer.onGooglePayStateChanged();
        }
    }

    /**
     * Plain int constants for the helper's state: UNKNOWN 0 before any check, LOADING 1 during the
     * check, UNAVAILABLE 2 and AVAILABLE 3 after it.
     */
    public @interface GooglePayAvailabilityState {
        int AVAILABLE = 3;
        int LOADING = 1;
        int UNAVAILABLE = 2;
        int UNKNOWN = 0;
    }

    /**
     * Asks for a payment-gateway token instead of raw card data, naming the gateway, the
     * publishable key and the gateway API version string in the parameters.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter(STRIPE_GATEWAY_TOKENIZATION_KEY, STRIPE_GATEWAY_TOKENIZATION_NAME)
                .addParameter(STRIPE_KEY_PUBLISHABLE_KEY, STRIPE_PUBLISHABLE_KEY)
                .addParameter(STRIPE_KEY_VERSION, "12.8.2")
                .build();
    }

    /**
     * Builds the payment sheet request: no phone, email or shipping address is collected, but a
     * full billing address is required; prepaid cards are accepted; and setUiRequired(true) makes
     * the sheet always appear.
     */
    private PaymentDataRequest createPaymentDataRequest(
            TransactionInfo transactionInfo,
            PaymentMethodTokenizationParameters tokenizationParams) {
        return PaymentDataRequest.newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(false)
                .setShippingAddressRequired(false)
                .setShippingAddressRequirements(
                        ShippingAddressRequirements.newBuilder()
                                .addAllowedCountryCodes(SUPPORTED_COUNTRIES)
                                .build())
                .setTransactionInfo(transactionInfo)
                .addAllowedPaymentMethods(SUPPORTED_METHODS)
                .setCardRequirements(
                        CardRequirements.newBuilder()
                                .addAllowedCardNetworks(SUPPORTED_CARD_NETWORKS)
                                .setAllowPrepaidCards(true)
                                .setBillingAddressRequired(true)
                                .setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_FULL)
                                .build())
                .setPaymentMethodTokenizationParameters(tokenizationParams)
                .setUiRequired(true)
                .build();
    }

}
