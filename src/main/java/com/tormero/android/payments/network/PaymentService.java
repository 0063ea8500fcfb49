package com.tormero.android.payments.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.AddPaymentMethodResponse;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.InstantPayoutsPayload;
import com.tormero.android.dto.PostPaymentLocationResponse;
import com.tormero.android.dto.payments.DepositMethodResponse;
import com.tormero.android.dto.payments.PaymentAccountResponse;
import com.tormero.android.dto.payments.PaymentAcknowledgeResponse;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.dto.payments.PaymentMethodResponse;
import com.tormero.android.dto.payments.PaymentResponse;
import com.tormero.android.dto.response.PaymentHistoryResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import java.util.Map;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The signed-in user's payment account: identity (KYC), cards and other payment methods, deposit
 * accounts and payouts, and an item's payment info, on the "standard" adapter.
 */
public interface PaymentService {

    @GET("payments/account/")
    TormeRoNetworkObservable<PaymentAccountResponse> getPaymentAccount();

    /**
     * Same endpoint as getPaymentAccount, for callers that subscribe with a plain Subscriber.
     */
    @GET("payments/account/")
    Observable<PaymentAccountResponse> getPaymentAccountInfo();

    @FormUrlEncoded
    @POST("payments/account/acknowledge/")
    Observable<PaymentAcknowledgeResponse> acknowledgePayments(@Field("acknowledged") boolean acknowledged);

    @GET("payments/identity/")
    Observable<PaymentIdentityResponse> getPaymentIdentity();

    @FormUrlEncoded
    @POST("payments/identity/")
    TormeRoNetworkObservable<PaymentIdentityResponse> submitIdentity(@FieldMap Map<String, String> fields);

    @GET("payments/payment_methods/")
    Observable<PaymentMethodResponse> getPaymentMethods();

    @FormUrlEncoded
    @POST("payments/payment_methods/")
    Observable<AddPaymentMethodResponse> addPaymentMethod(@Field("type") int type, @Field("token") String token);

    @FormUrlEncoded
    @POST("payments/payment_methods/card/")
    TormeRoNetworkObservable<AddPaymentMethodResponse> addCard(@Field("nonce") String nonce);

    @PUT("payments/payment_methods/{paymentMethodId}/default/")
    Observable<EmptyResponse> defaultPaymentMethod(@Path("paymentMethodId") long paymentMethodId);

    @DELETE("payments/payment_methods/{paymentMethodId}/")
    Observable<EmptyResponse> deletePaymentMethod(@Path("paymentMethodId") long paymentMethodId);

    @FormUrlEncoded
    @POST("payments/deposit_methods/")
    TormeRoNetworkObservable<DepositMethodResponse> addDepositMethod(@Field("token") String token);

    @PUT("payments/account/instant_payouts/")
    Observable<EmptyResponse> toggleInstantPayouts(@Body InstantPayoutsPayload payload);

    @GET("payments/history/")
    Observable<PaymentHistoryResponse> getPaymentHistory();

    @GET("payments/item/{itemId}/")
    Observable<PaymentResponse> getItemPaymentInfo(@Path("itemId") long itemId);

    /**
     * Where the device was when a payment completed; accuracy -1 means no location was known.
     */
    @FormUrlEncoded
    @POST("payments/{paymentId}/location/")
    Observable<PostPaymentLocationResponse> postPaymentLocation(@Path("paymentId") long paymentId,
            @Field("is_seller") boolean isSeller, @Field("longitude") double longitude,
            @Field("latitude") double latitude, @Field("accuracy") float accuracy);

    @dagger.Module
    class Module {

        @Provides
        @ApplicationScope
        PaymentService providePaymentService(@Named("standard") Retrofit restAdapter) {
            return restAdapter.create(PaymentService.class);
        }
    }
}
