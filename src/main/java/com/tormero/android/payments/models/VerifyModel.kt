/*
 * Drives a payment-method verification request and exposes its progress as LiveData.
 * verifyPaymentMethod publishes the loading status, sends the token through VerifyService on an IO
 * thread and delivers the reply on the main thread to the inner subscriber, which publishes the
 * success status with the response. Failures go to the subscriber's base class through
 * errorPolicy, which is built from the same LiveData.
 */
package com.tormero.android.payments.models

import androidx.lifecycle.MutableLiveData

import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.payments.PaymentMethodVerification
import com.tormero.android.dto.payments.PaymentMethodVerifyResponse
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.payments.network.VerifyService

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VerifyModel(private val verifyService: VerifyService) {

    // Status 0 is the initial state, 1 is loading and 2 is success
    val paymentMethodVerifyStatusWrapper =
        MutableLiveData<DataStatusWrapper<PaymentMethodVerifyResponse>>(DataStatusWrapper(0))
    /**
     * Built from the status LiveData and handed to each subscriber, so failures are reported on
     * the object the UI already observes.
     */
    val errorPolicy = paymentMethodVerifyStatusWrapper.createLiveDataErrorPolicy()

    fun verifyPaymentMethod(paymentMethodId: Long, verificationToken: String) {
        // A verification request is already in flight
        if (paymentMethodVerifyStatusWrapper.value?.statusSnapshot?.isLoading == true) {
            return
        }
        // Set before subscribing, so a second call made while this request is pending hits the
        // early return above.
        paymentMethodVerifyStatusWrapper.value = DataStatusWrapper(1)
        verifyService.sendPaymentMethodVerifyToken(PaymentMethodVerification(
                paymentMethodId, verificationToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentMethodVerifyNetworkSubscriber())
    }

    inner class PaymentMethodVerifyNetworkSubscriber : TormeRoNetworkSubscriber<PaymentMethodVerifyResponse>(errorPolicy) {
        override fun onSuccess(response: PaymentMethodVerifyResponse?) {
            // Runs on the main thread because of observeOn, which LiveData's value setter
            // requires.
            paymentMethodVerifyStatusWrapper.value = DataStatusWrapper(2, response)
        }
    }
}
