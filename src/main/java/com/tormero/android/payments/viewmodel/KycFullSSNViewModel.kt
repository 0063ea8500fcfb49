/*
 * Collects a full SSN, submits it through the base flow with its own loading label, and rejects
 * values that are not nine characters long or are all zeros.
 */
package com.tormero.android.payments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormero.R
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData
import com.tormero.android.payments.data.KYCFields
import com.tormero.android.utils.math.NumberUtils

class KycFullSSNViewModel : KycBaseViewModel() {

    val fullSSN = MutableLiveData<CharSequence>()
    val fullSSNError = AutoNullingMediatorLiveData<String>(fullSSN)

    init {
        loadingStringRes = R.string.please_wait
    }

    fun submitSSN() {
        val kycFields = KYCFields()
        kycFields.fullSSN = fullSSN.value
        submitUserInformation(kycFields)
    }

    override fun validate(fields: KYCFields): Boolean {
        // The elvis binds before ==, so a null SSN counts as length 0 and fails; the zero check
        // only runs on nine-character input.
        return setErrorIfFalse(
            fields.fullSSN?.length ?: 0 == 9 && !NumberUtils.isAllZeros(fields.fullSSN.toString()),
            R.string.invalid_ssn,
            fullSSNError,
            "id_number"
        )
    }

    override fun clearData() {
        fullSSN.value = ""
    }

    override fun screenName(): String = "KYCFullSSN"
    override fun submitElementName(): String = "KYC_3_Submit"
}
