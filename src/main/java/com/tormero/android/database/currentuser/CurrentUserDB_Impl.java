package com.tormero.android.database.currentuser;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single CurrentUser table at schema version 2. The open helper, the
 * invalidation tracker and the schema check below must all describe the same table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserDB_Impl extends CurrentUserDB {
  // Volatile so that the unlocked read in currentUserDao() sees a DAO that another thread has
  // fully built.
  private volatile CurrentUserDao _currentUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. If a stored database has another version, Room runs the
    // migrations from the configuration, or drops and recreates the tables when destructive
    // migration is allowed; otherwise opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema one for one, or
        // every open fails validation. verifiedPhoneNumber and verifiedPhoneCountryCode are TEXT
        // NOT NULL, so every insert must give them a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentUser` (`userId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `hasVerifiedEmail` INTEGER NOT NULL, `jwtToken` TEXT, `jwtTokenType` TEXT, `jwtTokenExpiration` INTEGER, `djangoToken` TEXT, `refreshToken` TEXT, `fbToken` TEXT, `avatarSquare` TEXT, `avatarLarge` TEXT, `avatarExtraLarge` TEXT, `backgroundImageSmall` TEXT, `backgroundImageMedium` TEXT, `backgroundImageLarge` TEXT, `userLocation` TEXT, `verificationStatus` INTEGER NOT NULL, `verifiedUser` INTEGER NOT NULL, `hasDefaultAvatar` INTEGER NOT NULL, `termsAccepted` INTEGER NOT NULL, `ratingCount` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `dateJoined` TEXT, `followers` INTEGER NOT NULL, `following` INTEGER NOT NULL, `googleAdId` TEXT, `googleAdLimitTrackingEnabled` INTEGER NOT NULL, `viewedArchiveHelp` INTEGER NOT NULL, `viewedAutoArchiveHelp` INTEGER NOT NULL, `isLoggedInViaFacebook` INTEGER NOT NULL, `isFacebookLinked` INTEGER NOT NULL, `lastUsedEmail` TEXT, `madePostSinceLogin` INTEGER NOT NULL, `notNowOptedForReadContacts` INTEGER NOT NULL, `lastSeenRatingInvite` INTEGER NOT NULL, `isPhoneNumberVerified` INTEGER NOT NULL, `verifiedPhoneNumber` TEXT NOT NULL, `verifiedPhoneCountryCode` TEXT NOT NULL, `responseTime` TEXT, `declineFillCarBuyerProfile` INTEGER NOT NULL, `myOfferPromoTooltip` INTEGER NOT NULL, `deviceStateIntegrity` TEXT, `deviceStateSignVerification` INTEGER NOT NULL, `hasSeenPerfDashTooltip` INTEGER NOT NULL, `hasDismissedVinTooltip` INTEGER NOT NULL, `hasSeenVinScanningFTUE` INTEGER NOT NULL, `lastValueForAutoAcceptFullPrice` INTEGER NOT NULL, `hasSeenDealerProgramFtue` INTEGER NOT NULL, `hasDismissedShippingTagFtueDialog` INTEGER NOT NULL, `pushNotificationsSearchAlertsPrimerTime` INTEGER NOT NULL, `pushNotificationsSearchAlertsPrimerSeenCount` INTEGER NOT NULL, `lastViewedArchiveTooltipTimestampInMs` INTEGER NOT NULL, `lastTimeCarBuyerProfileShown` INTEGER NOT NULL, `lastCarBuyerProfileToggleState` INTEGER NOT NULL, `madeFirstPost` INTEGER NOT NULL, `shouldShowSelectConditionPrompt` INTEGER NOT NULL, `messageArchived` INTEGER NOT NULL, `messageUnarchived` INTEGER NOT NULL, `notificationArchived` INTEGER NOT NULL, `shareItemPost` INTEGER NOT NULL, `watchlistBalloonDisabled` INTEGER NOT NULL, `watchlistBalloonTimesShown` INTEGER NOT NULL, `watchlistItemsViewedBetweenBalloons` INTEGER NOT NULL, `itemsArchived` INTEGER NOT NULL, `itemsAutoArchived` INTEGER NOT NULL, `hasSeenCommunityMeetupSpotPromo` INTEGER NOT NULL, `boardInviteTooltip` INTEGER NOT NULL, `hasSeenShippingPostflowFTUE` INTEGER NOT NULL, `hasSeenChatViewReceiptIconTooltip` INTEGER NOT NULL, `isSmallBusiness` INTEGER, `isAutosDealer` INTEGER, `isTruYouMember` INTEGER, `isPotentialAutosSeller` INTEGER, `isAutosDealerPaymentInfoOnFile` INTEGER, `canSendPhotosInChat` INTEGER, `canReceiveInteractionRatings` INTEGER, `canClickToCall` INTEGER, `canShowSimiliarItemsInItemDetails` INTEGER, `isVinInputRequired` INTEGER, `isSubPrimeDealer` INTEGER, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper. On open Room compares it
        // with the stored row, and a mismatch means the schema changed without a version bump.
        // INSERT OR REPLACE keeps the table at one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50740d272c57ffef96b989376bec4e8c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CurrentUser`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and the callbacks run, so anything they do through this database
        // already sees the open connection.
        mDatabase = _db;
        // Sets up change tracking on this connection so that observers of CurrentUser are told
        // about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 82 matches the 82 columns put below, from userId through isSubPrimeDealer.
        final HashMap<String, TableInfo.Column> _columnsCurrentUser = new HashMap<String, TableInfo.Column>(82);
        // userId is the only primary-key column, at position 1. Every other column has position 0.
        _columnsCurrentUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasVerifiedEmail", new TableInfo.Column("hasVerifiedEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("jwtToken", new TableInfo.Column("jwtToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("jwtTokenType", new TableInfo.Column("jwtTokenType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("jwtTokenExpiration", new TableInfo.Column("jwtTokenExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("djangoToken", new TableInfo.Column("djangoToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("fbToken", new TableInfo.Column("fbToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("avatarSquare", new TableInfo.Column("avatarSquare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("avatarLarge", new TableInfo.Column("avatarLarge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("avatarExtraLarge", new TableInfo.Column("avatarExtraLarge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("backgroundImageSmall", new TableInfo.Column("backgroundImageSmall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("backgroundImageMedium", new TableInfo.Column("backgroundImageMedium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("backgroundImageLarge", new TableInfo.Column("backgroundImageLarge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("userLocation", new TableInfo.Column("userLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("verificationStatus", new TableInfo.Column("verificationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("verifiedUser", new TableInfo.Column("verifiedUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasDefaultAvatar", new TableInfo.Column("hasDefaultAvatar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("termsAccepted", new TableInfo.Column("termsAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("dateJoined", new TableInfo.Column("dateJoined", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("googleAdId", new TableInfo.Column("googleAdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("googleAdLimitTrackingEnabled", new TableInfo.Column("googleAdLimitTrackingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("viewedArchiveHelp", new TableInfo.Column("viewedArchiveHelp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("viewedAutoArchiveHelp", new TableInfo.Column("viewedAutoArchiveHelp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isLoggedInViaFacebook", new TableInfo.Column("isLoggedInViaFacebook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isFacebookLinked", new TableInfo.Column("isFacebookLinked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastUsedEmail", new TableInfo.Column("lastUsedEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("madePostSinceLogin", new TableInfo.Column("madePostSinceLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("notNowOptedForReadContacts", new TableInfo.Column("notNowOptedForReadContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastSeenRatingInvite", new TableInfo.Column("lastSeenRatingInvite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isPhoneNumberVerified", new TableInfo.Column("isPhoneNumberVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("verifiedPhoneNumber", new TableInfo.Column("verifiedPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("verifiedPhoneCountryCode", new TableInfo.Column("verifiedPhoneCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("responseTime", new TableInfo.Column("responseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("declineFillCarBuyerProfile", new TableInfo.Column("declineFillCarBuyerProfile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("myOfferPromoTooltip", new TableInfo.Column("myOfferPromoTooltip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("deviceStateIntegrity", new TableInfo.Column("deviceStateIntegrity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("deviceStateSignVerification", new TableInfo.Column("deviceStateSignVerification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenPerfDashTooltip", new TableInfo.Column("hasSeenPerfDashTooltip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasDismissedVinTooltip", new TableInfo.Column("hasDismissedVinTooltip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenVinScanningFTUE", new TableInfo.Column("hasSeenVinScanningFTUE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastValueForAutoAcceptFullPrice", new TableInfo.Column("lastValueForAutoAcceptFullPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenDealerProgramFtue", new TableInfo.Column("hasSeenDealerProgramFtue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasDismissedShippingTagFtueDialog", new TableInfo.Column("hasDismissedShippingTagFtueDialog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("pushNotificationsSearchAlertsPrimerTime", new TableInfo.Column("pushNotificationsSearchAlertsPrimerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("pushNotificationsSearchAlertsPrimerSeenCount", new TableInfo.Column("pushNotificationsSearchAlertsPrimerSeenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastViewedArchiveTooltipTimestampInMs", new TableInfo.Column("lastViewedArchiveTooltipTimestampInMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastTimeCarBuyerProfileShown", new TableInfo.Column("lastTimeCarBuyerProfileShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastCarBuyerProfileToggleState", new TableInfo.Column("lastCarBuyerProfileToggleState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("madeFirstPost", new TableInfo.Column("madeFirstPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("shouldShowSelectConditionPrompt", new TableInfo.Column("shouldShowSelectConditionPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("messageArchived", new TableInfo.Column("messageArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("messageUnarchived", new TableInfo.Column("messageUnarchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("notificationArchived", new TableInfo.Column("notificationArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("shareItemPost", new TableInfo.Column("shareItemPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("watchlistBalloonDisabled", new TableInfo.Column("watchlistBalloonDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("watchlistBalloonTimesShown", new TableInfo.Column("watchlistBalloonTimesShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("watchlistItemsViewedBetweenBalloons", new TableInfo.Column("watchlistItemsViewedBetweenBalloons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("itemsArchived", new TableInfo.Column("itemsArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("itemsAutoArchived", new TableInfo.Column("itemsAutoArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenCommunityMeetupSpotPromo", new TableInfo.Column("hasSeenCommunityMeetupSpotPromo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("boardInviteTooltip", new TableInfo.Column("boardInviteTooltip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenShippingPostflowFTUE", new TableInfo.Column("hasSeenShippingPostflowFTUE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("hasSeenChatViewReceiptIconTooltip", new TableInfo.Column("hasSeenChatViewReceiptIconTooltip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column and the ten after it are the only INTEGER columns that allow null.
        _columnsCurrentUser.put("isSmallBusiness", new TableInfo.Column("isSmallBusiness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isAutosDealer", new TableInfo.Column("isAutosDealer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isTruYouMember", new TableInfo.Column("isTruYouMember", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isPotentialAutosSeller", new TableInfo.Column("isPotentialAutosSeller", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isAutosDealerPaymentInfoOnFile", new TableInfo.Column("isAutosDealerPaymentInfoOnFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("canSendPhotosInChat", new TableInfo.Column("canSendPhotosInChat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("canReceiveInteractionRatings", new TableInfo.Column("canReceiveInteractionRatings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("canClickToCall", new TableInfo.Column("canClickToCall", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("canShowSimiliarItemsInItemDetails", new TableInfo.Column("canShowSimiliarItemsInItemDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isVinInputRequired", new TableInfo.Column("isVinInputRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isSubPrimeDealer", new TableInfo.Column("isSubPrimeDealer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices. Adding either to the table without adding it here fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentUser = new TableInfo("CurrentUser", _columnsCurrentUser, _foreignKeysCurrentUser, _indicesCurrentUser);
        // Reads the real columns from the open database. Validation goes through maps, so the
        // order of columns in the CREATE statement does not matter.
        final TableInfo _existingCurrentUser = TableInfo.read(_db, "CurrentUser");
        if (! _infoCurrentUser.equals(_existingCurrentUser)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrentUser(com.tormero.android.database.currentuser.CurrentUser).\n"
                  + " Expected:\n" + _infoCurrentUser + "\n"
                  + " Found:\n" + _existingCurrentUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50740d272c57ffef96b989376bec4e8c", "99dc1939d40c9be69905973c4a84ca5e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so change tracking covers CurrentUser alone. Observers
    // naming any other table are rejected.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CurrentUser");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs in a transaction, so it is either complete or not done at all.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CurrentUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file, so the VACUUM below can give
      // back the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one, the delete
      // is not yet committed and the space is left as is.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrentUserDao.class, CurrentUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, to match the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public CurrentUserDao currentUserDao() {
    if (_currentUserDao != null) {
      return _currentUserDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null do not each build a DAO.
        if(_currentUserDao == null) {
          _currentUserDao = new CurrentUserDao_Impl(this);
        }
        return _currentUserDao;
      }
    }
  }
}
