package com.tormero.android.utils

/**
 * Trims characters up to and including ' ' (spaces and control characters) from both ends of the string.
 *
 * @return a substring of this CharSequence without those leading and trailing characters.
 */
fun String.trimWhiteSpace(): String {
    var startIndex = 0
    var endIndex = this.length - 1
    var startFound = false

    // First advances startIndex to the first character above ' ', then moves endIndex back; empty
    // or all-blank input gives "".
    while (startIndex <= endIndex) {
        val index = if (!startFound) startIndex else endIndex
        val match = this[index] <= ' '

        if (!startFound) {
            if (!match) startFound = true
            else startIndex += 1
        } else {
            if (!match) break
            else endIndex -= 1
        }
    }

    return this.subSequence(startIndex, endIndex + 1).toString()
}
