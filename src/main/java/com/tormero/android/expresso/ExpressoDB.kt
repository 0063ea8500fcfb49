/*
 * Keeps one process-wide Room database, named expresso_db, over the Expresso table. getAppDataBase
 * builds it on first use. destroyDataBase closes it and clears the reference, so a later
 * getAppDataBase builds a new one.
 */
package com.tormero.android.expresso

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import android.content.Context

@Database(entities = [Expresso::class], version = 1, exportSchema = false)
abstract class ExpressoDB : RoomDatabase() {

    abstract fun expressoDAO(): ExpressoDao

    companion object {
        @Volatile
        var INSTANCE: ExpressoDB? = null
        var DB_NAME: String = "expresso_db"
            private set

        fun getAppDataBase(context: Context): ExpressoDB? {
            if (INSTANCE == null) {
                synchronized(ExpressoDB::class) {
                    // Checked again under the lock, so two threads that both saw null build only
                    // one database.
                    if (INSTANCE == null) {
                        // applicationContext stops the database from holding on to an Activity.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                                ExpressoDB::class.java, DB_NAME)

                                .build()
                    }
                }
            }
            return INSTANCE
        }

        fun destroyDataBase() {
            if (INSTANCE != null && INSTANCE!!.isOpen()) {
                INSTANCE?.close()
            }
            INSTANCE = null
        }
    }
}
