/*
 * Backs a screen for adding a bank account as a deposit method. Four text fields hold the account
 * and routing numbers and their confirmations, and each has a paired error LiveData.
 * initializeDaggerDependencies must run first: it injects the model, the event factory and the
 * resource provider, and subscribes dataStatus and depositMethodAddResult to the model's
 * depositMethodStatusWrapper. submitAccountInfo logs the tap, validates the fields, and passes a
 * DepositBankAccount to the model, which gets back any token produced through addDepositMethod.
 * Status updates from the model then feed dataStatus for the UI and the report methods, which send
 * business events through eventFactory.
 */
package com.tormero.android.payments.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.payments.DepositMethodResponse
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData
import com.tormero.android.payments.dagger.PaymentComponent
import com.tormero.android.payments.data.DepositBankAccount
import com.tormero.android.payments.models.DepositMethodModel
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.StringUtils
import com.stripe.android.TokenCallback
import com.stripe.android.model.Token
import javax.inject.Inject

class BankAccountAddViewModel : ViewModel() {

    @Inject
    lateinit var depositMethodModel: DepositMethodModel

    @Inject
    lateinit var eventFactory: EventFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Raw field input; validate reads these with toString and compares them as nullable strings.
     */
    val bankAccountNumber = MutableLiveData<CharSequence>()
    val bankAccountConfirmationNumber = MutableLiveData<CharSequence>()
    val routingNumber = MutableLiveData<CharSequence>()
    val routingConfirmationNumber = MutableLiveData<CharSequence>()

    /**
     * Error text for each field; validate writes at most one of these four per call.
     */
    val bankAccountError: AutoNullingMediatorLiveData<String> =
        AutoNullingMediatorLiveData(bankAccountNumber)
    val bankAccountConfirmationError: AutoNullingMediatorLiveData<String> =
        AutoNullingMediatorLiveData(bankAccountConfirmationNumber)
    val routingNumberError: AutoNullingMediatorLiveData<String> =
        AutoNullingMediatorLiveData(routingNumber)
    val routingConfirmationError: AutoNullingMediatorLiveData<String> =
        AutoNullingMediatorLiveData(routingConfirmationNumber)
    /**
     * Copies the data of every status update from the model, including null data, so observers may
     * receive null.
     */
    var depositMethodAddResult = MediatorLiveData<DepositMethodResponse>()

    /**
     * UI-facing status; it starts at state 0 until the model reports, and on state 6 the model's
     * own error info is replaced.
     */
    var dataStatus = MediatorLiveData<DataStatusSnapshot>()

    fun initializeDaggerDependencies(component: PaymentComponent) {
        component.inject(this)

        dataStatus.value = DataStatusSnapshot(0)
        dataStatus.addSource(
            depositMethodModel.depositMethodStatusWrapper,
            object : Observer<DataStatusWrapper<DepositMethodResponse>> {

                override fun onChanged(wrapper: DataStatusWrapper<DepositMethodResponse>) {
                    // Every other state, including 2, 3, 4 and 5, is passed through unchanged, so
                    // its stateInfo reaches the UI as the model built it.
                    when (wrapper.statusSnapshot.dataState) {
                        6 -> {
                            // Replace the state info with a generic "add bank account failed" error
                            dataStatus.setValue(
                                DataStatusSnapshot(
                                    6,
                                    BasicError(
                                        R.string.generic_error_title,
                                        R.string.payment_failed_add_bank_account
                                    )
                                )
                            )
                        }
                        else -> dataStatus.setValue(wrapper.statusSnapshot)
                    }
                    // Runs after dataStatus is set, for every status change, so each model update
                    // yields at most one analytics event.
                    reportOnStatus(wrapper)
                }
            }
        )
        depositMethodAddResult.addSource(
            depositMethodModel.depositMethodStatusWrapper
        ) {
            depositMethodAddResult.value = it.data
        }
    }

    /**
     * Maps a status to one business event. State 2 with data reports success, 3 a network error, 4
     * and 6 a server error, and 5 a client error. State 2 with null data, and any other state,
     * report nothing.
     */
    fun reportOnStatus(statusWrapper: DataStatusWrapper<DepositMethodResponse>) {
        when (statusWrapper.statusSnapshot.dataState) {
            2 -> {
                if (statusWrapper.data != null) {
                    // Success
                    reportSuccess()
                }
            }
            3 -> reportNetworkError()
            6 -> reportErrorResponse()
            4 -> {
                // The element name is passed along only when stateInfo is an ErrorResponseWrapper;
                // otherwise the server_error event goes out without one.
                if (statusWrapper.statusSnapshot.stateInfo is ErrorResponseWrapper) {
                    val wrapper = statusWrapper.statusSnapshot.stateInfo as
                        ErrorResponseWrapper
                    val error = wrapper.errorResponse
                    reportErrorResponse(error)
                } else {
                    reportErrorResponse()
                }
            }
            5 -> {
                // Stays null unless the response carries an inline context, so reportClientError
                // can receive null here.
                var offendingElement: String? = null
                if (statusWrapper.statusSnapshot.stateInfo is ErrorResponseWrapper) {
                    val wrapper = statusWrapper.statusSnapshot.stateInfo
                        as ErrorResponseWrapper
                    offendingElement =
                        wrapper.errorResponse?.ouExceptionInlineContext?.elementName
                }
                reportClientError(offendingElement)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each call sets one error field
     * and sends one client_error event. Example: with routing and account both empty, only
     * routingNumberError is set and only routing_number is reported.
     */
    fun validate(): Boolean {
        var valid = false

        val routingNumber = this.routingNumber.value?.toString()
        val routingConfirmationNumber = this.routingConfirmationNumber.value?.toString()
        val bankAccountNumber = this.bankAccountNumber.value?.toString()
        val bankAccountConfirmationNumber = this.bankAccountConfirmationNumber
            .value?.toString()
        if (StringUtils.isEmpty(routingNumber)) {
            routingNumberError.value = getString(R.string.bank_info_incomplete_field)
            reportClientError("routing_number")
        } else if (StringUtils.isEmpty(bankAccountNumber)) {
            bankAccountError.value = getString(R.string.bank_info_incomplete_field)
            reportClientError("bank_account_number")
        } else if (routingNumber != routingConfirmationNumber) {
            routingConfirmationError.value = getString(R.string.bank_info_incomplete_field)
            reportClientError("routing_number_confirmation")
        } else if (bankAccountNumber != bankAccountConfirmationNumber) {
            bankAccountConfirmationError.value = getString(R.string.bank_info_incomplete_field)
            reportClientError("bank_account_number_confirmation")
        } else {
            valid = true
        }

        return valid
    }

    /**
     * The UI event is sent before validation, so every save tap is logged even when the fields are
     * rejected.
     */
    fun submitAccountInfo() {
        eventFactory.onUIEvent(
            "Payments_UI_Event",
            "bankAccountAdd",
            "AddDepositAccountSave",
            ElementType.Button,
            ActionType.Click
        )
        if (validate()) {
            val bankAccount = DepositBankAccount(
                routingNumber.value.toString(),
                bankAccountNumber.value.toString()
            )
            // The result arrives later through the callback, and only a token from onSuccess
            // reaches addDepositMethod. Any later change to depositMethodStatusWrapper is handled
            // by the observers set up in initializeDaggerDependencies.
            depositMethodModel.submitBankAccount(
                bankAccount,
                object : TokenCallback {
                    override fun onError(exception: Exception) {
                        // Nothing is done on tokenization errors
                    }

                    override fun onSuccess(result: Token) {
                        depositMethodModel.addDepositMethod(result)
                    }
                }
            )
        }
    }

    fun reportSuccess() {
        eventFactory.onPaymentsBusinessEvent(
            "bankAccountAdd", "submitDepositMethod", "success"
        )
    }

    /**
     * Receives null from reportOnStatus when state 5 has no inline context; validate passes one of
     * four fixed field names.
     */
    fun reportClientError(elementName: String?) {
        eventFactory.onPaymentsBusinessEvent(
            "bankAccountAdd", elementName, "submitDepositMethod", "client_error"
        )
    }

    /**
     * The null default lets callers without a response still report a server_error. An element
     * name is taken only when the response has an inline context.
     */
    fun reportErrorResponse(errorResponse: ErrorResponse? = null) {
        var elementName: String? = null
        if (errorResponse != null && errorResponse.ouExceptionInlineContext != null) {
            elementName = errorResponse.ouExceptionInlineContext.elementName
        }
        eventFactory.onPaymentsBusinessEvent(
            "bankAccountAdd", elementName, "submitDepositMethod", "server_error"
        )
    }

    fun reportNetworkError() {
        eventFactory.onPaymentsBusinessEvent(
            "bankAccountAdd", "submitDepositMethod", "network_error"
        )
    }

    private fun getString(res: Int): String {
        return resourceProvider.getString(res)
    }
}
