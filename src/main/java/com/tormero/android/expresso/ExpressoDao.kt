/*
 * Room access for reading every Expresso row and inserting a batch of rows.
 */
package com.tormero.android.expresso

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ExpressoDao {

    @Query("SELECT * FROM Expresso")
    fun allExpressoExpriments() : List<Expresso>

    @Insert
    fun insertExpressoData(expressoData : List<Expresso>)

}
