package com.tormero.android.database.expresso

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tormero.android.database.typeconverters.StringListConverter

/**
 * One experiment the app takes part in: its name, the service that runs it and its treatments.
 */
@Entity
class Expresso {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @ColumnInfo(name = "api_service")
    var apiService: String? = null
    var name: String? = null
    @ColumnInfo(name = "leanplum_variable")
    var leanplumVariable: String? = null
    /**
     * Saved as one JSON text column through StringListConverter, keeping the list's order.
     */
    @TypeConverters(StringListConverter::class)
    var treatments: List<String>? = null

    companion object {
        const val TAB_NAME = "Expresso"
    }
}
