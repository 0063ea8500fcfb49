/*
 * Tokenizes a card with Stripe and registers the resulting payment method with the backend,
 * reporting each step on paymentMethodStatusWrapper. tokenizeCard sets a loading state, builds a
 * Card, and requests a token. MediatedTokenCallback writes the outcome to the LiveData before
 * passing it to the optional caller callback. addPaymentMethod, called with a token or its id,
 * posts it through PaymentService.addCard on an IO thread. AddPaymentMethodNetworkSubscriber
 * publishes the response on the main thread, and failures are routed through errorPolicy.
 */
package com.tormero.android.payments.models

import androidx.lifecycle.MutableLiveData

import com.tormero.R
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.LoadingInfo
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.AddPaymentMethodResponse
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.payments.network.PaymentService
import com.tormero.android.payments.processors.StripeWrapper
import com.tormero.android.utils.StringUtils
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaymentMethodModel(private val paymentService: PaymentService,
                         private val stripe: StripeWrapper) {
    /**
     * Holds the status for both tokenizing and the backend call; the loading check in tokenizeCard
     * reads its current value.
     */
    val paymentMethodStatusWrapper
        : MutableLiveData<DataStatusWrapper<AddPaymentMethodResponse>> = MutableLiveData()
    /**
     * Created from the LiveData and passed to every AddPaymentMethodNetworkSubscriber, so addCard
     * failures land on the same LiveData.
     */
    val errorPolicy: TormeRoNetworkErrorPolicy = this.paymentMethodStatusWrapper.createLiveDataErrorPolicy()
    companion object {
        const val US_DOLLARS_CURRENCY_CODE = "usd"
    }
    fun tokenizeCard(cardNumber: String, cvv: String, postalCode: String, expMonth: Int, expYear: Int, cardHolderName: String,
                     tokenCallback: TokenCallback?) {
        // Ignore the request while a tokenization is already loading
        if (paymentMethodStatusWrapper.value?.statusSnapshot?.dataState == 1) {
            return
        }
        // Set before the token request, so the check above rejects repeat calls until
        // MediatedTokenCallback replaces this state.
        paymentMethodStatusWrapper.value =
                DataStatusWrapper(
                        dataState = 1,
                        stateInfo = LoadingInfo(R.string.please_wait))
        // Card fields go to the builder unchanged, with currency fixed to usd; this method does no
        // checks of its own.
        val card = Card.Builder(cardNumber, expMonth, expYear, cvv)
                .addressZip(postalCode)
                .name(cardHolderName)
                .currency(US_DOLLARS_CURRENCY_CODE)
                .build()

        val publishableKey = "YOUR_STRIPE_PUBLISHABLE_KEY"
        // The caller's callback is wrapped so the LiveData is updated before the callback runs.
        stripe.createToken(card, publishableKey, MediatedTokenCallback(tokenCallback))
    }
    fun addPaymentMethod(nonce: String) {
        this.paymentMethodStatusWrapper.value = DataStatusWrapper(
                dataState = 1,
                stateInfo = LoadingInfo(R.string.shipping_loading_progress_dialog_text))
        // addCard runs on the IO scheduler and its result is delivered to the subscriber on the
        // main thread, where the LiveData value may be set.
        paymentService.addCard(nonce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddPaymentMethodNetworkSubscriber())
    }
    /**
     * Submits only the token's id as the nonce.
     */
    fun addPaymentMethod(token: Token) {
        addPaymentMethod(token.id)
    }
    inner class AddPaymentMethodNetworkSubscriber
        : TormeRoNetworkSubscriber<AddPaymentMethodResponse>(errorPolicy) {
        override fun onSuccess(response: AddPaymentMethodResponse?) {
            paymentMethodStatusWrapper.value = DataStatusWrapper(
                    dataState = 2, data = response)
        }
    }
    /**
     * secondaryCallback is optional; when it is null, only the LiveData changes.
     */
    inner class MediatedTokenCallback(val secondaryCallback: TokenCallback?): TokenCallback {
        override fun onSuccess(token: Token) {
            // An id that StringUtils.isEmpty reports as empty is published as state 4 with a
            // generic error, but the token is still forwarded to the caller afterwards.
            if (StringUtils.isEmpty(token.id)) {
                paymentMethodStatusWrapper.value = DataStatusWrapper(
                        dataState = 4,
                        stateInfo = BasicError(R.string.generic_error_title, R.string.payment_failed_add_card))
            } else {
                // The token itself is not stored; data stays null until addPaymentMethod publishes
                // the backend response.
                paymentMethodStatusWrapper.value =
                        DataStatusWrapper(dataState = 2, data = null)
            }
            secondaryCallback?.onSuccess(token)
        }
        override fun onError(error: Exception) {
            // The exception's message is used as the alternate error text and is null if the
            // exception carries none.
            paymentMethodStatusWrapper.value = DataStatusWrapper(
                    dataState = 6,
                    stateInfo = BasicError(altErrorMessage = error.message))
            secondaryCallback?.onError(error)
        }
    }
}
