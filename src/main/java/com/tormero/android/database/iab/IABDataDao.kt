/*
 * Room access to the iabdata table, which IABRepository uses to load every row at startup, delete
 * one row by dbKey and write rows.
 */
package com.tormero.android.database.iab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormero.android.billing.datatype.IABData

@Dao
abstract class IABDataDao {
    @Query("SELECT * from iabdata")
    abstract fun getIABDataList(): MutableList<IABData>

    @Query("DELETE from iabdata where dbKey = :dbKey")
    abstract fun deleteByKey(dbKey: String)

    /**
     * REPLACE overwrites a row with the same primary key, so rewriting an entry updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeIABDataItem(data: IABData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeIABDataList(data: MutableList<IABData>)
}
