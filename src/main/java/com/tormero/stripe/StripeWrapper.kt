package com.tormero.stripe

import android.os.Handler
import android.os.Looper
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccount
import com.stripe.android.model.Card

/**
 * Open class and methods so callers can override the Stripe calls.
 */
open class StripeWrapper(private val stripe: Stripe) {
  open fun createBankAccountToken(
    bankAccount: BankAccount,
    tokenCallback: TokenCallback
  ) {
    // Result arrives asynchronously through tokenCallback, not as a return value.
    stripe.createBankAccountToken(bankAccount, tokenCallback)
  }

  open fun createCardToken(
    card: Card,
    tokenCallback: TokenCallback
  ) {
    stripe.createToken(card, tokenCallback)
  }

  open fun createAccountToken(
    accountParams: AccountParams,
    tokenCallback: TokenCallback
  ) {
    // Stripe 9 makes account tokens only synchronously: off the main thread, answered on it.
    Thread {
      val main = Handler(Looper.getMainLooper())
      try {
        val token = stripe.createAccountTokenSynchronous(accountParams)
        main.post { if (token != null) tokenCallback.onSuccess(token) else tokenCallback.onError(Exception("No account token")) }
      } catch (e: Exception) {
        main.post { tokenCallback.onError(e) }
      }
    }.start()
  }
}
