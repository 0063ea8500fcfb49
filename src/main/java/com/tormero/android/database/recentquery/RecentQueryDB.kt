/*
 * Opens a single Room database holding RecentQuery at schema version 2. getAppDataBase builds it
 * once and reuses it. MIGRATION_1_2 moves data from the version 1 table recent_query into the
 * RecentQuery table that Room expects.
 */
package com.tormero.android.database.recentquery

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = arrayOf(RecentQuery::class), version = 2, exportSchema = false)
abstract class RecentQueryDB : RoomDatabase() {
    abstract fun recentQueryDAO(): RecentQueryDao

    companion object {
        const val SEARCH_SUGGESTION_LIMIT = 25
        private const val DB_NAME = "tormero_recent_query_database"
        @Volatile
        var INSTANCE: RecentQueryDB? = null

        fun getAppDataBase(context: Context): RecentQueryDB? {
            // Double-checked locking: the volatile field and the second null check inside
            // synchronized stop two racing threads from each building a database. The application
            // context is kept, not the caller's.
            if (INSTANCE == null) synchronized(this) {
                if (INSTANCE != null) return INSTANCE
                INSTANCE = Room.databaseBuilder(context.applicationContext, RecentQueryDB::class.java, DB_NAME)
                    .addMigrations(MIGRATION_1_2)
                    .build()
            }
            return INSTANCE
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS RecentQuery (id INTEGER NOT NULL PRIMARY KEY, label TEXT NOT NULL, subLabel TEXT, actionPath TEXT, preposition TEXT, date TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RecentQuery_label_subLabel_actionPath_preposition ON RecentQuery (label, subLabel, actionPath, preposition)")
                // SELECT * copies columns by position. recent_query's columns must therefore line
                // up with id, label, subLabel, actionPath, preposition, date as created above.
                database.execSQL("INSERT INTO RecentQuery SELECT * FROM recent_query")
                database.execSQL("DROP TABLE recent_query")
            }
        }
    }
}
