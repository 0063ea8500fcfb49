/*
 * Base for the KYC view models: subclasses supply validation, analytics names and a reset, while
 * this class drives submission and status. After setupDependencies injects the model,
 * userInformationStatus mirrors the model's snapshots, and each state change becomes an analytics
 * event. submitUserInformation logs the click and, only if validate passes, shows a loading
 * snapshot and calls the model. Once registered through observeLifecycle, each pause runs
 * clearData.
 */
package com.tormero.android.payments.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.binding.boundobjects.LoadingInfo
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.InformationNeeded
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.payments.dagger.PaymentComponent
import com.tormero.android.payments.data.KYCFields
import com.tormero.android.payments.models.KycModel
import com.tormero.android.utils.ResourceProvider
import javax.inject.Inject

abstract class KycBaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * State 0 after setup, state 1 with a loading label on submit, then whatever the model emits.
     */
    val userInformationStatus = MediatorLiveData<DataStatusSnapshot>()
    var userInformation = MediatorLiveData<List<InformationNeeded>>()
    var loadingStringRes: Int = R.string.login_signup_progress_dialog

    @Inject
    lateinit var kycModel: KycModel
    @Inject
    lateinit var eventFactory: EventFactory
    @Inject
    lateinit var resourceProvider: ResourceProvider

    abstract fun validate(fields: KYCFields): Boolean
    abstract fun screenName(): String
    abstract fun submitElementName(): String
    abstract fun clearData()

    /**
     * Must run first: the injected fields are lateinit and throw if read earlier, and kycModel is
     * read right after injection.
     */
    fun setupDependencies(paymentComponent: PaymentComponent) {
        paymentComponent.inject(this)
        userInformationStatus.value = DataStatusSnapshot(0)
        userInformationStatus.addSource(kycModel.dataStatusSnapshot) { wrapper ->
            userInformationStatus.value = wrapper?.statusSnapshot

            // Only states 4, 2, 6 and 3 log an event; other states, or a null snapshot, only
            // update the status.
            when (userInformationStatus.value?.dataState) {
                4 -> {
                    var error: ErrorResponse? = null
                    val stateInfo = wrapper?.statusSnapshot?.stateInfo
                    // The failing element name is only available when the state info wraps an
                    // error response; otherwise a null error is reported.
                    if (stateInfo is ErrorResponseWrapper) {
                        error = stateInfo.errorResponse
                    }
                    reportErrorResponse(error)
                }
                2 -> {
                    userInformation.value = wrapper?.data

                    reportSuccess()
                }
                6 -> reportErrorResponse()
                3 -> reportNetworkError()
            }
        }
    }

    /**
     * onPause only fires once this object is registered as an observer here.
     */
    open fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun reportSuccess() {
        eventFactory.onPaymentsBusinessEvent(
            screenName(),
            "submitKYC",
            "success"
        )
    }

    fun reportClientError(elementName: String) {
        eventFactory.onPaymentsBusinessEvent(
            screenName(),
            elementName,
            "submitKYC",
            "client_error"
        )
    }

    fun reportErrorResponse(errorResponse: ErrorResponse? = null) {
        eventFactory.onPaymentsBusinessEvent(
            screenName(),
            errorResponse?.ouExceptionInlineContext?.elementName,
            "submitKYC",
            "server_error"
        )
    }

    fun reportNetworkError() {
        eventFactory.onPaymentsBusinessEvent(
            screenName(),
            "submitKYC",
            "network_error"
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        clearData()
    }

    fun submitUserInformation(fields: KYCFields) {
        // Logged before validation, so the click counts even when nothing is sent.
        reportSubmitClicked()
        if (validate(fields)) {
            // Shown right away; the model's next snapshot overwrites it through the source added
            // in setupDependencies.
            userInformationStatus.value =
                DataStatusSnapshot(1, LoadingInfo(loadingStringRes))
            kycModel.submitUserInformation(fields)
        }
    }

    fun reportSubmitClicked() {
        eventFactory.onUIEvent(
            "Payments_UI_Event",
            screenName(),
            submitElementName(),
            ElementType.Button,
            ActionType.Click
        )
    }

    private fun stringFromResources(stringRes: Int?): String? {
        stringRes?.apply {
            return resourceProvider.getString(stringRes)
        }
        return null
    }

    protected fun setErrorIfFalse(
        valid: Boolean,
        errorRes: Int?,
        channel: MutableLiveData<String>,
        elementName: String
    ): Boolean {
        // The flag is returned unchanged so callers can chain checks with &&; only a failure
        // writes the message and logs a client error, and a null resource id writes null.
        if (!valid) {
            channel.value = stringFromResources(errorRes)

            reportClientError(elementName)
        }
        return valid
    }
}
