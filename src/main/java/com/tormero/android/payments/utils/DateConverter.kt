/*
 * Data-binding converter for a date field that splits the raw text into two groups of two around
 * '/'; isDateFull is true only at exactly four raw characters, such as "1225".
 */
package com.tormero.android.payments.utils

import androidx.databinding.InverseMethod

import com.tormero.android.utils.insertCharacterBetweenGroups
import com.tormero.android.utils.stripCharacter

object DateConverter {

    @InverseMethod("formattedToRaw")
    @JvmStatic
    fun rawToFormatted(newValue: CharSequence?) =
            insertCharacterBetweenGroups(newValue, separator, groups)

    @JvmStatic
    fun formattedToRaw(newValue: CharSequence?) = stripCharacter(newValue, separator, groups)

    @JvmStatic
    fun isDateFull(rawDate: CharSequence?) : Boolean =
            rawDate != null && rawDate.length == 4

    private val groups = arrayOf(2, 2)
    const val separator = '/'
}
