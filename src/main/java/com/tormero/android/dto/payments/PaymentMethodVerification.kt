/*
 * Carries a payment method id together with its card-verification payload string.
 */
package com.tormero.android.dto.payments

data class PaymentMethodVerification (
        val paymentMethodId: Long,
        val cardverifyPayload: String
)
