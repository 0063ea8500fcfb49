/*
 * Two-way data-binding converter for card numbers: both directions pick Amex groups (4, 6, 5) or
 * standard groups (4, 4, 4, 4) and pass the text, a space separator and the groups to the shared
 * insert and strip helpers. isRawFull and isCvvFull compare lengths with the limits of the
 * detected network.
 */
package com.tormero.android.payments.utils

import androidx.databinding.InverseMethod

import com.tormero.android.utils.insertCharacterBetweenGroups
import com.tormero.android.utils.stripCharacter

import java.util.regex.Pattern

object CreditCardConverter {

    /**
     * Needs a 34 or 37 prefix and at least seven digits, so shorter input still gets standard
     * groups.
     */
    private val NUMBER_PATTERN_AMEX = Pattern.compile("^3[47][0-9]{5,}$")
    private val CODE_PATTERN_OTHER = Pattern.compile("([0-9]{0,4})" + "|([0-9]{4}\\s)+" + "|(" + "[0-9]{4}\\s" + "[0-9]{0,4})+")
    private val CODE_PATTERN_AMEX = Pattern.compile("([0-9]{0,4})" + "|([0-9]{4}\\s)+" + "|(" + "[0-9]{4}\\s" + "[0-9]{0,6})+")

    private val creditCardGroups = arrayOf(4, 4, 4, 4)

    private val amexGroups = arrayOf(4, 6, 5)

    @InverseMethod("formattedToRaw")
    @JvmStatic
    fun rawToFormatted(newValue: CharSequence?): CharSequence =
            if (newValue != null)
                insertCharacterBetweenGroups(newValue, separator, (
                        if (NUMBER_PATTERN_AMEX.matcher(newValue).matches())
                            amexGroups else creditCardGroups)) ?: ""
            else ""

    @JvmStatic
    fun formattedToRaw(newValue: CharSequence?): CharSequence =
            if (newValue != null)
                /**
                 * Here the groups are chosen by CODE_PATTERN_AMEX matched against the formatted
                 * text.
                 */
                stripCharacter(newValue, separator, (
                    if (CODE_PATTERN_AMEX.matcher(newValue).matches())
                        amexGroups else creditCardGroups)) ?: ""
            else ""

    @JvmStatic
    fun isRawFull(raw: CharSequence?): Boolean {
        if (raw != null) {
            // A 15-digit number beginning 37 is full at 15; a 16-digit number beginning 4 is full
            // at 16.
            return raw.length == (if (NUMBER_PATTERN_AMEX.matcher(raw).matches()) amexLength else ccLength)
        }
        return false
    }

    @JvmStatic
    fun isCvvFull(cvv: CharSequence?, cardNumber: CharSequence?): Boolean {
        if (cardNumber != null && cvv != null) {
            return cvv.length == (if (NUMBER_PATTERN_AMEX.matcher(cardNumber).matches()) amexCvvLength else cvvLength)
        }
        return false
    }

    const val ccLength = 16
    const val amexLength = 15
    const val cvvLength = 3
    const val amexCvvLength = 4
    const val separator = ' '
}
