/*
 * Builds one shared Room database for push notifications on its first request. It upgrades a
 * version 2 file to version 3 by copying its rows into a new table with an autoincrement id, then
 * replacing the old table.
 */
package com.tormero.android.database.pushnotification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [PushNotification::class], version = 3)
abstract class PushNotificationDatabase : RoomDatabase() {

    abstract fun pushNotificationDAO(): PushNotificationDAO

    companion object {
        private var INSTANCE: PushNotificationDatabase? = null

        /**
         * Only MIGRATION_2_3 is registered, so opening a file at any other older version makes
         * Room fail instead of upgrading it.
         */
        fun getPushNotificationDatabase(context: Context): PushNotificationDatabase? {
            if (INSTANCE == null) {
                INSTANCE =
                    Room.databaseBuilder(context.applicationContext, PushNotificationDatabase::class.java, DB_NAME)
                        .addMigrations(MIGRATION_2_3)
                        .allowMainThreadQueries()
                        .build()
            }
            return INSTANCE
        }

        /**
         * This name is used both for the database file and for the table that the migration
         * rebuilds.
         */
        private var DB_NAME = "notification_table";
        private var TEMP_DB_NAME = "temp_notification_table"

        internal val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE IF NOT EXISTS $TEMP_DB_NAME (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, title TEXT, discussionID TEXT, notificationID INTEGER, iconUrl TEXT, message TEXT, notificationType INTEGER, notificationMessageMetadata TEXT)");

                // The insert works only if the version 2 table has exactly these seven columns in
                // this order, and each copied row gets a new id.
                database.execSQL("INSERT INTO $TEMP_DB_NAME (title, discussionID, notificationID, iconUrl, message, notificationType, notificationMessageMetadata) SELECT * FROM $DB_NAME");

                database.execSQL("DROP TABLE $DB_NAME");

                // The rename runs last, so the rebuilt table ends up under the name the entity and
                // the queries use.
                database.execSQL("ALTER TABLE $TEMP_DB_NAME RENAME TO $DB_NAME");
            }
        }
    }
}
