/*
 * Forwards token-creation calls unchanged to a Stripe instance; the class and every method are
 * open, so a subclass can replace any call.
 */
package com.tormero.android.payments.processors

import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccount
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import kotlin.jvm.Throws

open class StripeWrapper(val stripe: Stripe) {
    open fun createBankAccountToken(bankAccount: BankAccount, tokenCallback: TokenCallback) {
        stripe.createBankAccountToken(bankAccount, tokenCallback)
    }

    /**
     * The publishable key is passed with each card request, and the token arrives through
     * tokenCallback, not as a return value.
     */
    open fun createToken(card: Card, publishableKey: String, tokenCallback: TokenCallback) {
        stripe.createToken(card, publishableKey, tokenCallback)
    }

    /**
     * Unlike the other methods this returns the token directly, blocking the calling thread on the
     * request, and may return null or throw any listed Stripe exception.
     */
    @Throws(APIConnectionException::class, APIException::class, AuthenticationException::class, InvalidRequestException::class)
    open fun createAccountTokenSynchronous(accountParams: AccountParams): Token? {
        return stripe.createAccountTokenSynchronous(accountParams)
    }

    open fun createPiiToken(personalId: String, tokenCallback: TokenCallback) {
        stripe.createPiiToken(personalId, tokenCallback)
    }
}
