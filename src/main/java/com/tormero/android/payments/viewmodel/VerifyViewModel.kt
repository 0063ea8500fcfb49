/*
 * Runs card re-verification for a payment method: when a payment error is recognized as a
 * card-verify error, it logs an analytics event and launches a card scan, then turns the scan
 * outcome into a DataStatusSnapshot on verifyState. setupDependencies must run first, since it
 * fills the lateinit fields, seeds state 0 and subscribes to the model's verify status. A matching
 * scan sends the encrypted payload to VerifyModel, and the server outcome comes back through that
 * subscription. Scan failures, mismatches and model errors all produce snapshot 8 carrying a retry
 * dialog.
 */
package com.tormero.android.payments.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.getbouncer.cardverify.CardVerify
import com.getbouncer.cardverify.CardVerifyResult
import com.getbouncer.cardverify.CreditCard
import com.tormero.R
import com.tormero.android.activities.ActivityController
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DialogInfo
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.payments.PaymentMethod
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.gating.GateHelper
import com.tormero.android.payments.dagger.PaymentComponent
import com.tormero.android.payments.models.VerifyModel
import com.tormero.android.payments.utils.getBouncerNetwork
import com.tormero.android.payments.utils.isCardVerifyError
import com.tormero.android.utils.ResourceProvider

import javax.inject.Inject

class VerifyViewModel : ViewModel() {

    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var verifyModel: VerifyModel
    @Inject lateinit var activityController: ActivityController
    @Inject lateinit var gateHelper: GateHelper
    @Inject lateinit var eventFactory: EventFactory

    /**
     * Passed as the first argument of every analytics event sent here; stays null unless a caller
     * sets it.
     */
    var screenName: String? = null

    private val _verifyState = MediatorLiveData<DataStatusSnapshot>()
    val verifyState: LiveData<DataStatusSnapshot> = _verifyState

    /**
     * Written only by handleVerifyResult and read when the retry dialog's OK is clicked, so a
     * retry before any result has been handled does nothing.
     */
    private var currentPaymentMethod: PaymentMethod? = null

    fun setupDependencies(paymentComponent: PaymentComponent) {
        // Every @Inject field is lateinit, so touching any of them before this call throws.
        paymentComponent.inject(this)

        // Seeded before addSource so observers see state 0 even if the model has not emitted yet.
        _verifyState.value = DataStatusSnapshot(0)
        _verifyState.addSource(verifyModel.paymentMethodVerifyStatusWrapper) {
            // Errors (state 5) turn into a retry dialog; all other states are passed through.
            if (it.statusSnapshot.dataState != 5) {
                _verifyState.value = it.statusSnapshot
            } else {
                _verifyState.value = DataStatusSnapshot(8,
                                createCardScanRetryDialogInfo(R.string.card_scan_error_title,
                                                R.string.card_scan_error_message))
            }
        }
    }

    /**
     * Returns true only when it launched the card scan, so a false result leaves the error for the
     * caller to handle; the gate flag is passed into the error check.
     */
    fun respondToErrorResponse(errorResponse: ErrorResponse?, paymentMethod: PaymentMethod) =
            if(isCardVerifyError(errorResponse, gateHelper.isBouncerCardVerifyEnabled())) {
                showCardScan(paymentMethod)
                true
            } else {
                false
            }

    fun showCardScan(paymentMethod: PaymentMethod) {
        eventFactory.onPaymentsBusinessEvent(
                screenName,
                "present_card_verify",
                null)

        activityController.launchCardVerifyForPaymentMethod(
                paymentMethod,
                getBouncerNetwork(paymentMethod.type))
    }

    fun isVerifyResult(requestCode : Int) = CardVerify.isVerifyResult(requestCode)

    fun handleVerifyResult(resultCode: Int, data: Intent, paymentMethod: PaymentMethod) {
        currentPaymentMethod = paymentMethod
        // The callback keeps this paymentMethod, so a matching scan is verified against its id.
        CardVerify.onResult(resultCode, data, CardVerifyCallback(paymentMethod))
    }

    /**
     * Strings are resolved when the dialog is built, but the retry target is read from
     * currentPaymentMethod only on click.
     */
    fun createCardScanRetryDialogInfo(
            title: Int, message: Int): DialogInfo {
        val positiveAction = ConfigurableAction(R.string.dialog_ok,
                clickAction = {
                    // Launch a card scan again
                    currentPaymentMethod?.let { showCardScan(it) }
                })
        return DialogInfo(resourceProvider.getString(title), resourceProvider.getString(message),
                positiveButton = positiveAction)
    }

    /**
     * Inner so its outcomes can write _verifyState and reuse the dialog builder and screenName of
     * the enclosing view model.
     */
    inner class CardVerifyCallback(val paymentMethod: PaymentMethod): CardVerifyResult {
        override fun userCanceled() {
            // Cancelling resets to state 0, replacing any earlier dialog snapshot.
            _verifyState.value = DataStatusSnapshot(0)

            eventFactory.onPaymentsBusinessEvent(
                    screenName,
                    "card_verify_result",
                    "user_cancelled")
        }

        override fun userScannedDifferentCard(creditCard: CreditCard, encryptedPayload: String) {
            // Uses its own title and message, unlike the three error paths, which share the card
            // scan error strings.
            _verifyState.value = DataStatusSnapshot(8,
                    createCardScanRetryDialogInfo(R.string.scanned_different_card_title,
                            R.string.scanned_different_card_message))

            eventFactory.onPaymentsBusinessEvent(
                    screenName,
                    "card_verify_result",
                    "verified_different_card")
        }

        override fun userScannedSameCard(creditCard: CreditCard, encryptedPayload: String) {
            // Sets no state itself; the outcome arrives through the model's status source added in
            // setupDependencies.
            verifyModel.verifyPaymentMethod(paymentMethod.id, encryptedPayload)

            eventFactory.onPaymentsBusinessEvent(
                    screenName,
                    "card_verify_result",
                    "verified_card")
        }

        override fun error(creditCard: CreditCard) {
            // Shows the same retry dialog as fatalError; only the event label differs.
            _verifyState.value = DataStatusSnapshot(8,
                    createCardScanRetryDialogInfo(R.string.card_scan_error_title,
                            R.string.card_scan_error_message))

            eventFactory.onPaymentsBusinessEvent(
                    screenName,
                    "card_verify_result",
                    "failed_verification")
        }

        override fun fatalError() {
            _verifyState.value = DataStatusSnapshot(8,
                    createCardScanRetryDialogInfo(R.string.card_scan_error_title,
                            R.string.card_scan_error_message))

            eventFactory.onPaymentsBusinessEvent(
                    screenName,
                    "card_verify_result",
                    "fatal_error")
        }
    }
}
