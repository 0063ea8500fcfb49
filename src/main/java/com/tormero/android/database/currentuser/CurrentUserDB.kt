/*
 * Defines the Room database for the CurrentUser entity at schema version 2 and exposes one lazily
 * built, process-wide instance. getAppDataBase registers MIGRATION_1_2, so an installed version-1
 * file is upgraded in place the first time Room opens it, instead of Room failing for lack of a
 * migration path. The migration rebuilds the CurrentUser table through a temporary table: it
 * copies the rows across, then swaps the tables. Queries on this database may run on the main
 * thread.
 */
package com.tormero.android.database.currentuser

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [CurrentUser::class], version = 2, exportSchema = false)
abstract class CurrentUserDB : RoomDatabase() {

    abstract fun currentUserDao(): CurrentUserDao

    companion object {
        /**
         * Volatile makes an instance assigned under the lock visible to threads that read it in
         * the unlocked outer check.
         */
        @Volatile
        var INSTANCE: CurrentUserDB? = null
        /**
         * This is the on-disk file name passed to Room; the private setter keeps other classes
         * from changing it.
         */
        var DB_NAME: String = "current_user_db"
            private set

        /**
         * SQLite cannot change an existing column's type, default or NOT NULL constraint in place,
         * so the table is recreated with the new definition, filled with the old data, and
         * renamed. After migrate returns, Room checks the resulting table against the CurrentUser
         * entity, so this column list must match that entity exactly.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) { // Create the new table
                // The column order declared here is the order that the positional INSERT below
                // relies on.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS CurrentUserTemp (userId INTEGER NOT NULL DEFAULT 0 PRIMARY KEY, firstName TEXT, lastName TEXT, email TEXT, hasVerifiedEmail INTEGER DEFAULT 0 NOT NULL, jwtToken TEXT, jwtTokenType TEXT, jwtTokenExpiration INTEGER, djangoToken TEXT, refreshToken TEXT, fbToken TEXT, avatarSquare TEXT, avatarLarge TEXT, avatarExtraLarge TEXT, backgroundImageSmall TEXT, backgroundImageMedium TEXT, backgroundImageLarge TEXT, userLocation TEXT, verificationStatus INTEGER DEFAULT 0 NOT NULL, verifiedUser INTEGER DEFAULT 0 NOT NULL, hasDefaultAvatar INTEGER DEFAULT 0 NOT NULL, termsAccepted INTEGER DEFAULT 1 NOT NULL, ratingCount INTEGER DEFAULT 0 NOT NULL, averageRating FLOAT NOT NULL, dateJoined TEXT, followers INTEGER DEFAULT 0 NOT NULL , following INTEGER DEFAULT 0 NOT NULL, isSmallBusiness INTEGER DEFAULT 0 , isAutosDealer INTEGER DEFAULT 0 , isTruYouMember INTEGER DEFAULT 0 , isPotentialAutosSeller INTEGER DEFAULT 0, isAutosDealerPaymentInfoOnFile INTEGER DEFAULT 0, canSendPhotosInChat INTEGER DEFAULT 0, canReceiveInteractionRatings INTEGER DEFAULT 0 , canClickToCall INTEGER DEFAULT 0 , canShowSimiliarItemsInItemDetails INTEGER DEFAULT 0, isVinInputRequired INTEGER DEFAULT 0, isSubPrimeDealer INTEGER DEFAULT 0, googleAdId TEXT, googleAdLimitTrackingEnabled INTEGER DEFAULT 0 NOT NULL, viewedArchiveHelp INTEGER DEFAULT 0 NOT NULL, viewedAutoArchiveHelp INTEGER DEFAULT 0 NOT NULL, isLoggedInViaFacebook INTEGER DEFAULT 0 NOT NULL, isFacebookLinked INTEGER DEFAULT 0 NOT NULL, lastUsedEmail TEXT, madePostSinceLogin INTEGER DEFAULT 0 NOT NULL, notNowOptedForReadContacts INTEGER DEFAULT 0 NOT NULL, lastSeenRatingInvite INTEGER DEFAULT 0 NOT NULL, isPhoneNumberVerified INTEGER DEFAULT 0 NOT NULL, verifiedPhoneNumber TEXT NOT NULL, verifiedPhoneCountryCode TEXT NOT NULL, responseTime TEXT, declineFillCarBuyerProfile INTEGER DEFAULT 0 NOT NULL, myOfferPromoTooltip INTEGER DEFAULT 0 NOT NULL, deviceStateIntegrity TEXT, deviceStateSignVerification INTEGER DEFAULT 0 NOT NULL, hasSeenPerfDashTooltip INTEGER DEFAULT 0 NOT NULL, hasDismissedVinTooltip INTEGER DEFAULT 0 NOT NULL, hasSeenVinScanningFTUE INTEGER DEFAULT 0 NOT NULL, lastValueForAutoAcceptFullPrice INTEGER DEFAULT 0 NOT NULL, hasSeenDealerProgramFtue INTEGER DEFAULT 0 NOT NULL, hasDismissedShippingTagFtueDialog INTEGER DEFAULT 0 NOT NULL, pushNotificationsSearchAlertsPrimerTime INTEGER DEFAULT 0 NOT NULL, pushNotificationsSearchAlertsPrimerSeenCount INTEGER DEFAULT 0 NOT NULL, lastViewedArchiveTooltipTimestampInMs INTEGER DEFAULT 0 NOT NULL, lastTimeCarBuyerProfileShown INTEGER DEFAULT 0 NOT NULL, lastCarBuyerProfileToggleState INTEGER DEFAULT 1 NOT NULL, madeFirstPost INTEGER DEFAULT 0 NOT NULL, shouldShowSelectConditionPrompt INTEGER DEFAULT 1 NOT NULL, messageArchived INTEGER DEFAULT 0 NOT NULL, messageUnarchived INTEGER DEFAULT 0 NOT NULL, notificationArchived INTEGER DEFAULT 0 NOT NULL, shareItemPost INTEGER DEFAULT 0 NOT NULL, watchlistBalloonDisabled INTEGER DEFAULT 0 NOT NULL, watchlistBalloonTimesShown INTEGER DEFAULT 0 NOT NULL, watchlistItemsViewedBetweenBalloons INTEGER DEFAULT 30 NOT NULL, itemsArchived INTEGER DEFAULT 0 NOT NULL, itemsAutoArchived INTEGER DEFAULT 0 NOT NULL, hasSeenCommunityMeetupSpotPromo INTEGER DEFAULT 0 NOT NULL, boardInviteTooltip INTEGER DEFAULT 0 NOT NULL, hasSeenShippingPostflowFTUE INTEGER DEFAULT 0 NOT NULL, hasSeenChatViewReceiptIconTooltip INTEGER DEFAULT 0 NOT NULL)"
                )
                // With no target column list, values are matched by position, so each selected
                // column must sit at the same index as its counterpart in CurrentUserTemp. A
                // column added to one list but not the other either shifts every later value into
                // the wrong column or fails on a count mismatch.
                database.execSQL(
                    "INSERT INTO CurrentUserTemp SELECT  userId , firstName , lastName , email , hasVerifiedEmail , jwtToken , jwtTokenType , jwtTokenExpiration , djangoToken , refreshToken , fbToken , avatarSquare , avatarLarge , avatarExtraLarge , backgroundImageSmall , backgroundImageMedium , backgroundImageLarge , userLocation , verificationStatus , verifiedUser , hasDefaultAvatar , termsAccepted , ratingCount ,averageRating FLOAT, dateJoined , followers , following , isSmallBusiness , isAutosDealer , isTruYouMember , isPotentialAutosSeller , isAutosDealerPaymentInfoOnFile , canSendPhotosInChat , canReceiveInteractionRatings , canClickToCall , canShowSimiliarItemsInItemDetails , isVinInputRequired , isSubPrimeDealer , googleAdId , googleAdLimitTrackingEnabled ,viewedArchiveHelp , viewedAutoArchiveHelp , isLoggedInViaFacebook , isFacebookLinked , lastUsedEmail , madePostSinceLogin , notNowOptedForReadContacts , lastSeenRatingInvite , isPhoneNumberVerified , verifiedPhoneNumber , verifiedPhoneCountryCode , responseTime STRING, declineFillCarBuyerProfile , myOfferPromoTooltip , deviceStateIntegrity , deviceStateSignVerification , hasSeenPerfDashTooltip , hasDismissedVinTooltip , hasSeenVinScanningFTUE , lastValueForAutoAcceptFullPrice , hasSeenDealerProgramFtue , hasDismissedShippingTagFtueDialog , pushNotificationsSearchAlertsPrimerTime , pushNotificationsSearchAlertsPrimerSeenCount , lastViewedArchiveTooltipTimestampInMs , lastTimeCarBuyerProfileShown , lastCarBuyerProfileToggleState, madeFirstPost , shouldShowSelectConditionPrompt , messageArchived , messageUnarchived , notificationArchived , shareItemPost , watchlistBalloonDisabled , watchlistBalloonTimesShown , watchlistItemsViewedBetweenBalloons , itemsArchived , itemsAutoArchived , hasSeenCommunityMeetupSpotPromo , boardInviteTooltip , hasSeenShippingPostflowFTUE , hasSeenChatViewReceiptIconTooltip  FROM CurrentUser"
                )
                // The drop comes only after the copy, so the old rows still exist until the new
                // table holds them.
                database.execSQL("DROP TABLE CurrentUser")
                // The rename gives the rebuilt table the name that the entity and the DAO queries
                // expect.
                database.execSQL("ALTER TABLE CurrentUserTemp RENAME TO CurrentUser")
            }
        }

        /**
         * Uses double-checked locking: the outer null test skips the lock once the instance
         * exists, and the inner test stops a second build when two threads pass the outer test
         * together.
         */
        fun getAppDataBase(context: Context): CurrentUserDB {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            CurrentUserDB::class.java, DB_NAME
                        ).allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2).build()
                    }
                }
            }

            // The non-null assertion holds because the branch above assigns INSTANCE whenever it
            // was null.
            return INSTANCE!!
        }
    }
}
