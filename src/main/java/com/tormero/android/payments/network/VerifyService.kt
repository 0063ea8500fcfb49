/*
 * Declares the Retrofit endpoint that posts a payment-method verification token, plus a Dagger
 * module that builds the service from the injected Retrofit instance.
 */
package com.tormero.android.payments.network

import com.tormero.android.dagger.ApplicationScope
import com.tormero.android.dto.payments.PaymentMethodVerification
import com.tormero.android.dto.payments.PaymentMethodVerifyResponse
import com.tormero.android.network.observables.TormeRoNetworkObservable

import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifyService {

    @POST("corepayments/v1/payment_method_verification")
    fun sendPaymentMethodVerifyToken(
            @Body paymentMethodVerification: PaymentMethodVerification)
            : TormeRoNetworkObservable<PaymentMethodVerifyResponse>

    @dagger.Module
    class Module {
        @ApplicationScope
        @Provides
        fun provideVerifyService(
                @Named("service") restAdapter: Retrofit): VerifyService {
            // Retrofit generates the implementation from the annotations, using the Retrofit
            // instance named "service"; the result is scoped to the application.
            return restAdapter.create(VerifyService::class.java)
        }
    }
}
