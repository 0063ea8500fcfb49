/*
 * Room converter storing a string list as a JSON array via Gson and parsing it back into a list.
 */
package com.tormero.android.database.expresso

import androidx.room.TypeConverter
import com.google.gson.Gson

class ListOfStringToStringTypeConverter {

    @TypeConverter
    fun listToJson(value: List<String>?): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToList(value: String?): List<String>? = Gson().fromJson(value, Array<String>::class.java)?.toList()
}
