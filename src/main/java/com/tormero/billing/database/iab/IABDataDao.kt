package com.tormero.billing.database.iab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormero.billing.datatype.IABData

@Dao
abstract class IABDataDao {
    @get:Query("SELECT * FROM IABData")
    abstract val iabDataList: List<IABData>

    @Query("DELETE FROM IABData WHERE dbKey = :dbKey")
    abstract fun deleteByKey(dbKey: String)

    /**
     * REPLACE makes each write an upsert on dbKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeIABDataItem(data: IABData)
}
