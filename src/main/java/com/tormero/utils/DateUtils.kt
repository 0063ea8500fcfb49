package com.tormero.utils

import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * ISO-8601 with milliseconds in UTC, e.g. "2024-05-01T10:00:02.500Z"; parses any offset.
     */
    @JvmField
    val ISO8601_FORMATTER: SimpleDateFormat = object : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US) {
        @Synchronized
        override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer =
            super.format(date, toAppendTo, pos)

        @Synchronized
        override fun parse(text: String, pos: ParsePosition): Date? = super.parse(text, pos)
    }.apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
