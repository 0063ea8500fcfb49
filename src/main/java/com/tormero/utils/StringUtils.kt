package com.tormero.utils

import java.security.MessageDigest

class StringUtils {
    companion object {
        /**
         * Returns 32 lowercase hex characters of the MD5 of the string's UTF-8 bytes.
         */
        @JvmStatic
        fun md5(str: String) = MessageDigest.getInstance("MD5")
            .digest(str.toByteArray())
            .toHex()


        /**
         * Checks if a string is null or made of only empty characters or nothing
         */
        @JvmStatic
        fun isEmptyOrNull(str: String?): Boolean {
            if (str == null || str.isEmpty()) {
                return true
            }

            val length = str.length
            var startIndex = 0
            var endIndex = length - 1
            var startFound = false

            // Trim characters up to ' ' from both ends:
            // first move the start forward, then move the end backward
            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                // Any character up to ' ' (space and control characters) counts as blank.
                val match = str[index] <= ' '

                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        startIndex += 1
                    }
                } else {
                    if (!match) {
                        break
                    }
                    endIndex -= 1
                }
            }

            // " \t\n" moves startIndex past the end, so the range is empty and the result is true.
            // " a " leaves "a" and gives false.
            return str.subSequence(startIndex, endIndex + 1).toString().isEmpty()
        }
    }
}
