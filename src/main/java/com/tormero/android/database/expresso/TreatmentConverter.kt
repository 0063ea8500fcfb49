/*
 * Room converters that store a nullable string list as JSON array text using Gson.
 */
package com.tormero.android.database.expresso

import androidx.room.TypeConverter
import com.google.gson.Gson

class TreatmentConverter {

    @TypeConverter
    fun listToJson(value: List<String>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String>? {
        // JSON null parses to null, so a null list survives the round trip.
        return (Gson().fromJson(value, Array<String>::class.java) as Array<String>?)?.toList()
    }
}
