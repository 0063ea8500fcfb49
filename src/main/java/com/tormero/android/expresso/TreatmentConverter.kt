package com.tormero.android.expresso

import androidx.room.TypeConverter

import com.google.gson.Gson

class TreatmentConverter{

    @TypeConverter
    fun listToJson(value: List<String>?) : String{
        // A list such as a, b is stored as ["a","b"], and null as null.
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String) : List<String>?{
        // A null list is stored as the JSON literal "null"
        return Gson().fromJson(value,Array<String>::class.java)?.toList()
    }
}
