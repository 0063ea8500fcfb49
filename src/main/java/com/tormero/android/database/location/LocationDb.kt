/*
 * Declares the Room database that holds TormeRoLocation rows and hands out one shared instance,
 * built on its first request, from which callers take LocationDao.
 */
package com.tormero.android.database.location

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tormero.android.utils.dpo.TormeRoLocation

/**
 * Define the location table in the database and implement the creation of the
 * location databases.
 *
 */
@Database(entities = [TormeRoLocation::class], version =  1, exportSchema = false)
abstract class LocationDb : RoomDatabase() {

    abstract fun locationDao() : LocationDao

    companion object {
        /**
         * This is the database file name Room opens, so changing it opens a different, empty file.
         */
        const val DB_NAME = "location"

        var INSTANCE: LocationDb? = null

        /**
         * Later calls return the stored instance and ignore their context. The builder takes the
         * application context, so no activity is held, and it allows queries on the main thread.
         */
        fun getInstance(context: Context): LocationDb {
            if (INSTANCE == null) {
                INSTANCE =
                    Room.databaseBuilder(
                            context.applicationContext,
                            LocationDb::class.java,
                            DB_NAME)
                    .allowMainThreadQueries()
                    .build()
            }

            return INSTANCE!!
        }
    }
}
