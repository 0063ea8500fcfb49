/*
 * Defines a Room database holding the categories and search-categories tables, and hands out one
 * shared instance of it. Callers get the instance from getAppDataBase and then reach each table
 * through its DAO accessor. The table-name constants are also used by the entity and DAO
 * declarations, so the queries and the table definitions name the same tables.
 */
package com.tormero.android.database.itempostproperties

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tormero.android.database.itempostproperties.category.CategoryDao
import com.tormero.android.database.itempostproperties.category.CategoryEntity
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesDao
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesEntity

@Database(entities = [(CategoryEntity::class), (SearchCategoriesEntity::class)], version = 24, exportSchema = false)
abstract class ItemPostDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun searchCategoriesDao(): SearchCategoriesDao

    companion object {

        /**
         * Volatile, so a thread reading INSTANCE sees a value written under the lock by another
         * thread.
         */
        @Volatile
        var INSTANCE: ItemPostDatabase? = null
        const val TABLE_NAME_CATEGORIES = "categories"
        const val TABLE_NAME_SEARCH_CATEGORIES = "explore"
        const val DB_NAME = "item_post"

        fun getAppDataBase(context: Context): ItemPostDatabase {
            synchronized(this) {
                if (INSTANCE == null) {
                    // The lock on the companion means concurrent first calls build only one
                    // instance. With the destructive fallback, a version change that has no
                    // migration drops and recreates the tables.
                    INSTANCE = Room.databaseBuilder(context.applicationContext, ItemPostDatabase::class.java, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build()
                }
                return INSTANCE!!
            }
        }
    }
}
