/*
 * Bridges a JavaScript payment request to SamsungPayHelper: initializeSamsungPay creates the
 * helper once and registers this module as its observer, and from then on every state change is
 * pushed to JavaScript as an event. payWithSamsung stores its promise in currentPromise, turns the
 * purchase summary into an amount and a list of adjustments, and starts the payment. The helper's
 * token, cancel and error callbacks settle that stored promise later. initializeSamsungPay must
 * run first, because until then the state that the other methods read is null.
 */
package com.tormero.ewallets

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.ArrayList
import java.util.HashMap

class SamsungPayNativeModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), SamsungPayHelper.SamsungPayHelperObserver {

    override fun onSamsungPayStateChange() {
        sendSamsungPayStateUpdate()
    }

    var samsungPayHelper: SamsungPayHelper? = null
    /**
     * Holds the promise of the latest payWithSamsung call, and each helper callback settles
     * whatever promise is stored at that moment.
     */
    var currentPromise: Promise? = null

    override fun getName(): String {
        return "SamsungPayNative"
    }

    @ReactMethod
    fun initializeSamsungPay() {
        // Repeated calls do nothing, so there is only one helper and one observer registration.
        if (samsungPayHelper == null) {
            samsungPayHelper = SamsungPayHelper(reactContext)
            samsungPayHelper?.addObserver(this)
            samsungPayHelper?.determineStateOfSamsungPay();
        }
    }

    @ReactMethod
    fun getSamsungState(promise: Promise) {
        // Resolves null if initializeSamsungPay has not run yet.
        promise.resolve(samsungPayHelper?.samsungPayState)
    }

    @ReactMethod
    fun payWithSamsung(purchaseSummary: ReadableMap, transactionId: String, promise: Promise) {
        currentPromise = promise
        // Any state other than 5, including null when there is no helper yet, rejects at once
        // without reading the summary.
        if (samsungPayHelper?.samsungPayState != 5) {
            currentPromise?.reject("SAMSUNG_PAY", "")
            return
        }

        val totalAmountMap = purchaseSummary.getMap("totalAmount")
        // The amount is read as a string under totalAmount.value, so "12.50" becomes 12.5; a
        // missing map or value leaves it null.
        val amount: Double? = totalAmountMap?.getString("value")?.toDouble()
        @Suppress("UNCHECKED_CAST")
        val adjustmentsArray = purchaseSummary.getArray("adjustments")?.toArrayList() as ArrayList<HashMap<String, String>>
        val adjustments = ArrayList<SamsungPaySheetAdjustments>()
        // Each adjustment map supplies its "name" and "value" strings, and a missing key passes
        // null.
        for (adj in adjustmentsArray) {
            val name = adj["name"]
            val value = adj["value"]
            adjustments.add(SamsungPaySheetAdjustments(name, value))
        }

        if (amount != null) {
            samsungPayHelper?.initiatePayment(amount, transactionId, adjustments)
        } else {
            //this will only happen if the app developer got the object wrong
            currentPromise?.reject("SAMSUNG_PAY", "")
        }
    }

    override fun onSamsungPayTokenGenerated(token: String) {
        currentPromise?.resolve(token)
    }

    override fun onSamsungPayCancelled() {
        currentPromise?.reject("SAMSUNG_PAY", "cancelled")
    }

    override fun onSamsungPayError() {
        currentPromise?.reject("SAMSUNG_PAY", "")
    }

    private fun sendSamsungPayStateUpdate() {
        // Sends the current helper state, or null if there is no helper.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("OUP-SAMSUNG-PAY-STATE-UPDATE", samsungPayHelper?.samsungPayState)
    }

    /**
     * Empty, because events are emitted whether or not any listener is registered.
     */
    @ReactMethod
    fun addListener(eventName: String) { }

    @ReactMethod
    fun removeListeners(count: Int) { }
}
