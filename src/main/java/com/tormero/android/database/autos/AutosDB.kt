/*
 * Defines the Room database that stores vehicle years, makes, models and the links between them,
 * opened lazily as one shared instance. The companion holds the cached instance and the 1-to-2
 * migration that the builder registers, so an existing version-1 file is upgraded in place instead
 * of failing to open. Callers get the DAO through autosDAO() on the instance returned by
 * getAutosDatabase.
 */
package com.tormero.android.database.autos

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tormero.android.database.autos.dao.AutosDAO
import com.tormero.android.database.autos.entity.AutosMake
import com.tormero.android.database.autos.entity.AutosModel
import com.tormero.android.database.autos.entity.AutosYear
import com.tormero.android.database.autos.entity.AutosYearMakeModelIds

@Database(
        entities = [ AutosYear::class, AutosMake::class, AutosModel::class, AutosYearMakeModelIds::class ],
        version = 2,
        exportSchema = false
)
abstract class AutosDB : RoomDatabase() {
    companion object {

        const val DB_NAME = "tormero_autos_database"
        var INSTANCE: AutosDB? = null

        /**
         * Recreates the four tables under the entity names with the same columns, unique indexes
         * and foreign keys that the entities declare, because Room checks the migrated schema
         * against the entities and rejects a mismatch. The index names follow Room's
         * index_<table>_<columns> pattern for the same reason.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS AutosYear (uid INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AutosYear_name ON AutosYear (name)")

                database.execSQL("CREATE TABLE IF NOT EXISTS AutosMake (uid INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AutosMake_name ON AutosMake (name)")

                database.execSQL("CREATE TABLE IF NOT EXISTS AutosModel (uid INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AutosModel_name ON AutosModel (name)")

                database.execSQL("CREATE TABLE IF NOT EXISTS AutosYearMakeModelIds (id INTEGER NOT NULL " +
                        "PRIMARY KEY, yearId INTEGER NOT NULL, makeId INTEGER NOT NULL, modelId INTEGER NOT NULL, FOREIGN " +
                        "KEY (yearId) REFERENCES AutosYear(uid), FOREIGN KEY (makeId) REFERENCES " +
                        "AutosMake(uid), FOREIGN KEY (modelId) REFERENCES AutosModel(uid))")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_AutosYearMakeModelIds_yearId_makeId_modelId " +
                        "ON AutosYearMakeModelIds (yearId, makeId, modelId)")

                // SELECT * copies by column position, so each old table must have the same columns
                // in the same order as its new counterpart.
                database.execSQL("INSERT INTO AutosYear SELECT * FROM autos_years")
                database.execSQL("INSERT INTO AutosMake SELECT * FROM autos_makes")
                database.execSQL("INSERT INTO AutosModel SELECT * FROM autos_models")
                database.execSQL("INSERT INTO AutosYearMakeModelIds SELECT * FROM autos_year_make_model")

                // Each old table is dropped only after its rows have been copied.
                database.execSQL("DROP TABLE autos_years")
                database.execSQL("DROP TABLE autos_makes")
                database.execSQL("DROP TABLE autos_models")
                database.execSQL("DROP TABLE autos_year_make_model")
            }
        }

        fun getAutosDatabase(context: Context): AutosDB? {
            // The database is built on the first call and reused after that; applicationContext
            // keeps it from holding a shorter-lived context.
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext, AutosDB::class.java,
                        DB_NAME).addMigrations(MIGRATION_1_2).build()
            }
            return INSTANCE
        }
    }

    abstract fun autosDAO(): AutosDAO
}
