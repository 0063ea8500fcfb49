package com.tormero.stripe

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.stripe.android.Stripe

/**
 * Bridge module that turns bank account and card details from JavaScript into Stripe tokens.
 * JavaScript passes its publishable key with [initialize] before asking for a token.
 */
class StripeNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  private var depositMethodProvider: DepositMethodProvider? = null
  private var paymentMethodProvider: PaymentMethodProvider? = null

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun initialize(publishableKey: String) {
    val stripe = StripeWrapper(Stripe(reactApplicationContext, publishableKey))
    depositMethodProvider = DepositMethodProvider(stripe)
    paymentMethodProvider = PaymentMethodProvider(stripe)
  }

  @ReactMethod
  fun submitBankAccount(accountInfo: ReadableMap, promise: Promise) {
    val provider = depositMethodProvider
    if (provider == null) {
      promise.reject(ERROR_NOT_INITIALIZED, "initialize must be called first")
      return
    }
    provider.submitBankAccount(accountInfo.toHashMap()) { token, error -> settle(promise, token, error) }
  }

  @ReactMethod
  fun tokenizeCard(cardData: ReadableMap, promise: Promise) {
    val provider = paymentMethodProvider
    if (provider == null) {
      promise.reject(ERROR_NOT_INITIALIZED, "initialize must be called first")
      return
    }
    provider.tokenizeCard(cardData.toHashMap()) { token, error -> settle(promise, token, error) }
  }

  private fun settle(promise: Promise, token: String?, error: Exception?) {
    if (token != null) {
      promise.resolve(token)
    } else {
      promise.reject(ERROR_TOKENIZE, error?.message ?: ERROR_TOKENIZE, error)
    }
  }

  companion object {
    /**
     * Must match the module name the JavaScript side looks up.
     */
    const val NAME = "StripeNative"
    private const val ERROR_NOT_INITIALIZED = "STRIPE_NOT_INITIALIZED"
    private const val ERROR_TOKENIZE = "STRIPE_TOKENIZE_ERROR"
  }
}
