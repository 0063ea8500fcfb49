package com.tormero.android.database.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * interface for converting a list of strings to JSON.
 */
class StringListConverter {
    /**
     * convert list of strings to a string.
     */
    @TypeConverter
    fun listToJson(value: List<String>?): String {
        return Gson().toJson(value)
    }

    /**
     * convert string to list of strings.
     */
    @TypeConverter
    fun jsonToList(value: String): List<String>? {
        // The JSON is parsed as a String array, then turned into a List. An empty array gives an
        // empty list.
        return (Gson().fromJson(value, Array<String>::class.java) as Array<String>?)?.toList()
    }
}
