package com.tormero.android.payments.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.FormViewModel
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.dto.AddPaymentMethodResponse
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.payments.DepositMethodResponse
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData
import com.tormero.android.navigation.Navigator
import com.tormero.android.payments.dagger.PaymentComponent
import com.tormero.android.payments.models.DepositMethodModel
import com.tormero.android.payments.models.PaymentMethodModel
import com.tormero.android.payments.utils.isLuhnValid
import com.tormero.android.utils.NetworkUtils
import com.tormero.android.utils.StringUtils
import com.stripe.android.TokenCallback
import com.stripe.android.model.Token

import java.util.Calendar

import javax.inject.Inject

class PaymentMethodCaptureViewModel : ViewModel(), FormViewModel,
        LifecycleObserver {

    // Step 1 - Setup lateinit vars that this ViewModel depends on. They are injected in
    // setupDependencies and throw if accessed before that
    @Inject
    lateinit var paymentMethodModel: PaymentMethodModel
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var networkUtils: NetworkUtils
    @Inject
    lateinit var eventFactory: EventFactory
    @Inject
    lateinit var depositMethodModel: DepositMethodModel

    val MAX_CARDHOLDER_NAME_LENGTH = 26

    // Step 2 - Setup LiveData variables that the View will send data into and observe. This class
    // can also setup additional LiveData variables to be used strictly internally
    val dataStatus = MediatorLiveData<DataStatusSnapshot>()

    val cardHolderName = MutableLiveData<CharSequence>()
    val cardNumber = MutableLiveData<CharSequence>()
    val expirationDate = MutableLiveData<CharSequence>()
    val cvv = MutableLiveData<CharSequence>()
    val postalCode = MutableLiveData<CharSequence>()

    val cardHolderNameError = AutoNullingMediatorLiveData<Int>(cardHolderName)
    val cardNumberError = AutoNullingMediatorLiveData<Int>(cardNumber)
    val expirationDateError = AutoNullingMediatorLiveData<Int>(expirationDate)
    val cvvError = AutoNullingMediatorLiveData<Int>(cvv)
    val postalCodeError = AutoNullingMediatorLiveData<Int>(postalCode)

    val paymentMethodAddResult =  MediatorLiveData<AddPaymentMethodResponse>()
    val depositMethodAddResult =  MediatorLiveData<DepositMethodResponse>()

    /**
     * This flag selects both the save-click event name and which model gets the token, so it must
     * be set before submitIfValid.
     */
    var isDeposit: Boolean = false

    /**
     * This must run once before any other member is used, since the injected lateinit properties
     * throw until inject() has run. A second call would add the same sources again with new
     * observers, which MediatorLiveData rejects with an exception.
     */
    fun setupDependencies(paymentComponent: PaymentComponent, lifecycleOwner: LifecycleOwner) {
        // Step 3 - Setup dagger dependencies
        paymentComponent.inject(this)

        // Step 4 - Setup connections between LiveDatas on this ViewModel and on the models it uses
        dataStatus.value = DataStatusSnapshot(0)

        // Both models feed the same dataStatus, so the snapshot shown is whichever model changed
        // last.
        dataStatus.addSource(paymentMethodModel.paymentMethodStatusWrapper, object : Observer<DataStatusWrapper<AddPaymentMethodResponse>> {
            override fun onChanged(statusWrapper: DataStatusWrapper<AddPaymentMethodResponse>) {
                dataStatus.setValue(statusWrapper.statusSnapshot)
                reportOnStatus(statusWrapper)
            }
        })

        dataStatus.addSource(depositMethodModel.depositMethodStatusWrapper, object : Observer<DataStatusWrapper<DepositMethodResponse>> {
            override fun onChanged(statusWrapper: DataStatusWrapper<DepositMethodResponse>) {
                dataStatus.setValue(statusWrapper.statusSnapshot)
                reportOnStatus(statusWrapper)
            }
        })

        // The response data is forwarded on every status change and may be null while no response
        // exists.
        paymentMethodAddResult.addSource(paymentMethodModel.paymentMethodStatusWrapper, object: Observer<DataStatusWrapper<AddPaymentMethodResponse>> {
            override fun onChanged(statusWrapper: DataStatusWrapper<AddPaymentMethodResponse>) {
                paymentMethodAddResult.value = statusWrapper.data
            }
        })

        depositMethodAddResult.addSource(depositMethodModel.depositMethodStatusWrapper, object: Observer<DataStatusWrapper<DepositMethodResponse>> {
            override fun onChanged(statusWrapper: DataStatusWrapper<DepositMethodResponse>) {
                depositMethodAddResult.value = statusWrapper.data
            }
        })

        // Step 5 - Hook this ViewModel into the lifecycle owner so clearData runs on pause
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Step 6 - Methods for updating and controlling LiveData vars should get abstracted to here
    // which means **any** actions or business logic happens here. If at any point Views or Fragments start
    // having a bunch of updates to LiveData variables it is likely being done wrong
    override fun submitIfValid(): Boolean {
        // The network check runs before the save-click event and before validation. An offline
        // submit therefore logs no click event and shows no field errors, only the network
        // snapshot.
        if(!networkUtils.isNetworkAvailable()){
            dataStatus.value = DataStatusSnapshot(3, BasicError(R.string.network_error_title, R.string.network_error_message))
            return false
        } else {
            if (isDeposit) {
                eventFactory.onUIEvent("Payments_UI_Event", navigator.analyticsIdentifier,
                        "AddDepositAccountSave", ElementType.Button, ActionType.Click)
            } else {
                eventFactory.onUIEvent("Payments_UI_Event", navigator.analyticsIdentifier,
                        "AddCardSave", ElementType.Button, ActionType.Click)
            }
        }

        if(validate()) {
            val expirationDate = expirationDate.value.toString()
            val expMonth = expirationDate.substring(0, 2).toInt()
            // The two-digit year is read as 20YY, so "0727" becomes month 7, year 2027. This
            // parsing assumes validate() has already confirmed four digits.
            val expYear = expirationDate.substring(2, 4).toInt() + 2000
            tokenizeCard(cardNumber.value.toString(), cvv.value.toString(), postalCode.value.toString(), expMonth, expYear, cardHolderName.value.toString())
            return true
        }

        return false
    }

    // Step 7 - Clear the entered card data when the lifecycle owner pauses
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clearData(){
        cardHolderName.value = ""
        cardNumber.value = ""
        expirationDate.value = ""
        cvv.value = ""
        postalCode.value = ""
    }

    // Error Type Checking
    fun reportOnStatus(statusWrapper: DataStatusWrapper<*>) {
        when(statusWrapper.statusSnapshot.dataState) {
            // Success is reported only when the wrapper carries data, so a state-2 update without
            // data logs nothing.
            2 -> if (statusWrapper.data != null) reportSuccess()
            // State 3 is also the state submitIfValid sets itself when there is no network.
            3 -> reportNetworkError()
            4 -> {
                if (statusWrapper.statusSnapshot.stateInfo is ErrorResponseWrapper) {
                    reportErrorResponse((statusWrapper.statusSnapshot.stateInfo as ErrorResponseWrapper).errorResponse)
                } else {
                    reportErrorResponse()
                }
            }
            5 -> {
                // The safe cast leaves the shortcode null when stateInfo is not an
                // ErrorResponseWrapper.
                val shortcode = (statusWrapper.statusSnapshot.stateInfo as? ErrorResponseWrapper)?.errorResponse?.ouExceptionInlineContext?.elementName
                reportClientError(shortcode)
            }
            // State 6 is logged as a server_error with no shortcode.
            6 -> reportErrorResponse()
            else -> return
        }
    }

    // Analytics
    fun reportSuccess() {
        eventFactory.onPaymentsBusinessEvent(navigator.analyticsIdentifier, "submitPaymentMethod", "success")
    }

    fun reportClientError(shortcode: String?){
        eventFactory.onPaymentsBusinessEvent(navigator.analyticsIdentifier, shortcode, "submitPaymentMethod", "client_error")
    }

    fun reportErrorResponse(errorResponse: ErrorResponse? = null) {
        eventFactory.onPaymentsBusinessEvent(navigator.analyticsIdentifier, errorResponse?.ouExceptionInlineContext?.elementName, "submitPaymentMethod", "server_error")
    }

    fun reportNetworkError() {
        eventFactory.onPaymentsBusinessEvent(navigator.analyticsIdentifier, "submitPaymentMethod", "network_error")
    }

    /**
     * Validate card data match the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validate(): Boolean {
        // Checks stop at the first failing field, so each submit sets at most one field error and
        // sends at most one client_error event, in this field order.
        if(!validateCardHolderName()) {
            reportClientError("card_holder_name")
            return false
        }
        if(!validateCardNumber()) {
            reportClientError("card_number")
            return false
        }
        if(!validateExpirationDate()) {
            reportClientError("expiration_date")
            return false
        }
        if(!validateCvv()) {
            reportClientError("security_code")
            return false
        }
        if(!validatePostalCode()) {
            reportClientError("postal_code")
            return false
        }
        return true
    }

    /**
     * Validates the card holder name matches the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validateCardHolderName(): Boolean {
        var value = cardHolderName.valueOrEmpty()

        val isCardHolderNamePresent = StringUtils.isNotEmpty(value)
        if (!isCardHolderNamePresent) {
            cardHolderNameError.value = R.string.payment_cardholder_name_missing_error
        }

        // The check is strictly less than, so names of up to 25 characters pass and a 26-character
        // name fails. It is gated on presence so that an empty name sets only the missing-name
        // error.
        val isCardHolderNameLengthInRange = isCardHolderNamePresent && value.length < MAX_CARDHOLDER_NAME_LENGTH
        if (isCardHolderNamePresent && !isCardHolderNameLengthInRange) {
            cardHolderNameError.value = R.string.payment_cardholder_name_too_long_error
        }

        return isCardHolderNamePresent && isCardHolderNameLengthInRange
    }

    /**
     * Validates the card number matches the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validateCardNumber(): Boolean {
        val value = cardNumber.valueOrEmpty()
        // The card number must be all digits, 15 or 16 long, and pass the Luhn checksum.
        val isCardNumberValid = StringUtils.isNotEmpty(value) && StringUtils.isNumeric(value)
                && (value.length == 15 || value.length == 16)
                && isLuhnValid(value)

        if (!isCardNumberValid) {
            cardNumberError.value = R.string.payment_valid_card_error
        }
        return isCardNumberValid
    }

    /**
     * Validates the expiration date matches the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validateExpirationDate(): Boolean {
        var isExpirationDateValid = false
        val value = expirationDate.valueOrEmpty()
        // Expects exactly four digits in MMYY form, for example "0727".
        if(StringUtils.isNotEmpty(value)
                && value.length == 4
                && StringUtils.isNumeric(value)) {
            val month = value.substring(0, 2).toInt()
            val year = value.substring(2, 4).toInt() + 2000
            if (isDateInFuture(month, year)) {
                isExpirationDateValid = true
            }
        }
        if (!isExpirationDateValid){
            expirationDateError.value = R.string.payment_valid_date_error
        }
        return isExpirationDateValid
    }

    /**
     * Validates the CVV matches the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validateCvv(): Boolean {
        val value = cvv.valueOrEmpty()
        // The CVV must be 3 or 4 digits.
        val isCvvValid = StringUtils.isNotEmpty(value) && 3 <= value.length && 4 >= value.length
                && StringUtils.isNumeric(value)
        if(!isCvvValid) {
            cvvError.value = R.string.payment_valid_value_error
        }
        return isCvvValid
    }

    /**
     * Validates the postal code matches the required fields and formats.
     *
     * @return `true` when data is valid. `false` otherwise.
     */
    fun validatePostalCode(): Boolean {
        val value = postalCode.valueOrEmpty()
        // The postal code must be exactly five digits.
        val isPostalCodeValid = StringUtils.isNotEmpty(value) && StringUtils.isNumeric(value) && value.length == 5
        if(!isPostalCodeValid) {
            postalCodeError.value = R.string.payment_valid_postal_code_error
        }
        return isPostalCodeValid
    }


    /**
     * Returns a boolean based on the month or year being in the future relative to current date
     */
    fun isDateInFuture(month: Int, year: Int): Boolean {
        val currentDate = Calendar.getInstance()
        val yearNow = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH counts January as 0, so 1 is added to compare it against a card month of
        // 1 to 12.
        val monthNow = currentDate.get(Calendar.MONTH) + 1

        // The month must be 1 to 12. A card expiring in the current month is rejected because the
        // month comparison is strict. For example, in May 2025, "0525" fails and "0625" passes.
        return (1 <= month && 12 >= month)
                && (year > yearNow || yearNow == year && month > monthNow)
    }

    fun tokenizeCard(cardNumber: String, cvv: String, postalCode: String, expMonth: Int, expYear: Int, cardHolderName: String) {
        paymentMethodModel.tokenizeCard(cardNumber, cvv, postalCode, expMonth, expYear, cardHolderName, object : TokenCallback {
            override fun onSuccess(token: Token) {
                // The token is passed on only when its id is non-empty. isDeposit decides which
                // model receives it.
                if (StringUtils.isNotEmpty(token.id)) {
                    if (isDeposit) {
                        depositMethodModel.addDepositMethod(token)
                    } else {
                        paymentMethodModel.addPaymentMethod(token)
                    }
                }
            }

            override fun onError(error: java.lang.Exception) {
            }
        })
    }

    /**
     * A null value maps to "", so fields never set are treated as empty by the validators.
     */
    fun LiveData<CharSequence>.valueOrEmpty(): String = if (value != null) value.toString() else ""
}
