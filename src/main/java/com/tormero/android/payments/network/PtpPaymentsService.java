/*
 * Declares the HTTP endpoints for peer-to-peer payments as a Retrofit interface; Retrofit builds
 * the implementation at runtime from the annotations, filling each {placeholder} from the matching
 * @Path argument and serializing any @Body object. Every method returns a TormeRoNetworkObservable
 * wrapping the typed response. Most transaction calls are buyer or seller actions that return a
 * P2PPaymentTransactionResponse, while the notice-style calls and the terms acknowledgement return
 * only a BaseResponse. The nested Module exposes an instance built from the Retrofit named
 * "service".
 */
package com.tormero.android.payments.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.payments.P2PPaymentTransactionResponse;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.response.WimmResponse;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.payments.data.P2POfferPrice;
import com.tormero.android.payments.data.P2PPaymentMethod;
import com.tormero.android.payments.data.P2PPaymentMethodBasicPayRequestBody;
import com.tormero.android.payments.data.P2PPaymentMethodBasicPayWithoutIdRequestBody;
import com.tormero.android.payments.data.P2PPaymentMethodWithoutId;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PtpPaymentsService {

  /**
   * Keyed by a numeric payment id, unlike the transaction endpoints below, which use a String
   * transaction id.
   */
  @GET("ptppayments/v1/payment/{payment_id}/wimm")
  TormeRoNetworkObservable<WimmResponse> getWimmInfo(@Path("payment_id") long paymentId);

  // In-person (hold offer) transactions. Bodies are sent as declared, so each body class that adds
  // fields to its parent has its own overload.

  @GET("ptppayments/v1/transaction/{transaction_id}")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> getTransaction(
      @Path("transaction_id") String transactionId);

  /**
   * Addressed by numeric item and buyer ids rather than a transaction id, with the offer price
   * sent as the body; the other transaction calls take the String transaction id instead.
   */
  @POST("ptppayments/v1/transaction/item/{item_id}/buyer/{buyer_id}")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> getOrCreateTransaction(
      @Path("item_id") long itemId, @Path("buyer_id") long buyerId, @Body P2POfferPrice offerPrice);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/offer_price")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerUpdateOfferPrice(
      @Path("transaction_id") String transactionId, @Body P2POfferPrice offerPrice);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/make_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerMakeOffer(
      @Path("transaction_id") String transactionId, @Body P2PPaymentMethod paymentMethod);

  /**
   * Same path as the overload above; Java resolves the overload from the argument's compile-time
   * type, so the declared type of the caller's variable, not the object's runtime class, decides
   * which body type is used.
   */
  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/make_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerMakeOffer(
      @Path("transaction_id") String transactionId, @Body P2PPaymentMethodWithoutId paymentMethod);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/cancel_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerCancelOffer(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/complete_sale")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerCompleteSale(
      @Path("transaction_id") String transactionId,
      @Body P2PPaymentMethodBasicPayRequestBody paymentMethod);

  /**
   * Shares the complete_sale path with the overload above, and again the argument's declared type
   * selects which body type is sent.
   */
  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/complete_sale")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> buyerCompleteSale(
      @Path("transaction_id") String transactionId,
      @Body P2PPaymentMethodBasicPayWithoutIdRequestBody paymentMethod);

  /**
   * This call and the next four, through scanned_qr_code, send no body and return only a
   * BaseResponse rather than the transaction.
   */
  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/editing_price")
  TormeRoNetworkObservable<BaseResponse> buyerStartedEditingPrice(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/cancelled_editing_price")
  TormeRoNetworkObservable<BaseResponse> buyerCancelledEditingPrice(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/buyer/viewed_qr_code")
  TormeRoNetworkObservable<BaseResponse> buyerViewedQRCode(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/seller/viewed_qr_scanner")
  TormeRoNetworkObservable<BaseResponse> sellerViewQRScanner(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/seller/scanned_qr_code")
  TormeRoNetworkObservable<BaseResponse> sellerCompletesQRScanning(
      @Path("transaction_id") String transactionId);

  /**
   * The seller actions send no body; only the transaction id in the path identifies the offer, and
   * each returns the transaction response.
   */
  @POST("ptppayments/v1/transaction/{transaction_id}/seller/accept_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> sellerAcceptOffer(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/seller/decline_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> sellerDeclineOffer(
      @Path("transaction_id") String transactionId);

  @POST("ptppayments/v1/transaction/{transaction_id}/seller/cancel_offer")
  TormeRoNetworkObservable<P2PPaymentTransactionResponse> sellerCancelOffer(
      @Path("transaction_id") String transactionId);

  /** The seller has read the in-person payments terms of the given version. */
  @POST("ptppayments/v1/user/me/acknowledgement/{version}")
  TormeRoNetworkObservable<BaseResponse> acknowledgePayments(@Path("version") String version);

  @dagger.Module
  class Module {
    @ApplicationScope
    @Provides
    public PtpPaymentsService providePtpPaymentsService(@Named("service") Retrofit restAdapter) {
      // Retrofit's create builds a dynamic proxy implementing the methods above from their
      // annotations; it uses the Retrofit qualified @Named("service"), and the relative paths are
      // resolved against that instance's base URL.
      return restAdapter.create(PtpPaymentsService.class);
    }
  }
}
