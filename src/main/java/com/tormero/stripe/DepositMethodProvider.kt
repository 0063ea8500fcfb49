/*
 * Builds a Stripe bank-account token from a map of account details through StripeWrapper and
 * reports the token id or the error to the completion callback.
 */
package com.tormero.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.BankAccount
import com.stripe.android.model.Token

internal class DepositMethodProvider(private val stripe: StripeWrapper) {

  fun submitBankAccount(
    accountInfo: HashMap<String, Any>,
    completion: (token: String?, error: Exception?) -> Unit
  ) {
    // Both keys are required; a missing one reports STRIPE_BANK_TOKENIZE_ERROR, while a present
    // value that is not a String makes the cast throw instead of calling completion.
    if (accountInfo.containsKey("account_number") && accountInfo.containsKey("routing_number")) {
      // Always a US, usd account with no holder name or type.
      val tokenParams = BankAccount(accountInfo["account_number"] as String,
        "US",
        "usd",
        accountInfo["routing_number"] as String)

      stripe.createBankAccountToken(tokenParams,
        object : ApiResultCallback<Token> {
          override fun onSuccess(result: Token) {
            // Only the token id is passed back, not the whole Token.
            completion(result.id, null)
          }

          override fun onError(e: Exception) {
            completion(null, e)
          }
        })
    } else {
      completion(null, Exception("STRIPE_BANK_TOKENIZE_ERROR"))
    }
  }

}
