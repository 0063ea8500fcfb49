/*
 * Turns a US bank account into a Stripe token and registers a deposit method with the backend,
 * reporting each step on one LiveData. submitBankAccount marks the state loading and asks the
 * Stripe wrapper for a bank-account token. MediatedTokenCallback writes the outcome to
 * depositMethodStatusWrapper and then forwards it to the caller's callback. addDepositMethod,
 * called with the token or its id, posts it through PaymentService on an IO thread.
 * AddDepositMethodNetworkSubscriber publishes the response on the main thread, and failures are
 * routed through errorPolicy.
 */
package com.tormero.android.payments.models

import androidx.lifecycle.MutableLiveData

import com.tormero.R
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.LoadingInfo
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.payments.DepositMethodResponse
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.payments.data.DepositBankAccount
import com.tormero.android.payments.network.PaymentService
import com.tormero.android.payments.processors.StripeWrapper
import com.tormero.android.utils.StringUtils
import com.stripe.android.TokenCallback
import com.stripe.android.model.BankAccount
import com.stripe.android.model.Token

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DepositMethodModel(private val paymentService: PaymentService,
                         private val stripe: StripeWrapper) {
    /**
     * Holds the status for both the token step and the backend step; the loading check in
     * submitBankAccount reads its current value.
     */
    val depositMethodStatusWrapper
        : MutableLiveData<DataStatusWrapper<DepositMethodResponse>> = MutableLiveData()
    /**
     * Built once from the LiveData and handed to every AddDepositMethodNetworkSubscriber, so
     * network failures of addDepositMethod are reported on the same LiveData.
     */
    val errorPolicy: TormeRoNetworkErrorPolicy = this.depositMethodStatusWrapper.createLiveDataErrorPolicy()
    companion object {
        const val US_COUNTRY_CODE = "US"
        const val US_DOLLARS_CURRENCY_CODE = "usd"
    }
    fun submitBankAccount(accountInfo: DepositBankAccount, tokenCallback: TokenCallback) {
        // Ignore the request while a submission is already loading
        if (depositMethodStatusWrapper.value?.statusSnapshot?.dataState == 1) {
            return
        }
        // Loading is set before the asynchronous token request, so a second tap that arrives
        // before the callback returns is dropped by the check above.
        depositMethodStatusWrapper.value = DataStatusWrapper(
                dataState = 1,
                stateInfo = LoadingInfo(R.string.shipping_loading_progress_dialog_text))
        // Country and currency are fixed to US and usd; the account and routing numbers are taken
        // from the input unchanged.
        val account = BankAccount(accountInfo.accountNumber,
                US_COUNTRY_CODE, US_DOLLARS_CURRENCY_CODE, accountInfo.routingNumber)
        // Wrapping the caller's callback makes the LiveData update before the caller is notified.
        stripe.createBankAccountToken(account, MediatedTokenCallback(tokenCallback))
    }
    fun addDepositMethod(nonce: String) {
        this.depositMethodStatusWrapper.value = DataStatusWrapper(
                dataState = 1,
                stateInfo = LoadingInfo(R.string.shipping_loading_progress_dialog_text))
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // where LiveData.setValue must be called.
        paymentService.addDepositMethod(nonce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddDepositMethodNetworkSubscriber())
    }
    /**
     * Submits only the token's id as the nonce.
     */
    fun addDepositMethod(token: Token) {
        addDepositMethod(token.id)
    }
    inner class AddDepositMethodNetworkSubscriber
        : TormeRoNetworkSubscriber<DepositMethodResponse>(errorPolicy) {
        override fun onSuccess(response: DepositMethodResponse?) {
            depositMethodStatusWrapper.value = DataStatusWrapper(
                    dataState = 2, data = response)
        }
    }
    /**
     * secondaryCallback may be null; the LiveData is then the only place the result appears.
     */
    inner class MediatedTokenCallback(val secondaryCallback: TokenCallback?): TokenCallback {
        override fun onSuccess(token: Token) {
            // A success whose id StringUtils.isEmpty reports as empty is published as state 4 with
            // a generic title and add-card message, yet the token is still forwarded afterwards.
            if (StringUtils.isEmpty(token.id)) {
                depositMethodStatusWrapper.value = DataStatusWrapper(
                        dataState = 4,
                        stateInfo = BasicError(R.string.generic_error_title,
                                R.string.payment_failed_add_card))
            } else {
                // Data stays null because the token is not kept in the LiveData; only the caller's
                // callback receives it.
                depositMethodStatusWrapper.value =
                        DataStatusWrapper(dataState = 2, data = null)
            }
            secondaryCallback?.onSuccess(token)
        }
        override fun onError(error: Exception) {
            // The exception's message becomes the alternate error text and is null if the
            // exception carries none.
            depositMethodStatusWrapper.value = DataStatusWrapper(
                    dataState = 6,
                    stateInfo = BasicError(altErrorMessage = error.message))
            secondaryCallback?.onError(error)
        }
    }
}
