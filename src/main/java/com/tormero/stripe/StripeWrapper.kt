package com.tormero.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

/**
 * Open class and methods so callers can override the Stripe calls.
 */
open class StripeWrapper(private val stripe: Stripe) {
  open fun createBankAccountToken(
    bankAccount: BankAccountTokenParams,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    // Result arrives asynchronously through tokenCallback, not as a return value.
    stripe.createBankAccountToken(bankAccount, null, null, tokenCallback)
  }

  open fun createCardToken(
    card: CardParams,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    stripe.createCardToken(card, null, null, tokenCallback)
  }

  open fun createAccountToken(
    accountParams: AccountParams,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    stripe.createAccountToken(accountParams, null, null, tokenCallback)
  }
}
