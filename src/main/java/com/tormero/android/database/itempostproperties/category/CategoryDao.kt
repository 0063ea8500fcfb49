/*
 * Room access to the categories table: a query that returns the whole table as LiveData, which
 * emits again after writes, and a bulk insert that replaces conflicting rows.
 */
package com.tormero.android.database.itempostproperties.category

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tormero.android.database.itempostproperties.ItemPostDatabase

@Dao
interface CategoryDao {

    @Query("SELECT * FROM " + ItemPostDatabase.TABLE_NAME_CATEGORIES)
    fun getCategories() : LiveData<List<CategoryEntity>>

    // Rows with the same dbId are overwritten
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCategories(list: List<CategoryEntity>)
}
