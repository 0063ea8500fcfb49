/*
 * Room access to the search-categories table. Reading returns the whole table as LiveData that
 * emits again after changes. Writing inserts a batch, replacing rows that conflict.
 */
package com.tormero.android.database.itempostproperties.searchcategories

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tormero.android.database.itempostproperties.ItemPostDatabase

@Dao
interface SearchCategoriesDao {

    @Query("SELECT * FROM " + ItemPostDatabase.TABLE_NAME_SEARCH_CATEGORIES)
    fun getSearchCategoriesList() : LiveData<List<SearchCategoriesEntity>>

    // Rows with the same dbId are overwritten
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setSearchCategoriesList(list: List<SearchCategoriesEntity>)
}
