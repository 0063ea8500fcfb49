/*
 * Checks whether Google Pay can be used on the device and opens a Google Pay payment sheet
 * tokenized through the Stripe gateway. Construction starts an asynchronous isReadyToPay check.
 * The check moves the shared state from UNKNOWN to LOADING and then to AVAILABLE or UNAVAILABLE,
 * notifying registered GooglePayStateObserver objects at each change. Observers then read the
 * result through isSupported or getCurrentGooglePayState. initiatePayment builds a USD transaction
 * and Stripe tokenization parameters into a PaymentDataRequest, then hands the task to
 * AutoResolveHelper, which shows the sheet in the stored activity.
 */
package com.tormero.android.payments.ewallets;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.payments.P2PLoggingHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GooglePayHelper {

    private static final String STRIPE_GATEWAY_TOKENIZATION_NAME = "stripe";
    private static final String STRIPE_KEY_VERSION = "stripe:version";
    private static final String STRIPE_GATEWAY_TOKENIZATION_KEY = "gateway";
    private static final String STRIPE_KEY_PUBLISHABLE_KEY = "stripe:publishableKey";
    private static final String CURRECY_CODE_USD = "USD";
    private static final String type = "googlepaycard";
    private static final List<Integer> SUPPORTED_CARD_NETWORKS = Arrays.asList(1, 2, 5, 4, 3, 1000);
    private static final List<String> SUPPORTED_COUNTRIES = Arrays.asList("US");
    /**
     * isReadyToPay checks the same two payment method values, so an AVAILABLE state matches what
     * initiatePayment later requests.
     */
    private static final List<Integer> SUPPORTED_METHODS = Arrays.asList(1, 2);

    /**
     * Int constants for currentGooglePayState. The check runs once, from the constructor, so the
     * value goes from UNKNOWN to LOADING to AVAILABLE or UNAVAILABLE and is not reset afterwards.
     */
    public @interface GooglePayAvailabilityState {
        int UNKNOWN = 0;
        int LOADING = 1;
        int UNAVAILABLE = 2;
        int AVAILABLE = 3;
    }

    private PaymentsClient paymentsClient;
    private Activity activity;

    /**
     * A HashSet, so adding the same observer twice registers it once, and notification order is
     * not defined.
     */
    private Set<GooglePayStateObserver> observers;

    private int currentGooglePayState = GooglePayAvailabilityState.UNKNOWN;

    public GooglePayHelper(PaymentsClient paymentsClient, GateHelper gateHelper,
                           Activity activity) {
        // paymentsClient and observers must be assigned before the availability check below,
        // because the check calls the client and iterates the set; the activity is only needed
        // later by initiatePayment.
        this.paymentsClient = paymentsClient;
        observers = new HashSet<>();
        determineCurrentStateOfGooglePayOnDevice();
        this.activity = activity;
    }

    private void determineCurrentStateOfGooglePayOnDevice() {
        // When this runs from the constructor the set is still empty, so no one hears LOADING.
        // Code that registers later only gets the final AVAILABLE or UNAVAILABLE change, and can
        // read getCurrentGooglePayState to see a state it missed.
        currentGooglePayState = GooglePayAvailabilityState.LOADING;
        for (GooglePayStateObserver observer : observers) {
            observer.onGooglePayStateChanged();
        }
        isReadyToPay(paymentsClient).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // getResult rethrows a failed task's ApiException, so a failed check ends as
                    // UNAVAILABLE and is logged instead of staying at LOADING.
                    boolean readyToPay = task.getResult(ApiException.class);
                    setGooglePayState(readyToPay);
                } catch (ApiException exception) {
                    setGooglePayState(false);
                    P2PLoggingHelper.logIsReadyToPayFailedToFetchGooglePayState(getClass());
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

    public void initiatePayment(String totalCost) {
        // With no activity there is nothing to resolve the task against, so the call returns
        // quietly and no payment sheet appears.
        if(activity == null) {
            return;
        }
        // totalCost is passed through unchanged, for example "12.50", and is always priced in USD.
        TransactionInfo transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(3)
                .setTotalPrice(totalCost)
                .setCurrencyCode(CURRECY_CODE_USD)
                .build();

        PaymentMethodTokenizationParameters tokenParams = createTokenizationParameters();

        PaymentDataRequest request =
                createPaymentDataRequest(transactionInfo, tokenParams);
        // AutoResolveHelper shows the sheet and delivers the outcome to the activity's
        // onActivityResult with request code 525, so the activity must match that code to read the
        // payment data.
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request), activity, 525);
    }

    public boolean isSupported() {
        // False while the check is still UNKNOWN or LOADING, not only when Google Pay is
        // unavailable.
        return currentGooglePayState == GooglePayAvailabilityState.AVAILABLE;
    }

    private Task<Boolean> isReadyToPay(PaymentsClient client) {
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(1)
                .addAllowedPaymentMethod(2)
                .build();
        return client.isReadyToPay(request);
    }

    public int getCurrentGooglePayState() {
        return currentGooglePayState;
    }

    private void setGooglePayState(boolean readyToPay) {
        if (readyToPay) {
            currentGooglePayState = GooglePayAvailabilityState.AVAILABLE;
        } else {
            currentGooglePayState = GooglePayAvailabilityState.UNAVAILABLE;
        }
        // The callback carries no value; observers read the new state back through
        // getCurrentGooglePayState or isSupported.
        for (GooglePayStateObserver observer : observers) {
            observer.onGooglePayStateChanged();
        }
    }

    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        // Gateway tokenization names Stripe as the gateway and passes the publishable key and
        // version as parameters, so the returned payment data carries a token for that gateway.
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(1)
                .addParameter(STRIPE_GATEWAY_TOKENIZATION_KEY, STRIPE_GATEWAY_TOKENIZATION_NAME)
                .addParameter(STRIPE_KEY_PUBLISHABLE_KEY, "YOUR_STRIPE_PUBLISHABLE_KEY")
                .addParameter(STRIPE_KEY_VERSION, "9.0.1")
                .build();
    }

    private PaymentDataRequest createPaymentDataRequest(TransactionInfo transactionInfo,
                                                        PaymentMethodTokenizationParameters tokenParams) {
        // Only a billing address is collected. The US country list belongs to shipping
        // requirements, and shipping is switched off here.
        return PaymentDataRequest.newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(false)
                .setShippingAddressRequired(false)
                .setShippingAddressRequirements(
                        ShippingAddressRequirements.newBuilder()
                                .addAllowedCountryCodes(SUPPORTED_COUNTRIES)
                                .build())
                .setTransactionInfo(transactionInfo)
                .addAllowedPaymentMethods(
                        SUPPORTED_METHODS)
                .setCardRequirements(CardRequirements.newBuilder()
                        .addAllowedCardNetworks(
                                SUPPORTED_CARD_NETWORKS)
                        .setAllowPrepaidCards(true)
                        .setBillingAddressRequired(true)
                        .setBillingAddressFormat(1)
                        .build())
                .setPaymentMethodTokenizationParameters(tokenParams)
                .setUiRequired(true)
                .build();
    }
}
