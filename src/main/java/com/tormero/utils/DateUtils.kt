package com.tormero.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * ISO-8601 with milliseconds in UTC, e.g. "2024-05-01T10:00:02.500Z"; parses any offset.
     */
    @JvmField
    val ISO8601_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
