/*
 * Room entity stored as table Expresso; Room assigns id on insert while it is 0.
 */
package com.tormero.android.expresso

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
class Expresso {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String? = null
    @ColumnInfo(name = "api_service")
    var apiService :String? = null
    /**
     * TreatmentConverter stores the list as a JSON text column and reads it back.
     */
    @TypeConverters(TreatmentConverter::class)
    var treatments: List<String>? = null
    @ColumnInfo(name = "leanplum_variable")
    var leanplumVariable :String? = null
}
