/*
 * Reads card fields from a map, builds a Stripe Card in usd and tokenizes it through
 * StripeWrapper, then reports the token id or the error to completion.
 */
package com.tormero.stripe

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token

internal class PaymentMethodProvider(private val stripe: StripeWrapper) {

  fun tokenizeCard(
    cardData: HashMap<String, Any>,
    completion: (token: String?, error: Exception?) -> Unit
  ) {
    val number = cardData["number"] as String?
    val cvc = cardData["cvc"] as String?
    val addressZip = cardData["address_zip"] as String?
    val expMonth = (cardData["exp_month"] as Double?)?.toInt()
    val expYear = (cardData["exp_year"] as Double?)?.toInt()
    val cardName = cardData["name"] as String?

    if (number != null && expMonth != null && expYear != null) {
      val card = Card.Builder(number, expMonth, expYear, cvc)
        .name(cardName)
        .addressZip(addressZip)
        .currency("usd")
        .build()
      stripe.createCardToken(card, object : ApiResultCallback<Token> {
        override fun onSuccess(result: Token) {
          completion(result.id, null)
        }

        override fun onError(e: Exception) {
          completion(null, e)
        }
      })
    } else {
      // This reuses the bank error code, so callers see the same code for a bad card map.
      completion(null, Exception("STRIPE_BANK_TOKENIZE_ERROR"))
    }
  }
}
