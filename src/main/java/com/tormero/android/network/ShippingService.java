/*
 * Declares the shipping HTTP API as a Retrofit interface: each method maps to one endpoint under
 * the shipping/v1 prefix, with path, query and body parameters filled in per call. Buyer and
 * seller calls share the transaction paths, keyed first by item and buyer id and later by a string
 * transaction id, and self-resolution returns sit under a separate return prefix. Calls do nothing
 * until the returned observable is subscribed. The nested module builds the single
 * application-scoped implementation from the Retrofit instance named "service", so every endpoint
 * here resolves against that instance's base URL.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.AddressInfo;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.SellerShippingRejectReason;
import com.tormero.android.dto.ShippingOfferPrice;
import com.tormero.android.dto.ShippingPaymentMethod;
import com.tormero.android.dto.response.PostingShippingInfoResponse;
import com.tormero.android.dto.response.SelfResolutionDataResponse;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.dto.response.WimmResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.shipping.models.SelfResolutionModel;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The PMD rule that limits the number of methods in a type is suppressed because this interface
 * declares one method per endpoint.
 */
@SuppressWarnings("PMD.TooManyMethods")
public interface ShippingService {

    /**
     * This path matches makeShippingOffer except for its trailing slash. Retrofit sends each path
     * exactly as written, so the two are different URLs. This method returns a plain Observable,
     * not an TormeRoNetworkObservable.
     */
    @GET("shipping/v1/transaction/item/{item_id}/buyer/{buyer_id}")
    Observable<ShippingTransactionResponse> getTransactionInfo(
            @Path("item_id") long itemId,
            @Path("buyer_id") long buyerId
    );

    // buyer setting shipping option
    @POST("shipping/v1/transaction/item/{item_id}/buyer/{buyer_id}/")
    TormeRoNetworkObservable<ShippingTransactionResponse> makeShippingOffer(
            @Path("item_id") long itemId,
            @Path("buyer_id") long buyerId,
            @Body ShippingOfferPrice offerType
    );

    // setting the buyer's offer price
    @POST("shipping/v1/transaction/{transaction_id}/buyer/offer_price")
    Observable<ShippingTransactionResponse> setOfferPrice(
            @Path("transaction_id") String transactionId,
            @Body ShippingOfferPrice price
    );

    // seller accepting offers
    @POST("shipping/v1/transaction/{transaction_id}/seller/accept_offer")
    Observable<ShippingTransactionResponse> sellerAccept(
            @Path("transaction_id") String transactionId
    );

    // seller rejecting offers
    @POST("shipping/v1/transaction/{transaction_id}/seller/reject_offer")
    Observable<ShippingTransactionResponse> sellerReject(
            @Path("transaction_id") String transactionId
    );

    /**
     * The rejection reason goes in its own request, separate from sellerReject, and its reply is
     * an EmptyResponse, not a transaction.
     */
    @POST("shipping/v1/transaction/{transaction_id}/seller/reject_reason")
    Observable<EmptyResponse> sellerRejectReason(
            @Path("transaction_id") String transactionId,
            @Body SellerShippingRejectReason reason
    );

    /**
     * The request is a POST with no body. The transaction id in the path is the only input.
     */
    @POST("shipping/v1/transaction/{transaction_id}/seller/mark_shipped")
    TormeRoNetworkObservable<EmptyResponse> markItemAsShippedNew(
            @Path("transaction_id") String transactionId
    );

    // buyer canceling offers
    @POST("shipping/v1/transaction/{transaction_id}/buyer/cancel_offer")
    Observable<ShippingTransactionResponse> cancelBuyer(
            @Path("transaction_id") String transactionId
    );

    // setting buyer address
    @POST("shipping/v1/transaction/{transaction_id}/buyer/address")
    Observable<ShippingTransactionResponse> setBuyerAddress(
            @Path("transaction_id") String transactionId,
            @Body AddressInfo addressInfo
    );

    // setting seller address
    @POST("shipping/v1/transaction/{transaction_id}/seller/address")
    Observable<ShippingTransactionResponse> setSellerAddress(
            @Path("transaction_id") String transactionId,
            @Body AddressInfo addressInfo
    );

    // setting payment method
    @POST("shipping/v1/transaction/{transaction_id}/buyer/payment_method")
    Observable<ShippingTransactionResponse> setPaymentMethod(
            @Path("transaction_id") String transactionId,
            @Body ShippingPaymentMethod method
    );

    // final checkout for buyer
    @POST("shipping/v1/transaction/{transaction_id}/buyer/make_offer")
    TormeRoNetworkObservable<ShippingTransactionResponse> checkoutBuyer(
            @Path("transaction_id") String transactionId
    );

    // final checkout for buyer along with payment method
    @POST("shipping/v1/transaction/{transaction_id}/buyer/make_offer")
    TormeRoNetworkObservable<ShippingTransactionResponse> checkoutBuyer(
            @Path("transaction_id") String transactionId,
            @Body ShippingPaymentMethod method
    );

    @GET("shipping/v1/posting_info")
    Observable<PostingShippingInfoResponse> getPostingShippingInfo(
            @Query("image-quality") String sizeFactor
    );

    /**
     * The payment id is a long, unlike the string transaction ids used by most of the other
     * endpoints.
     */
    @GET("shipping/v1/payment/{payment_id}/wimm")
    TormeRoNetworkObservable<WimmResponse> getWimmInfo(
            @Path("payment_id") long paymentId
    );

    /**
     * The buyer and seller views of a return share the response type and differ only in the role
     * segment of the path.
     */
    @GET("shipping/v1/return/{transaction_id}/buyer/view")
    TormeRoNetworkObservable<SelfResolutionDataResponse> getBuyerSelfResolutionData(
            @Path("transaction_id") String transactionId
    );

    /**
     * The chosen reason object becomes the request body and starts a return on the given
     * transaction.
     */
    @POST("shipping/v1/return/{transaction_id}/buyer/request")
    TormeRoNetworkObservable<EmptyResponse> requestReturn(
            @Path("transaction_id") String transactionId,
            @Body SelfResolutionModel.Reason reason
    );

    /**
     * Closing the return sends no body and gets only an EmptyResponse back.
     */
    @POST("shipping/v1/return/{transaction_id}/buyer/close")
    TormeRoNetworkObservable<EmptyResponse> buyerClose(
            @Path("transaction_id") String transactionId
    );

    /**
     * The seller-side counterpart of getBuyerSelfResolutionData reads the same return data through
     * the seller segment of the path.
     */
    @GET("shipping/v1/return/{transaction_id}/seller/view")
    TormeRoNetworkObservable<SelfResolutionDataResponse> getSellerSelfResolutionData(
            @Path("transaction_id") String transactionId
    );

    /**
     * Accepting replies with the updated return data, so the caller can refresh its view without
     * another request.
     */
    @POST("shipping/v1/return/{transaction_id}/seller/accept")
    TormeRoNetworkObservable<SelfResolutionDataResponse> sellerAcceptReturn(
            @Path("transaction_id") String transactionId
    );

    /**
     * Declining needs a reason body and, unlike accepting, replies with an EmptyResponse.
     */
    @POST("shipping/v1/return/{transaction_id}/seller/decline")
    TormeRoNetworkObservable<EmptyResponse> sellerDeclineReturn(
            @Path("transaction_id") String transactionId,
            @Body SelfResolutionModel.DeclineReason declineReason
    );

    /**
     * The module is nested in the interface so the binding is kept next to the endpoints it
     * serves.
     */
    @dagger.Module
    class Module {
        @Provides
        @ApplicationScope
        ShippingService provideShippingService(@Named("service") Retrofit restAdapter) {
            // Retrofit.create returns a proxy that turns each annotated method call into an HTTP
            // call against the named instance's base URL and converters.
            return restAdapter.create(ShippingService.class);
        }
    }
}
