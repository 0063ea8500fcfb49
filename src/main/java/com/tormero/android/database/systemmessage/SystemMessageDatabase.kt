package com.tormero.android.database.systemmessage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * a Database of the SystemMessages.
 */
@Database(
    entities = [SystemMessage::class],
    version = 2,
    exportSchema = false
)
abstract class SystemMessageDatabase : RoomDatabase() {

    /**
     * get the SystemMessageDAO.
     */
    abstract fun systemMessageDAO(): SystemMessageDAO

    companion object {
        /**
         * the name of the table.
         */
        const val TABLE_NAME = "system_message_table"

        /**
         * instance of the SystemMessageDatabase.
         */
        private var INSTANCE: SystemMessageDatabase? = null

        /**
         * create an instance of the SystemMessageDatabase.
         * @param context context of application for database
         */
        fun getSystemMessageDatabase(context: Context): SystemMessageDatabase {
            // The database is built on the first call, and later calls return that same instance.
            // The application context is used so the instance does not hold an activity.
            if (INSTANCE == null) {
                // The table name is also used as the database file name.
                INSTANCE =
                    Room.databaseBuilder(
                        context.applicationContext,
                        SystemMessageDatabase::class.java, TABLE_NAME
                    )
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return INSTANCE!!
        }
    }
}
