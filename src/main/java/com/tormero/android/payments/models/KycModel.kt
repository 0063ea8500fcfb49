/*
 * Tokenizes identity fields with Stripe and submits them to the backend, publishing progress and
 * the returned informationNeeded list through dataStatusSnapshot. submitUserInformation picks the
 * path: a full SSN is turned into a PII token by callback, and otherwise account params are
 * tokenized synchronously inside an Rx Single on an IO thread. On success both paths store the
 * token id in the fields and call sendKYCToBackend, which starts a PaymentService request only
 * when no KycNetworkSubscriber is pending. The error policy handlers and the subscriber's success
 * handler each publish a state and call unsubscribe, clearing the subscriber so a later submission
 * can start.
 */
package com.tormero.android.payments.models

import androidx.lifecycle.MutableLiveData

import com.tormero.R
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.InformationNeeded
import com.tormero.android.dto.payments.PaymentIdentityResponse
import com.tormero.android.network.handler.ErrorHandler
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.payments.data.KYCFields
import com.tormero.android.payments.network.PaymentService
import com.tormero.android.payments.processors.StripeWrapper
import com.tormero.android.utils.RxUtil
import com.stripe.android.TokenCallback
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.AccountParams
import com.stripe.android.model.Token

import java.io.IOException
import java.util.concurrent.Callable

import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class KycModel(private val paymentService: PaymentService,
                    private val stripe: StripeWrapper) {
    /**
     * Kept so a pending token request can be cancelled before a new one starts, and cleared once
     * it completes or fails.
     */
    var tokenSubscription: Subscription? = null
    /**
     * Non-null while a backend submission is running; sendKYCToBackend uses it as its guard and
     * unsubscribe resets it to null.
     */
    var networkSubscriber: KycNetworkSubscriber? = null
    val dataStatusSnapshot = MutableLiveData<DataStatusWrapper<List<InformationNeeded>>>()
    /**
     * The handlers split failures by kind: a server ErrorResponse gives state 4 with the response
     * wrapped, an IOException gives state 3, and any other Throwable gives state 6.
     */
    private val errorPolicy: TormeRoNetworkErrorPolicy =
            TormeRoNetworkErrorPolicy.Builder()
                    .setDefaultResponseErrorHandler(object: ErrorHandler<ErrorResponse> {
                        override fun onErrorResponse(errorResponse: ErrorResponse) {
                            dataStatusSnapshot.value = DataStatusWrapper(
                                    dataState = 4,
                                    stateInfo = ErrorResponseWrapper(errorResponse)
                            )
                            // Each handler releases networkSubscriber; without this, every later
                            // sendKYCToBackend call would be ignored after a failure.
                            unsubscribe()
                        }
                    })
                    .setNetworkErrorHandler(object: ErrorHandler<IOException> {
                        override fun onErrorResponse(errorResponse: IOException) {
                            dataStatusSnapshot.value = DataStatusWrapper(
                                    dataState = 3,
                                    stateInfo = BasicError(errorTitle = R.string.payment_failed_default_error)
                            )
                            unsubscribe()
                        }
                    })
                    .setUnexpectedErrorHandler(object: ErrorHandler<Throwable> {
                        override fun onErrorResponse(errorResponse: Throwable) {
                            dataStatusSnapshot.value = DataStatusWrapper(
                                    dataState = 6,
                                    stateInfo = BasicError(errorTitle = R.string.payment_failed_default_error)
                            )
                            unsubscribe()
                        }
                    })
                    .build()
    open fun submitUserInformation(fields: KYCFields) {
        // Only the account path sets a loading state; the PII path publishes a state only when
        // tokenizing fails or the backend responds.
        if (fields.getFullSSN() != null) {
            createPiiToken(fields)
        } else {
            createAccountToken(fields)
        }
    }
    open fun createAccountToken(fields: KYCFields) {
        // Returns early while loading, so repeated calls do not stack token requests.
        if (dataStatusSnapshot.value?.statusSnapshot?.isLoading == true) {
            return
        }
        dataStatusSnapshot.value =
                DataStatusWrapper(dataState = 1, data = null)
        // Cancels any earlier token request still running, so its result cannot overwrite this
        // one.
        RxUtil.unsubscribeSubscription(tokenSubscription)
        // The fields are exported and passed with the Individual business type, so every account
        // token built here is for an individual.
        val accountInformation = fields.exportForStripe()
        val accountParams = AccountParams.createAccountParams(false,
                AccountParams.BusinessType.Individual, accountInformation)

        // The blocking Stripe call is wrapped in a Single so it runs on the IO scheduler and its
        // result is delivered on the main thread, where dataStatusSnapshot may be set.
        tokenSubscription = Single.fromCallable(object: Callable<Token> {
            @Throws(APIConnectionException::class, APIException::class,
                    AuthenticationException::class, InvalidRequestException::class)
            override fun call(): Token? {
                return stripe.createAccountTokenSynchronous(accountParams)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleSubscriber<Token>() {
                    override fun onSuccess(t: Token?) {
                        // t may be null; a null id is then stored and the fields are still sent to
                        // the backend.
                        fields.setStripeToken(t?.id)
                        sendKYCToBackend(fields)
                        // The Single has finished, so clearing the field leaves no stale
                        // subscription for the next call to cancel.
                        tokenSubscription?.unsubscribe()
                        tokenSubscription = null
                    }
                    // Any exception from the Stripe call, including the declared ones, ends here
                    // and publishes state 6 with no details.
                    override fun onError(error: Throwable?) {
                        dataStatusSnapshot.value =
                                DataStatusWrapper(dataState = 6, data = null)
                        tokenSubscription?.unsubscribe()
                        tokenSubscription = null
                    }
                })
    }
    open fun createPiiToken(fields: KYCFields) {
        // toString converts the value from getFullSSN into the string passed to createPiiToken.
        stripe.createPiiToken(fields.getFullSSN().toString(),
                object: TokenCallback {
                    override fun onSuccess(token: Token) {
                        fields.setStripeToken(token.id)
                        // No loading state was set before this request, so the guard in
                        // createAccountToken does not see it.
                        sendKYCToBackend(fields)
                    }
                    override fun onError(error: Exception) {
                        dataStatusSnapshot.value =
                                DataStatusWrapper(dataState = 6, data = null)
                    }
                })
    }
    open fun sendKYCToBackend(fields: KYCFields) {
        // While a submission is running, later calls do nothing, and the fields passed to them are
        // dropped rather than queued.
        if (networkSubscriber == null) {
            networkSubscriber = KycNetworkSubscriber()
            // fields.toMap() supplies the request body, including the Stripe token id set just
            // before this call.
            paymentService.submitIdentity(fields.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(networkSubscriber)
        }
    }
    /**
     * Does nothing when no submission is running; otherwise it cancels the subscriber and clears
     * it so sendKYCToBackend can start another.
     */
    fun unsubscribe() {
        if (networkSubscriber != null) {
            networkSubscriber!!.unsubscribe()
            networkSubscriber = null
        }
    }
    inner class KycNetworkSubscriber: TormeRoNetworkSubscriber<PaymentIdentityResponse>(
            errorPolicy) {
        override fun onSuccess(paymentIdentityResponse: PaymentIdentityResponse?) {
            // A null response is published as an unexpected error, and the subscriber is still
            // released so another submission can start.
            if (paymentIdentityResponse != null) {
                // Publishes state 2 with the response's informationNeeded list as its data.
                this@KycModel.dataStatusSnapshot.value =
                        DataStatusWrapper(dataState = 2,
                                data = paymentIdentityResponse.informationNeeded)
            } else {
                this@KycModel.dataStatusSnapshot.value =
                        DataStatusWrapper(dataState = 6, data = null)
            }
            unsubscribe()
        }
    }
}
