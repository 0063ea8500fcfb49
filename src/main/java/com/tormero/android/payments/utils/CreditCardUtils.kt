/*
 * Luhn check from the rightmost digit: "59" passes, since 9 stays and 5 doubles to 10, reduced to
 * 1; a non-digit throws NumberFormatException.
 */
package com.tormero.android.payments.utils

fun isLuhnValid(ccNumber: String): Boolean {
    var sum = 0
    var alternate = false
    for (i in ccNumber.length-1 downTo 0) {
        var n = ccNumber.substring(i, i + 1).toInt()
        if (alternate) {
            n *= 2
            if (n > 9) {
                n = (n % 10) + 1
            }
        }
        sum += n
        alternate = !alternate
    }
    return sum % 10 == 0
}
