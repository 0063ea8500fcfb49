/*
 * Collects name and date of birth for a KYC step. The init block fills three picker lists, each
 * starting with a placeholder at index 0, and selectedDay, selectedMonth and selectedYear hold
 * indexes into them. submitDobAndName turns the inputs into KYCFields and passes them to the base
 * submit flow, where validate checks the fields in order and stops at the first failure. clearData
 * resets every input back to the placeholders.
 */
package com.tormero.android.payments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormero.R
import com.tormero.android.lifecycle.AutoNullingMediatorLiveData
import com.tormero.android.payments.data.KYCFields
import com.tormero.android.utils.DateUtils
import com.tormero.android.utils.StringUtils
import hirondelle.date4j.DateTime
import java.text.DateFormatSymbols
import java.util.Arrays

class KycDobAndNameViewModel : KycBaseViewModel() {
    private val DEFAULT_DAY_STRING = "Day"
    private val DEFAULT_MONTH_VALUE_STRING = "0"
    private val DEFAULT_MONTH_DISPLAY_STRING = "Month"
    private val DEFAULT_YEAR_STRING = "Year"

    private val MIN_AGE = 17
    private val MAX_AGE = 105

    val firstName = MutableLiveData<CharSequence>()
    val lastName = MutableLiveData<CharSequence>()
    val selectedDay = MutableLiveData<Int>()
    val selectedMonth = MutableLiveData<Int>()
    val selectedYear = MutableLiveData<Int>()
    val firstNameError = AutoNullingMediatorLiveData<String>(firstName)
    val lastNameError = AutoNullingMediatorLiveData<String>(lastName)
    val dayError = AutoNullingMediatorLiveData<String>(selectedDay)
    val monthError = AutoNullingMediatorLiveData<String>(selectedMonth)
    val yearError = AutoNullingMediatorLiveData<String>(selectedYear)

    val listOfDays: MutableList<String> = mutableListOf()
    val listOfMonths: MutableList<String> = mutableListOf()
    val listOfYears: MutableList<String> = mutableListOf()

    init {
        // Setup Picker Data
        listOfDays.add(DEFAULT_DAY_STRING)
        // Index equals the day number: 1 to 9 are zero-padded, so index 5 gives "05" and index 12
        // gives "12".
        for (day in 1..31) {
            if (1 > day || 9 < day) {
                listOfDays.add(day.toString())
            } else {
                listOfDays.add("0$day")
            }
        }

        listOfYears.add(DEFAULT_YEAR_STRING)
        val now = DateTime.now(DateUtils.TIME_ZONE_UTC)
        val lowestYear = now.year!! - MAX_AGE
        // Newest first, from MIN_AGE to MAX_AGE years ago: index 1 is the current UTC year minus
        // 17 and the last index is that year minus 105, 89 years in all.
        for (year in now.year!! - MIN_AGE downTo lowestYear) {
            listOfYears.add(year.toString())
        }

        // DateFormatSymbols returns thirteen month names with an empty last entry, which the
        // filter drops, so index n names month n.
        val listOfPickerMonths = DateFormatSymbols().months
        listOfMonths.add(DEFAULT_MONTH_DISPLAY_STRING)
        listOfMonths.addAll(Arrays.asList(*listOfPickerMonths).filter { it.isNotEmpty() })
    }

    fun submitDobAndName() {
        val kycFields = KYCFields()

        if (firstName.value != null) {
            kycFields.firstName = firstName.value.toString()
        }

        if (lastName.value != null) {
            kycFields.lastName = lastName.value.toString()
        }

        // A missing selection falls back to index 0, the placeholder, which validation then
        // rejects; e.g. a null day gives "Day" and fails isValidDay.
        kycFields.day = listOfDays[selectedDay.value ?: 0]

        // The month is sent as its index, so "0" is the unselected value checked in isValidMonth.
        kycFields.month = (selectedMonth.value ?: 0).toString()

        kycFields.year = listOfYears[selectedYear.value ?: 0]

        submitUserInformation(kycFields)
    }

    /**
     * With &&, only the first failing field gets an error message and a client error event; later
     * fields are not checked.
     */
    override fun validate(fields: KYCFields): Boolean {
        return isValidFirstName(fields.firstName) &&
            isValidLastName(fields.lastName) &&
            isValidMonth(fields.month) &&
            isValidDay(fields.day) &&
            isValidYear(fields.year)
    }

    /**
     * Zero indexes put every picker back on its placeholder.
     */
    override fun clearData() {
        firstName.value = ""
        lastName.value = ""
        selectedDay.value = 0
        selectedMonth.value = 0
        selectedYear.value = 0
    }

    fun isValidFirstName(firstName: String?): Boolean {
        return setErrorIfFalse(
            StringUtils.isNotBlank(firstName),
            R.string.payments_first_name_error_msg,
            firstNameError,
            "first_name"
        )
    }

    fun isValidLastName(lastName: String?): Boolean {
        return setErrorIfFalse(
            StringUtils.isNotBlank(lastName),
            R.string.payments_last_name_error_msg,
            lastNameError,
            "last_name"
        )
    }

    fun isValidMonth(month: String?): Boolean {
        return setErrorIfFalse(
            StringUtils.isNotEmpty(month) && month != DEFAULT_MONTH_VALUE_STRING,
            R.string.payments_month_error_msg,
            monthError,
            "month"
        )
    }

    fun isValidDay(day: String?): Boolean {
        return setErrorIfFalse(
            StringUtils.isNotEmpty(day) && day != DEFAULT_DAY_STRING,
            R.string.payments_day_error_msg,
            dayError,
            "day"
        )
    }

    fun isValidYear(year: String?): Boolean {
        return setErrorIfFalse(
            StringUtils.isNotBlank(year) && year != DEFAULT_YEAR_STRING,
            R.string.payments_year_error_msg,
            yearError,
            "year"
        )
    }

    override fun screenName(): String = "KYCNameAndDOB"
    override fun submitElementName(): String = "KYC_1_Submit"
}
