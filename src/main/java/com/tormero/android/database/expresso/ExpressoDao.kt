/*
 * Room queries for the Expresso table: a bulk insert that skips rows whose key already exists, and
 * a read of every row.
 */
package com.tormero.android.database.expresso

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExpressoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertExpressoData(expressoData: List<Expresso>)

    @Query("SELECT * from " + Expresso.TAB_NAME)
    fun allExpressoExpriments(): List<Expresso>
}
