/*
 * Holds one process-wide Room database for Campaign rows and hands out its DAO, converting
 * expiresAt through DateTimeConverter. The database file shares its name with the campaign table.
 */
package com.tormero.android.database.campaign

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tormero.android.database.typeconverters.DateTimeConverter

@Database(entities = [Campaign::class], version = 1, exportSchema = false)
@TypeConverters(
        DateTimeConverter::class
)
abstract class CampaignDatabase : RoomDatabase() {

    abstract fun campaignDAO(): CampaignDAO

    companion object {
        const val TABLE_NAME = "campaign_table"

        private var INSTANCE: CampaignDatabase? = null
        /**
         * Synchronized, so concurrent first calls build only one instance; applicationContext
         * keeps the singleton from holding on to an Activity.
         */
        @Synchronized
        fun getCampaignDatabase(context: Context): CampaignDatabase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        CampaignDatabase::class.java, TABLE_NAME
                ).build()
            }

            return INSTANCE!!
        }
    }
}
