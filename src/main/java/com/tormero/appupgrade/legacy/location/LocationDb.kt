/*
 * Creates one Room database named "location" that holds the device, post and search location
 * tables and exposes their single DAO. The instance is built on the first request, kept in the
 * companion and returned on later calls. Queries are allowed on the main thread.
 */
package com.tormero.appupgrade.legacy.location

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    version = 2,
    entities = [
        DeviceLocation::class,
        PostLocation::class,
        SearchLocation::class
    ],
    exportSchema = false
)
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal abstract class LocationDb : RoomDatabase() {

    abstract fun locationDao(): LocationDao

    companion object {

        const val DB_NAME = "location"
        var INSTANCE: LocationDb? = null

        /**
         * Synchronized on the companion, so two threads making the first call at the same time
         * build only one database. It uses the application context so the cached instance never
         * holds on to the caller's context.
         */
        @Synchronized
        fun getInstance(context: Context): LocationDb {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    LocationDb::class.java, DB_NAME
                ).allowMainThreadQueries().build()
            }
            return INSTANCE!!
        }
    }
}
