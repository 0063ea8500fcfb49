package com.tormero.android.database.typeconverters

import android.net.Uri
import androidx.room.TypeConverter

/**
 * interface for converting Uri to string.
 */
class UriConverter {
    /**
     * convert string to Uri.
     */
    @TypeConverter
    fun fromString(value: String?): Uri? {
        // A null column or the text "null" written by toString maps to a null Uri, and any other text goes through Uri.parse.
        return if (value == null || value == "null") null else Uri.parse(value)
    }

    /**
     * convert Uri to a string.
     */
    @TypeConverter
    fun toString(uri: Uri?): String {
        return uri.toString()
    }
}
