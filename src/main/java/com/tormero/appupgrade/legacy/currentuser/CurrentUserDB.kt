/*
 * Defines the Room database that holds the CurrentUser table at schema version 2, and hands out
 * one shared instance of it. getAppDataBase builds that instance lazily under a lock and registers
 * MIGRATION_1_2, which Room runs when it opens a file that is still at version 1. The migration
 * rebuilds the table in four steps: create a temporary table with the version 2 column
 * definitions, copy the rows across, drop the old table, then rename the new one into its place.
 * CurrentUserRepository receives a CurrentUserDao, the type returned by currentUserDao, for all
 * its reads and writes.
 */
package com.tormero.appupgrade.legacy.currentuser

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room compares the version stored in the database file with this number. When the file holds 1,
 * Room looks among the migrations added in getAppDataBase for a path from 1 to 2. If no such path
 * exists and no fallback is configured, opening the database throws.
 */
@Database(entities = [CurrentUser::class], version = 2)
abstract class CurrentUserDB : RoomDatabase() {
    /**
     * Room generates the body of this method and of the DAO it returns.
     */
    abstract fun currentUserDao(): CurrentUserDao?

    companion object {
        // Holds the shared instance. It is filled on the first getAppDataBase call and returned on
        // every later call.
        var INSTANCE: CurrentUserDB? = null
        // Room uses this as the file name of the SQLite database inside the app's databases
        // directory.
        val DB_NAME = "current_user_db"

        // Rebuilding through a temporary table is the usual SQLite way to change a column's type,
        // default or NOT NULL constraint, since ALTER TABLE cannot change those. After the
        // migration, Room checks the table against the CurrentUser entity and throws if the
        // columns do not match. So the CREATE statement must stay in step with the entity's
        // fields.
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // The INSERT has no column list, so SQLite fills CurrentUserTemp by position: the
            // SELECT must name the old columns in exactly the CREATE order. The extra words after
            // averageRating and responseTime are read as column aliases, and positional insertion
            // ignores them. The old table is dropped only after the copy succeeds, and the rename
            // comes last. All four statements run inside the upgrade transaction, so a failing
            // statement rolls the whole migration back.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL("CREATE TABLE IF NOT EXISTS CurrentUserTemp (userId INTEGER NOT NULL DEFAULT 0 PRIMARY KEY, firstName TEXT, lastName TEXT, email TEXT, hasVerifiedEmail INTEGER DEFAULT 0 NOT NULL, jwtToken TEXT, jwtTokenType TEXT, jwtTokenExpiration INTEGER, djangoToken TEXT, refreshToken TEXT, fbToken TEXT, avatarSquare TEXT, avatarLarge TEXT, avatarExtraLarge TEXT, backgroundImageSmall TEXT, backgroundImageMedium TEXT, backgroundImageLarge TEXT, userLocation TEXT, verificationStatus INTEGER DEFAULT 0 NOT NULL, verifiedUser INTEGER DEFAULT 0 NOT NULL, hasDefaultAvatar INTEGER DEFAULT 0 NOT NULL, termsAccepted INTEGER DEFAULT 1 NOT NULL, ratingCount INTEGER DEFAULT 0 NOT NULL, averageRating FLOAT NOT NULL, dateJoined TEXT, followers INTEGER DEFAULT 0 NOT NULL , following INTEGER DEFAULT 0 NOT NULL, isSmallBusiness INTEGER DEFAULT 0 , isAutosDealer INTEGER DEFAULT 0 , isTruYouMember INTEGER DEFAULT 0 , isPotentialAutosSeller INTEGER DEFAULT 0, isAutosDealerPaymentInfoOnFile INTEGER DEFAULT 0, canSendPhotosInChat INTEGER DEFAULT 0, canReceiveInteractionRatings INTEGER DEFAULT 0 , canClickToCall INTEGER DEFAULT 0 , canShowSimiliarItemsInItemDetails INTEGER DEFAULT 0, isVinInputRequired INTEGER DEFAULT 0, isSubPrimeDealer INTEGER DEFAULT 0, googleAdId TEXT, googleAdLimitTrackingEnabled INTEGER DEFAULT 0 NOT NULL, viewedArchiveHelp INTEGER DEFAULT 0 NOT NULL, viewedAutoArchiveHelp INTEGER DEFAULT 0 NOT NULL, isLoggedInViaFacebook INTEGER DEFAULT 0 NOT NULL, isFacebookLinked INTEGER DEFAULT 0 NOT NULL, lastUsedEmail TEXT, madePostSinceLogin INTEGER DEFAULT 0 NOT NULL, notNowOptedForReadContacts INTEGER DEFAULT 0 NOT NULL, lastSeenRatingInvite INTEGER DEFAULT 0 NOT NULL, isPhoneNumberVerified INTEGER DEFAULT 0 NOT NULL, verifiedPhoneNumber TEXT NOT NULL, verifiedPhoneCountryCode TEXT NOT NULL, responseTime TEXT, declineFillCarBuyerProfile INTEGER DEFAULT 0 NOT NULL, myOfferPromoTooltip INTEGER DEFAULT 0 NOT NULL, deviceStateIntegrity TEXT, deviceStateSignVerification INTEGER DEFAULT 0 NOT NULL, hasSeenPerfDashTooltip INTEGER DEFAULT 0 NOT NULL, hasDismissedVinTooltip INTEGER DEFAULT 0 NOT NULL, hasSeenVinScanningFTUE INTEGER DEFAULT 0 NOT NULL, lastValueForAutoAcceptFullPrice INTEGER DEFAULT 0 NOT NULL, hasSeenDealerProgramFtue INTEGER DEFAULT 0 NOT NULL, hasDismissedShippingTagFtueDialog INTEGER DEFAULT 0 NOT NULL, pushNotificationsSearchAlertsPrimerTime INTEGER DEFAULT 0 NOT NULL, pushNotificationsSearchAlertsPrimerSeenCount INTEGER DEFAULT 0 NOT NULL, lastViewedArchiveTooltipTimestampInMs INTEGER DEFAULT 0 NOT NULL, lastTimeCarBuyerProfileShown INTEGER DEFAULT 0 NOT NULL, lastCarBuyerProfileToggleState INTEGER DEFAULT 1 NOT NULL, madeFirstPost INTEGER DEFAULT 0 NOT NULL, shouldShowSelectConditionPrompt INTEGER DEFAULT 1 NOT NULL, messageArchived INTEGER DEFAULT 0 NOT NULL, messageUnarchived INTEGER DEFAULT 0 NOT NULL, notificationArchived INTEGER DEFAULT 0 NOT NULL, shareItemPost INTEGER DEFAULT 0 NOT NULL, watchlistBalloonDisabled INTEGER DEFAULT 0 NOT NULL, watchlistBalloonTimesShown INTEGER DEFAULT 0 NOT NULL, watchlistItemsViewedBetweenBalloons INTEGER DEFAULT 30 NOT NULL, itemsArchived INTEGER DEFAULT 0 NOT NULL, itemsAutoArchived INTEGER DEFAULT 0 NOT NULL, hasSeenCommunityMeetupSpotPromo INTEGER DEFAULT 0 NOT NULL, boardInviteTooltip INTEGER DEFAULT 0 NOT NULL, hasSeenShippingPostflowFTUE INTEGER DEFAULT 0 NOT NULL, hasSeenChatViewReceiptIconTooltip INTEGER DEFAULT 0 NOT NULL)")
                // Copy the data
                database.execSQL("INSERT INTO CurrentUserTemp SELECT " +  // Keep the columns same in both tables.
                        " userId ," +
                        " firstName ," +
                        " lastName ," +
                        " email ," +
                        " hasVerifiedEmail ," +
                        " jwtToken ," +
                        " jwtTokenType ," +
                        " jwtTokenExpiration ," +
                        " djangoToken ," +
                        " refreshToken ," +
                        " fbToken ," +
                        " avatarSquare ," +
                        " avatarLarge ," +
                        " avatarExtraLarge ," +
                        " backgroundImageSmall ," +
                        " backgroundImageMedium ," +
                        " backgroundImageLarge ," +
                        " userLocation ," +
                        " verificationStatus ," +
                        " verifiedUser ," +
                        " hasDefaultAvatar ," +
                        " termsAccepted ," +
                        " ratingCount ," +
                        "averageRating FLOAT," +
                        " dateJoined ," +
                        " followers ," +
                        " following ," +
                        " isSmallBusiness ," +
                        " isAutosDealer ," +
                        " isTruYouMember ," +
                        " isPotentialAutosSeller ," +
                        " isAutosDealerPaymentInfoOnFile ," +
                        " canSendPhotosInChat ," +
                        " canReceiveInteractionRatings ," +
                        " canClickToCall ," +
                        " canShowSimiliarItemsInItemDetails ," +
                        " isVinInputRequired ," +
                        " isSubPrimeDealer ," +
                        " googleAdId ," +
                        " googleAdLimitTrackingEnabled ," +
                        "viewedArchiveHelp ," +
                        " viewedAutoArchiveHelp ," +
                        " isLoggedInViaFacebook ," +
                        " isFacebookLinked ," +
                        " lastUsedEmail ," +
                        " madePostSinceLogin ," +
                        " notNowOptedForReadContacts ," +
                        " lastSeenRatingInvite ," +
                        " isPhoneNumberVerified ," +
                        " verifiedPhoneNumber ," +
                        " verifiedPhoneCountryCode ," +
                        " responseTime STRING," +
                        " declineFillCarBuyerProfile ," +
                        " myOfferPromoTooltip ," +
                        " deviceStateIntegrity ," +
                        " deviceStateSignVerification ," +
                        " hasSeenPerfDashTooltip ," +
                        " hasDismissedVinTooltip ," +
                        " hasSeenVinScanningFTUE ," +
                        " lastValueForAutoAcceptFullPrice ," +
                        " hasSeenDealerProgramFtue ," +
                        " hasDismissedShippingTagFtueDialog ," +
                        " pushNotificationsSearchAlertsPrimerTime ," +
                        " pushNotificationsSearchAlertsPrimerSeenCount ," +
                        " lastViewedArchiveTooltipTimestampInMs ," +
                        " lastTimeCarBuyerProfileShown ," +
                        " lastCarBuyerProfileToggleState," +
                        " madeFirstPost ," +
                        " shouldShowSelectConditionPrompt ," +
                        " messageArchived ," +
                        " messageUnarchived ," +
                        " notificationArchived ," +
                        " shareItemPost ," +
                        " watchlistBalloonDisabled ," +
                        " watchlistBalloonTimesShown ," +
                        " watchlistItemsViewedBetweenBalloons ," +
                        " itemsArchived ," +
                        " itemsAutoArchived ," +
                        " hasSeenCommunityMeetupSpotPromo ," +
                        " boardInviteTooltip ," +
                        " hasSeenShippingPostflowFTUE ," +
                        " hasSeenChatViewReceiptIconTooltip " +
                        " FROM CurrentUser")
                // Remove the old table
                database.execSQL("DROP TABLE CurrentUser")
                // Change the table name to the correct one
                database.execSQL("ALTER TABLE CurrentUserTemp RENAME TO CurrentUser")
            }
        }

        // @Synchronized locks the companion object, so two threads making the first call cannot
        // both build a database. Using applicationContext keeps the singleton from holding an
        // Activity alive. allowMainThreadQueries lets synchronous DAO calls, such as the
        // repository's first load, run on the main thread; without it, Room throws there.
        @Synchronized
        fun getAppDataBase(context: Context): CurrentUserDB {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext, CurrentUserDB::class.java, DB_NAME)
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2)
                        .build()
            }
            // INSTANCE was assigned earlier in this same locked call, so the assertion holds on
            // the first call as well as on later ones.
            return INSTANCE!!
        }
    }
}
