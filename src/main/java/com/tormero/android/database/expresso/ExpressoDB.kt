/*
 * Room database with one table of Expresso rows, reached through a lazily built singleton that
 * getAppDataBase creates and destroyDataBase closes and forgets.
 */
package com.tormero.android.database.expresso

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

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
                    // Checked again inside the lock so two threads that both saw null build only
                    // one database.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, ExpressoDB::class.java, DB_NAME).build()
                }
            }
            return INSTANCE
        }

        fun destroyDataBase() {
            if (INSTANCE != null && INSTANCE!!.isOpen) {
                INSTANCE?.close()
            }
            // Cleared even when already closed, so the next getAppDataBase call builds a fresh
            // instance.
            INSTANCE = null
        }
    }
}
