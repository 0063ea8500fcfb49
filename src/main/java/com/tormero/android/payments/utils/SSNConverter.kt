/*
 * Data-binding converter that passes SSN text through the shared insert and strip helpers, using
 * groups of 3, 2 and 4 characters and '-' as separator.
 */
package com.tormero.android.payments.utils

import androidx.databinding.InverseMethod

import com.tormero.android.utils.insertCharacterBetweenGroups
import com.tormero.android.utils.stripCharacter

object SSNConverter {
    @InverseMethod("formattedToRaw")
    @JvmStatic
    fun rawToFormatted(newValue: CharSequence?) =
            insertCharacterBetweenGroups(newValue, separator, groups)

    @JvmStatic
    fun formattedToRaw(newValue: CharSequence?) = stripCharacter(newValue, separator, groups)

    private val groups = arrayOf(3, 2, 4)
    const val separator = '-'
}
