/*
 * Room database holding the item post draft tables, opened once through a synchronized singleton
 * that runs every migration needed to reach schema version 4. The three Migration objects form a
 * chain from 1 to 2 to 3 to 4; Room applies them in order from the installed version, so a version
 * 2 file runs MIGRATION_2_3 and then MIGRATION_3_4. Main-thread queries are allowed, so
 * ItemPostDAO methods can be called from any thread.
 */
package com.tormero.android.database.itempost

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tormero.android.database.itempost.entity.ItemPostEntity
import com.tormero.android.database.itempost.entity.ItemPostPhotoEntity
import com.tormero.android.database.itempost.entity.PhotoUploadStatusEntity
import com.tormero.android.database.itempost.entity.PostedItemEntity
import com.tormero.android.database.itempost.entity.PostingItemStatusEntity

/**
 * Raising version needs a matching Migration added to the builder below; without a path from the
 * installed version, Room throws when the database is opened.
 */
@Database(
    entities = [(ItemPostEntity::class), (ItemPostPhotoEntity::class), (PostedItemEntity::class),
        (PhotoUploadStatusEntity::class), (PostingItemStatusEntity::class)],
    version = 4,
    exportSchema = false)
abstract class ItemPostDb : RoomDatabase() {

    companion object {
        @Synchronized
        fun getItemPostDatabase(context: Context): ItemPostDb {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext,
                        ItemPostDb::class.java,
                        DB_NAME).allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4).build()
            }
            return INSTANCE!!
        }

        const val DB_NAME = "item_post_database"
        /**
         * Holds the built database, reused by later getItemPostDatabase calls.
         */
        var INSTANCE: ItemPostDb? = null

        //remove all PostingItemStatusEntity records
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // Deletes every posting status row instead of changing the schema, so status stored
            // under version 1 is discarded.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM PostingItemStatusEntity")
            }
        }
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // SQLite's ALTER TABLE cannot change a column's type, NOT NULL constraint or default,
            // so the table is rebuilt: a temp table is created with the new definitions, rows are
            // copied, the old table is dropped and the temp one is renamed to ItemPostEntity. The
            // INSERT ... SELECT copies by position, so its column list must follow the CREATE
            // statement's order; a column added to one goes in the same place in the other. Room
            // then checks the result against ItemPostEntity, so names, types and NOT NULL flags
            // must match the entity once MIGRATION_3_4 adds its column.
            override fun migrate(database: SupportSQLiteDatabase) {
                //Create a new ItemPostEntity table with the required changes
                database.execSQL("CREATE TABLE IF NOT EXISTS ItemPostEntityTemp " +
                        "(dbId INTEGER NOT NULL DEFAULT 0 PRIMARY KEY," +
                        "itemId INTEGER, " +
                        "uuid TEXT," +
                        "isEdit INTEGER DEFAULT 0 NOT NULL, " +
                        "title TEXT, " +
                        "condition INTEGER, " +
                        "categoryId INTEGER," +
                        "categoryName TEXT, " +
                        "categoryEnforced INTEGER DEFAULT 0 NOT NULL, " +
                        "description TEXT," +
                        "price REAL," +
                        "listingType INTEGER, " +
                        "listingState INTEGER, " +
                        "zipcode TEXT, " +
                        "latitude REAL," +
                        "longitude REAL, " +
                        "shareToFacebook INTEGER NOT NULL DEFAULT 0," +
                        "locationName TEXT, " +
                        "weightRangeParcelId TEXT, " +
                        "itemWeightMaxForRange REAL, " +
                        "shippingDeliverySelected INTEGER DEFAULT 0, " +
                        "meetInPersonDeliverySelected INTEGER DEFAULT 1, " +
                        "autoAcceptFirstFullPrice INTEGER DEFAULT 0," +
                        "paywallSelectedOptionType INTEGER," +
                        "vehicleYear TEXT, " +
                        "vehicleMake TEXT," +
                        "vehicleModel TEXT, " +
                        "vehicleName TEXT, " +
                        "vehicleId TEXT, " +
                        "vehicleVin TEXT, " +
                        "vehicleMiles TEXT, " +
                        "vehicleFeatures TEXT, " +
                        "vehicleFeaturesDisplayText TEXT, " +
                        "vehicleTitleStatusDisplayText TEXT, " +
                        "vehicleTitleStatusServerKey TEXT, " +
                        "vehicleColorDisplayText TEXT, " +
                        "vehicleColorServerKey TEXT, " +
                        "vehicleSellerTypeDisplayText TEXT, " +
                        "vehicleSellerTypeServerKey TEXT, " +
                        "hasUserSelectedDealerOrOwner INTEGER  DEFAULT 0, " +
                        "isSoldByOwner INTEGER DEFAULT 0, " +
                        "shouldPostAfterSignUpDealerProgram INTEGER  DEFAULT 0, " +
                        "paywallPrice TEXT, " +
                        "timeTakenToPostItem INTEGER, " +
                        "arePhotosStillUploadingAfterSubmit INTEGER NOT NULL DEFAULT 0, " +
                        "photoUploadDurationInMs INTEGER)"
                )

                //Copy the data
                database.execSQL("INSERT INTO ItemPostEntityTemp " +
                        "SELECT dbId,itemId, " +
                        "uuid,isEdit, " +
                        "title, " +
                        "condition, " +
                        "categoryId," +
                        "categoryName, " +
                        "categoryEnforced, " +
                        "description, " +
                        "price, " +
                        "listingType, " +
                        "listingState, " +
                        "zipcode, " +
                        "latitude," +
                        "longitude, " +
                        "shareToFacebook," +
                        "locationName," +
                        "weightRangeParcelId, " +
                        "itemWeightMaxForRange, " +
                        "shippingDeliverySelected, " +
                        "meetInPersonDeliverySelected, " +
                        "autoAcceptFirstFullPrice," +
                        "paywallSelectedOptionType," +
                        "vehicleYear, " +
                        "vehicleMake," +
                        "vehicleModel, " +
                        "vehicleName, " +
                        "vehicleId, " +
                        "vehicleVin, " +
                        "vehicleMiles, " +
                        "vehicleFeatures, " +
                        "vehicleFeaturesDisplayText, " +
                        "vehicleTitleStatusDisplayText, " +
                        "vehicleTitleStatusServerKey, " +
                        "vehicleColorDisplayText, " +
                        "vehicleColorServerKey, " +
                        "vehicleSellerTypeDisplayText, " +
                        "vehicleSellerTypeServerKey, " +
                        "hasUserSelectedDealerOrOwner, " +
                        "isSoldByOwner, " +
                        "shouldPostAfterSignUpDealerProgram, " +
                        "paywallPrice, " +
                        "timeTakenToPostItem, " +
                        "arePhotosStillUploadingAfterSubmit, " +
                        "photoUploadDurationInMs " +
                        "FROM ItemPostEntity")
                //Remove old ItemPostEntity table
                database.execSQL("DROP TABLE ItemPostEntity")

                //Rename the new ItemPostEntity table
                database.execSQL("ALTER TABLE ItemPostEntityTemp RENAME TO ItemPostEntity")

            }
        }

        /**
         * Adds a nullable TEXT column with no default, so rows from version 3 get NULL for
         * itemDimensionCategory; the column must agree with the entity field for Room's check
         * after migrating.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Alter ItemPostEntity table by adding the new column itemDimensionCategory
                database.execSQL("ALTER TABLE ItemPostEntity ADD COLUMN itemDimensionCategory TEXT")
            }

        }
    }

    /**
     * Room generates the implementation of this accessor and of ItemPostDAO's abstract queries.
     */
    abstract fun itemPostDAO(): ItemPostDAO
}
