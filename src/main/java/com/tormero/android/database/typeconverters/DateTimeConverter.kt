package com.tormero.android.database.typeconverters

import androidx.room.TypeConverter
import hirondelle.date4j.DateTime
import java.util.TimeZone

/**
 * interface for converting DateTime to milliseconds.
 */
class DateTimeConverter {

    /**
     * convert time in milliseconds to a DateTime.
     */
    @TypeConverter
    fun fromTimestamp(millis: Long?): DateTime? {
        return if (millis != null)
            // Both directions use the current default time zone, so a round trip gives back the
            // same DateTime only while that zone is unchanged.
            DateTime.forInstant(millis, TimeZone.getDefault())
        else
            null
    }

    /**
     * convert DateTime to milliseconds.
     */
    @TypeConverter
    fun dateToString(date: DateTime?): Long? {
        return date?.getMilliseconds(TimeZone.getDefault())
    }
}
