/*
 * Declares the app's payment network calls and implements each by building a PaymentService from
 * RetrofitFactory and delegating to it. Most calls are asynchronous and report through a Retrofit
 * Callback; the two Observable methods hand back the service's Observable for the caller to
 * subscribe to. postPaymentLocation takes no callback and only logs its outcome. The KYC methods
 * pack their arguments into a string map sent to a single submitIdentity endpoint. The nested
 * Module supplies a new PaymentServiceWrapperImpl to Dagger each time it is asked.
 */
package com.tormero.android.payments.network;

import android.location.Location;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.dto.AddCardResponse;
import com.tormero.android.dto.BraintreeTokenResponse;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.PostPaymentLocationResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.response.PaymentHistoryResponse;
import com.tormero.android.network.RetrofitFactory;
import com.tormero.android.dto.payments.PaymentAccountResponse;
import com.tormero.android.dto.payments.PaymentAcknowledgeResponse;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.dto.payments.PaymentMethodResponse;
import com.tormero.android.dto.payments.PaymentResponse;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

import dagger.Provides;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;

public interface PaymentServiceWrapper {

    /**
     * Takes no acknowledgement value; the implementation always sends true.
     */
    void acknowledgePayments(Callback<PaymentAcknowledgeResponse> callback);

    void addAndroidPayPaymentMethod(Callback<EmptyResponse> callback);

    /**
     * creditCardNonce is forwarded unchanged; the wrapper neither checks nor stores it.
     */
    void addCard(String creditCardNonce, Callback<AddCardResponse> callback);

    void addDepositMethodDebitCard(@NonNull String debitCardNonce, @NonNull Callback<AddCardResponse> callback);

    void defaultPaymentMethod(long paymentMethodId, Callback<EmptyResponse> callback);

    void deletePaymentMethod(long paymentMethodId, Callback<EmptyResponse> callback);

    /**
     * The result is delivered only to the callback; the wrapper keeps no copy of it.
     */
    void getBraintreeAuthToken(Callback<BraintreeTokenResponse> callback);

    Observable<PaymentAccountResponse> getPaymentAccountInfo();

    void getPaymentHistory(Callback<PaymentHistoryResponse> callback);

    void getPaymentIdentity(Callback<PaymentIdentityResponse> callback);

    /**
     * Two forms of the same request: this one returns the service's Observable for the caller to
     * subscribe to, while the next reports through a callback.
     */
    Observable<PaymentMethodResponse> getPaymentMethods();

    void getPaymentMethods(Callback<PaymentMethodResponse> callback);

    void payForItemWithNonce(long listingId, String nonce, String deviceData, Callback<PaymentResponse> callback);

    void payForItemWithPaymentMethodToken(long listingId, String paymentMethodToken, String deviceData, Callback<PaymentResponse> callback);

    /**
     * Takes no callback: outcomes are only logged, and exceptions raised while building or sending
     * the request are caught and logged.
     */
    void postPaymentLocation(long listingId, boolean testFlowEnabled, Location location, String deviceData);

    void submitCashlessPreference(long listingId, boolean cashless, Callback<BaseResponse> callback);

    /**
     * addressLineTwo is dropped from the request when null or empty.
     */
    void submitKycAddressLastFourSSN(@NonNull String addressLineOne, @NonNull String addressLineTwo, @NonNull String addressCity,
                                     @NonNull String addressState, @NonNull String addressPostalCode, @NonNull String lastFourSSN, Callback<PaymentIdentityResponse> callback);

    void submitKycFullSSN(@NonNull String fullSSN, Callback<PaymentIdentityResponse> callback);

    void submitKycNameDob(@NonNull String firstName, @NonNull String lastName, @NonNull String month, @NonNull String day, @NonNull String year, Callback<PaymentIdentityResponse> callback);

    /**
     * Each call builds a fresh payment service. addCard and addAndroidPayPaymentMethod use their
     * own cached pool; all others share one cached pool whose idle threads expire. Token,
     * payment, history, identity, KYC, acknowledge, deposit-card and cashless calls use the
     * slow-timeout adapter; the rest use the default.
     */
    class PaymentServiceWrapperImpl implements PaymentServiceWrapper {

        /**
         * Static, so every PaymentServiceWrapperImpl, including each new one the Module creates,
         * runs its shared-pool calls on the same threads.
         */
        private static final ExecutorService SHARED_EXECUTOR = Executors.newCachedThreadPool();

        /**
         * Package-private, so instances are created within this package, as the Module does.
         */
        PaymentServiceWrapperImpl() {
        }

        @Override
        public void defaultPaymentMethod(long paymentMethodId, Callback<EmptyResponse> callback) {
            // A new service object is built for every call and the wrapper keeps no per-call
            // state, so calls may overlap freely.
            RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR))
                .defaultPaymentMethod(paymentMethodId, callback);
        }

        @Override
        public void deletePaymentMethod(long paymentMethodId, Callback<EmptyResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR))
                .deletePaymentMethod(paymentMethodId, callback);
        }

        @Override
        public void getPaymentMethods(Callback<PaymentMethodResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR))
                .getPaymentMethods(callback);
        }

        @Override
        public Observable<PaymentMethodResponse> getPaymentMethods() {
            return RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR))
                .getPaymentMethods();
        }

        @Override
        public Observable<PaymentAccountResponse> getPaymentAccountInfo() {
            return RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR))
                .getPaymentAccountInfo();
        }

        @Override
        public void addCard(String creditCardNonce, Callback<AddCardResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(Executors.newCachedThreadPool()))
                .addCard(creditCardNonce, callback);
        }

        @Override
        public void addAndroidPayPaymentMethod(Callback<EmptyResponse> callback) {
            // Sends a fixed payment-method type string; no nonce or card data is passed.
            RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(Executors.newCachedThreadPool()))
                .addPaymentMethod("androidpaycard", callback);
        }

        @Override
        public void getBraintreeAuthToken(Callback<BraintreeTokenResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .getToken(callback);
        }

        @Override
        public void payForItemWithPaymentMethodToken(long listingId, String paymentMethodToken, String deviceData, Callback<PaymentResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .payForItem(listingId, paymentMethodToken, deviceData, callback);
        }

        @Override
        public void payForItemWithNonce(long listingId, String nonce, String deviceData, Callback<PaymentResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .payForItemWithNonce(listingId, nonce, deviceData, callback);
        }

        @Override
        public void postPaymentLocation(long listingId, boolean testFlowEnabled, Location location, String deviceData) {
            // The whole body is guarded, so a failure to build the service or send the request is
            // logged and never reaches the caller.
            try {
                PaymentService service = RetrofitFactory.getPaymentService(RetrofitFactory.getDefaultClientAdapter(SHARED_EXECUTOR));
                // Without a fix, zero coordinates and an accuracy of -1 are sent;
                // Location.getAccuracy does not return negative values, so the placeholder cannot
                // be mistaken for a real fix's accuracy.
                if (location != null) {
                    service.postMyPaymentLocation(listingId, testFlowEnabled, location.getLongitude(), location.getLatitude(), location.getAccuracy(), deviceData,
                        new PostPaymentLocationCallback());
                } else {
                    service.postMyPaymentLocation(listingId, testFlowEnabled, 0, 0, -1f, deviceData,
                        new PostPaymentLocationCallback());
                }
            } catch (Exception ex) {
                LogHelper.e(PaymentServiceWrapper.class, ex);
            }
        }

        @Override
        public void getPaymentHistory(Callback<PaymentHistoryResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .getPaymentHistory(callback);
        }

        @Override
        public void getPaymentIdentity(Callback<PaymentIdentityResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .getPaymentIdentity(callback);
        }

        @Override
        public void submitKycAddressLastFourSSN(@NonNull String addressLineOne, @Nullable String addressLineTwo, @NonNull String addressCity,
                                                @NonNull String addressState, @NonNull String addressPostalCode, @NonNull String lastFourSSN, Callback<PaymentIdentityResponse> callback) {

            PaymentService service = RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR));

            // Keys are the request's field names; HashMap ordering carries no meaning here.
            Map<String, String> params = new HashMap<>();
            params.put("address_line_1", addressLineOne);
            // StringUtils.isNotEmpty is false for both null and "", so either leaves
            // address_line_2 out: an empty second line yields five entries, a filled one six.
            if (StringUtils.isNotEmpty(addressLineTwo)) {
                params.put("address_line_2", addressLineTwo);
            }
            params.put("address_city", addressCity);
            params.put("address_postal_code", addressPostalCode);
            params.put("address_state", addressState);
            params.put("ssn_last_four", lastFourSSN);

            service.submitIdentity(params, callback);
        }

        @Override
        public void submitKycFullSSN(@NonNull String fullSSN, Callback<PaymentIdentityResponse> callback) {
            PaymentService service = RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR));
            Map<String, String> params = new HashMap<>();
            // Goes to the same submitIdentity endpoint as the address step; only the map contents
            // tell the steps apart.
            params.put("ssn", fullSSN);
            service.submitIdentity(params, callback);
        }

        @Override
        public void submitKycNameDob(@NonNull String firstName, @NonNull String lastName, @NonNull String month, @NonNull String day, @NonNull String year, Callback<PaymentIdentityResponse> callback) {
            PaymentService service = RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR));
            Map<String, String> params = new HashMap<>();
            // Date parts are passed as strings with no validation or padding here, so a month of
            // "3" is sent as "3".
            params.put("first_name", firstName);
            params.put("last_name", lastName);
            params.put("dob_month", month);
            params.put("dob_day", day);
            params.put("dob_year", year);
            // Each KYC step builds its own map, so a request carries only the fields of that step.
            service.submitIdentity(params, callback);
        }

        @Override
        public void acknowledgePayments(Callback<PaymentAcknowledgeResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .acknowledgePayments(true, callback);
        }

        @Override
        public void addDepositMethodDebitCard(String debitCardNonce, Callback<AddCardResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .addDepositMethodDebitCard(debitCardNonce, callback);
        }

        @Override
        public void submitCashlessPreference(long listingId, boolean cashless, Callback<BaseResponse> callback) {
            RetrofitFactory.getPaymentService(RetrofitFactory.getSlowTimeoutClientAdapter(SHARED_EXECUTOR))
                .submitCashlessPreference(listingId, cashless, callback);
        }
    }

    /**
     * Nested in an interface, so implicitly public and static; both outcomes are only logged at
     * info level and the caller of postPaymentLocation never learns which occurred.
     */
    class PostPaymentLocationCallback implements Callback<PostPaymentLocationResponse> {

        @Override
        public void success(PostPaymentLocationResponse postPaymentLocationResponse, Response response) {
            LogHelper.i(getClass(), "Sent payment location");
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            LogHelper.i(getClass(), "Couldn't send payment location");
        }
    }

    /**
     * Implicitly static as an interface member; providePaymentServiceWrapper carries no scope
     * annotation, so each call returns a new PaymentServiceWrapperImpl, though all of them share
     * SHARED_EXECUTOR.
     */
    @dagger.Module
    class Module {
        @Provides
        public PaymentServiceWrapper providePaymentServiceWrapper() {
            return new PaymentServiceWrapperImpl();
        }
    }
}
