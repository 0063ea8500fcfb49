/*
 * Provides the Room database "iab" with the IABData table at schema version 3. It is built lazily
 * on the first call and then cached in the companion. An upgrade from version 2 runs
 * MIGRATION_2_3, which adds a nullable listingId text column.
 */
package com.tormero.billing.database.iab

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tormero.billing.datatype.IABData
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [IABData::class], version = 3)
abstract class IABDatabase : RoomDatabase() {
    abstract fun iabDataDao(): IABDataDao

    companion object {
        var INSTANCE: IABDatabase? = null
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE IABData ADD COLUMN listingId TEXT")
            }
        }

        fun getDatabase(context: Context): IABDatabase {
            if (INSTANCE == null) {
                INSTANCE =
                    Room.databaseBuilder(
                        context.applicationContext,
                        IABDatabase::class.java,
                        DB_NAME
                    ).addMigrations(
                        MIGRATION_2_3
                    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            return INSTANCE!!
        }

        const val DB_NAME = "iab"
    }
}
