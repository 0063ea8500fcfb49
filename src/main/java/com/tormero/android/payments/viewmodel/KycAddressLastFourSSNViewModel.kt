/*
 * Collects the address and the last four SSN digits for an identity-verification step, building on
 * KycBaseViewModel. Each input is a LiveData paired with an error LiveData, and the state picker
 * holds an index into listOfStates, which init builds once. submitAddressAndLastFour copies the
 * non-null inputs into a KYCFields, turns the state index into a postcode, and hands the result to
 * submitUserInformation. validate checks the fields in a fixed order, and clearData resets every
 * input.
 */
package com.tormero.android.payments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormero.R
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData
import com.tormero.android.payments.data.KYCFields
import com.tormero.android.utils.StateUtil
import com.tormero.android.utils.StringUtils
import com.tormero.android.utils.math.NumberUtils
import com.tormero.android.utils.trimWhiteSpace

class KycAddressLastFourSSNViewModel : KycBaseViewModel() {

    val address1 = MutableLiveData<CharSequence>()
    val address2 = MutableLiveData<CharSequence>()
    val city = MutableLiveData<CharSequence>()
    /**
     * Index into listOfStates; 0 is treated as no selection.
     */
    val state = MutableLiveData<Int>()
    val zipCode = MutableLiveData<CharSequence>()
    val lastFourSSN = MutableLiveData<CharSequence>()

    val address1Error: AutoNullingMediatorLiveData<String> = AutoNullingMediatorLiveData(address1)
    val cityError: AutoNullingMediatorLiveData<String> = AutoNullingMediatorLiveData(city)
    val stateError: AutoNullingMediatorLiveData<String> = AutoNullingMediatorLiveData(state)
    val zipCodeError: AutoNullingMediatorLiveData<String> = AutoNullingMediatorLiveData(zipCode)
    val lastFourSSNError: AutoNullingMediatorLiveData<String> =
        AutoNullingMediatorLiveData(lastFourSSN)

    /**
     * The order of this list fixes which state each picker index means; init fills it, and nothing
     * in this class changes it afterwards.
     */
    val listOfStates: MutableList<StateUtil.State> = mutableListOf()

    init {
        val stateUtilConsumer = StateUtil.UtilityContext()
        // Configures the StateUtil query before the list is built; these flags decide which
        // regions StateUtil returns.
        stateUtilConsumer.setCanadian(false)
            .setUs(true)
            .setTerritories(false)
            .setExpandPacificTerritories(true)
        val states: List<StateUtil.State> = StateUtil(stateUtilConsumer).states
        listOfStates.addAll(states)
    }

    fun submitAddressAndLastFour() {
        val fields = KYCFields()
        if (address1.value != null) {
            fields.address1 = address1.value.toString()
        }
        if (address2.value != null) {
            fields.address2 = address2.value.toString()
        }
        if (city.value != null) {
            fields.city = city.value.toString()
        }
        // Index 0 leaves fields.state at its KYCFields default. Any other index stores that
        // entry's postcode, so state 5 stores listOfStates[5].postcode.
        if (state.value != null && state.value != 0) {
            fields.state = listOfStates[state.value!!].postcode
        }
        if (zipCode.value != null) {
            fields.zip = zipCode.value.toString()
        }
        if (lastFourSSN.value != null) {
            fields.lastFourSSN = lastFourSSN.value.toString()
        }
        submitUserInformation(fields)
    }

    /**
     * Resets state to 0, the no-selection index, so a submit right after this leaves fields.state
     * unset.
     */
    override fun clearData() {
        address1.value = ""
        address2.value = ""
        city.value = ""
        state.value = 0
        zipCode.value = ""
        lastFourSSN.value = ""
    }

    override fun screenName() = "KYCAddressAndLast4SSN"
    override fun submitElementName() = "KYC_2_Submit"

    /**
     * && short-circuits, so evaluation stops at the first validator that returns false and later
     * fields are not checked on that call.
     */
    override fun validate(fields: KYCFields): Boolean {
        return validateAddress1(fields.address1) &&
            validateCity(fields.city) &&
            validateState(fields.state) &&
            validateZip(fields.zip) &&
            validateLastFourSSN(fields.lastFourSSN)
    }

    fun validateAddress1(address1: String?) =
        setErrorIfFalse(
            StringUtils.isNotEmpty(address1),
            R.string.address_default_error,
            address1Error,
            "address"
        )

    fun validateCity(city: String?) =
        setErrorIfFalse(
            StringUtils.isNotEmpty(city),
            R.string.city_default_error,
            cityError,
            "city"
        )

    fun validateState(state: String?) =
        setErrorIfFalse(
            StringUtils.isNotEmpty(state),
            R.string.state_default_error,
            stateError,
            "state"
        )

    /**
     * A null zip makes the safe-call chain yield null, which is not == true, so it fails.
     * Otherwise the trimmed value must be exactly five characters that pass isDigits, so 1234
     * fails on length.
     */
    fun validateZip(zip: String?) =
        setErrorIfFalse(
            zip?.trimWhiteSpace()?.let { it.length == 5 && NumberUtils.isDigits(it) } == true,
            R.string.zip_default_error,
            zipCodeError,
            "zip_code"
        )

    /**
     * Follows the zip pattern with four characters and is also rejected when
     * NumberUtils.isAllZeros returns true; 12345 fails on length.
     */
    fun validateLastFourSSN(ssn: String?) =
        setErrorIfFalse(
            ssn?.trimWhiteSpace()?.let {
                it.length == 4 && NumberUtils.isDigits(it) && !NumberUtils.isAllZeros(it)
            } == true,
            R.string.kyc_last_four_ssn_default_error,
            lastFourSSNError,
            "id_number"
        )
}
