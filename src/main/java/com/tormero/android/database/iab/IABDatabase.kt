/*
 * Room database for IABData rows, built on first request and then reused from INSTANCE.
 */
package com.tormero.android.database.iab

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tormero.android.billing.datatype.IABData

@Database(entities = [IABData::class], version = 1, exportSchema = false)
abstract class IABDatabase : RoomDatabase() {
    companion object {
        const val DB_NAME = "iab"
        var INSTANCE: IABDatabase? = null

        fun getDatabase(context: Context): IABDatabase {
            if (INSTANCE == null) {
                // allowMainThreadQueries lets callers such as the IABRepository constructor, which
                // loads all rows synchronously, query on the main thread without Room throwing.
                INSTANCE =
                    Room.databaseBuilder(
                        context.applicationContext,
                        IABDatabase::class.java, DB_NAME
                    ).allowMainThreadQueries()
                            .build()
            }
            return INSTANCE!!
        }
    }

    abstract fun iabDataDao(): IABDataDao
}
