/*
 * Wraps the Stripe client behind open methods so a subclass can replace each call. It adapts
 * ApiResultCallback to the TokenCallback that the client's async token methods take, and runs
 * account-token creation on its own thread.
 */
package com.tormero.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.AccountParams
import com.stripe.android.TokenCallback
import com.stripe.android.model.BankAccount
import com.stripe.android.model.Card
import com.stripe.android.model.Token

open class StripeWrapper(private val stripe: Stripe) {
  open fun createBankAccountToken(
    bankAccount: BankAccount,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    stripe.createBankAccountToken(bankAccount, tokenCallback.asTokenCallback())
  }

  open fun createCardToken(
    card: Card,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    stripe.createToken(card, tokenCallback.asTokenCallback())
  }

  open fun createAccountToken(
    accountParams: AccountParams,
    tokenCallback: ApiResultCallback<in Token>
  ) {
    // This Stripe version only creates account tokens synchronously, so it runs off the calling thread.
    Thread { try { tokenCallback.onSuccess(stripe.createAccountTokenSynchronous(accountParams)!!) } catch (e: Exception) { tokenCallback.onError(e) } }.start()
  }
}

/**
 * Forwards both outcomes unchanged; "in Token" lets a callback that accepts a supertype of Token
 * be passed.
 */
private fun ApiResultCallback<in Token>.asTokenCallback() = object : TokenCallback {
  override fun onSuccess(result: Token) = this@asTokenCallback.onSuccess(result)
  override fun onError(e: Exception) = this@asTokenCallback.onError(e)
}
