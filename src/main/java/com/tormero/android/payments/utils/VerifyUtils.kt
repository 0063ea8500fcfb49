/*
 * Tells whether an error is the card-verification error while the Bouncer flag is on, and maps
 * card-type names to Bouncer networks; unlisted or differently cased names, such as "amex", give
 * UNKNOWN.
 */
package com.tormero.android.payments.utils

import com.getbouncer.cardscan.base.CardNetwork
import com.tormero.android.dto.ErrorResponse

fun isCardVerifyError(errorResponse: ErrorResponse?, bouncerCardVerifyEnabled: Boolean) =
        bouncerCardVerifyEnabled &&
        errorResponse != null &&
        errorResponse.errorCode == "PAY-verifyPaymentMethod"

fun getBouncerNetwork(cardType: String): CardNetwork {
    when (cardType) {
        "MasterCard" -> return CardNetwork.MASTERCARD
        "Amex" -> return CardNetwork.AMEX
        "Visa" -> return CardNetwork.VISA
        "Discover" -> return CardNetwork.DISCOVER
    }
    return CardNetwork.UNKNOWN
}
