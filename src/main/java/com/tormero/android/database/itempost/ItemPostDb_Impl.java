/*
 * Sets up the item-posting database, which has five tables. It creates those tables, checks their
 * layout after a migration, tracks changes to them and hands out one shared DAO. createOpenHelper
 * wraps a RoomOpenHelper in the helper made by the configured factory; the RoomOpenHelper's
 * delegate creates, drops and validates the tables. When the database opens, the delegate stores
 * the handle and starts the invalidation tracker before any registered callbacks run.
 * clearAllTables empties every table in one transaction, then checkpoints the log and compacts the
 * file, while itemPostDAO lazily builds one ItemPostDAO_Impl bound to this database and reuses it.
 */
package com.tormero.android.database.itempost;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose state is the open-helper setup inherited from ItemPostDb plus one cached
 * DAO; all table names used below must stay in step across createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables.
 */
public final class ItemPostDb_Impl extends ItemPostDb {
  /**
   * Assigned at most once, inside the lock in itemPostDAO; volatile so a thread reading it without
   * the lock sees either null or a fully constructed DAO, never a half-published reference.
   */
  private volatile ItemPostDAO _itemPostDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 given to the delegate is the schema version, and the two trailing strings are the
    // identity hash that createAllTables stores and an older-format hash; on open RoomOpenHelper
    // compares the stored hash with these, so a file whose layout hash matches neither is rejected
    // instead of being read with the wrong columns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // dbId here is a plain INTEGER primary key with no AUTOINCREMENT, unlike the other four
        // tables; besides dbId only isEdit, categoryEnforced, shareToFacebook and
        // arePhotosStillUploadingAfterSubmit are NOT NULL, so every other field may be stored as
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemPostEntity` (`dbId` INTEGER NOT NULL, `itemId` INTEGER, `uuid` TEXT, `isEdit` INTEGER NOT NULL, `title` TEXT, `condition` INTEGER, `categoryId` INTEGER, `categoryName` TEXT, `categoryEnforced` INTEGER NOT NULL, `description` TEXT, `price` REAL, `listingType` INTEGER, `listingState` INTEGER, `zipcode` TEXT, `latitude` REAL, `longitude` REAL, `shareToFacebook` INTEGER NOT NULL, `locationName` TEXT, `timeTakenToPostItem` INTEGER, `arePhotosStillUploadingAfterSubmit` INTEGER NOT NULL, `photoUploadDurationInMs` INTEGER, `weightRangeParcelId` TEXT, `itemWeightMaxForRange` REAL, `itemDimensionCategory` TEXT, `shippingDeliverySelected` INTEGER, `meetInPersonDeliverySelected` INTEGER, `autoAcceptFirstFullPrice` INTEGER, `paywallSelectedOptionType` INTEGER, `vehicleYear` TEXT, `vehicleMake` TEXT, `vehicleModel` TEXT, `vehicleName` TEXT, `vehicleId` TEXT, `vehicleVin` TEXT, `vehicleMiles` TEXT, `vehicleFeatures` TEXT, `vehicleFeaturesDisplayText` TEXT, `vehicleTitleStatusDisplayText` TEXT, `vehicleTitleStatusServerKey` TEXT, `vehicleColorDisplayText` TEXT, `vehicleColorServerKey` TEXT, `vehicleSellerTypeDisplayText` TEXT, `vehicleSellerTypeServerKey` TEXT, `hasUserSelectedDealerOrOwner` INTEGER, `isSoldByOwner` INTEGER, `shouldPostAfterSignUpDealerProgram` INTEGER, `paywallPrice` TEXT, PRIMARY KEY(`dbId`))");
        // Every column of PostedItemEntity is NOT NULL, so an insert missing any of the five text
        // or id values fails at the SQLite level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostedItemEntity` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postedItemId` INTEGER NOT NULL, `postedItemUrl` TEXT NOT NULL, `postedItemTitle` TEXT NOT NULL, `postedItemPrice` TEXT NOT NULL, `confirmationImageUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemPostPhotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `uri` TEXT NOT NULL, `compressedUri` TEXT, `remote` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoUploadStatusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadStatus` TEXT NOT NULL, `uploadIntentIdentifier` TEXT, `uploadStartTime` INTEGER, `uploadDuration` INTEGER, `uploadSuccessTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostingItemStatusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isPostConfirmationPending` INTEGER NOT NULL)");
        // Bookkeeping table read when the file is opened to learn which schema it holds; it is
        // created last, after all entity tables exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the single row on a re-create
        // instead of adding a second hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b276d06ce82c31966b84f74162e8185b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table in place; Room calls this
        // when it rebuilds the schema destructively, after which createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `ItemPostEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostedItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemPostPhotoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoUploadStatusEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostingItemStatusEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; the index loop reads the size
        // once, so callbacks added during iteration are not visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised, and callbacks run last, so any
        // onOpen callback already sees a database with change tracking set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so the steps can alter tables freely; onPostMigrate below
        // has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each of the five blocks builds the expected layout and compares it with TableInfo.read
        // of the real file; the first mismatch throws, so later tables are not checked. Column
        // arguments are name, declared type, not-null flag and primary-key position, where 0 means
        // not in the key and 1 the first key column; the map capacity equals the column count, 47
        // here.
        final HashMap<String, TableInfo.Column> _columnsItemPostEntity = new HashMap<String, TableInfo.Column>(47);
        _columnsItemPostEntity.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1));
        _columnsItemPostEntity.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0));
        _columnsItemPostEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsItemPostEntity.put("isEdit", new TableInfo.Column("isEdit", "INTEGER", true, 0));
        _columnsItemPostEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsItemPostEntity.put("condition", new TableInfo.Column("condition", "INTEGER", false, 0));
        _columnsItemPostEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0));
        _columnsItemPostEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsItemPostEntity.put("categoryEnforced", new TableInfo.Column("categoryEnforced", "INTEGER", true, 0));
        _columnsItemPostEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsItemPostEntity.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsItemPostEntity.put("listingType", new TableInfo.Column("listingType", "INTEGER", false, 0));
        _columnsItemPostEntity.put("listingState", new TableInfo.Column("listingState", "INTEGER", false, 0));
        _columnsItemPostEntity.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0));
        _columnsItemPostEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsItemPostEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsItemPostEntity.put("shareToFacebook", new TableInfo.Column("shareToFacebook", "INTEGER", true, 0));
        _columnsItemPostEntity.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0));
        _columnsItemPostEntity.put("timeTakenToPostItem", new TableInfo.Column("timeTakenToPostItem", "INTEGER", false, 0));
        _columnsItemPostEntity.put("arePhotosStillUploadingAfterSubmit", new TableInfo.Column("arePhotosStillUploadingAfterSubmit", "INTEGER", true, 0));
        _columnsItemPostEntity.put("photoUploadDurationInMs", new TableInfo.Column("photoUploadDurationInMs", "INTEGER", false, 0));
        _columnsItemPostEntity.put("weightRangeParcelId", new TableInfo.Column("weightRangeParcelId", "TEXT", false, 0));
        _columnsItemPostEntity.put("itemWeightMaxForRange", new TableInfo.Column("itemWeightMaxForRange", "REAL", false, 0));
        _columnsItemPostEntity.put("itemDimensionCategory", new TableInfo.Column("itemDimensionCategory", "TEXT", false, 0));
        _columnsItemPostEntity.put("shippingDeliverySelected", new TableInfo.Column("shippingDeliverySelected", "INTEGER", false, 0));
        _columnsItemPostEntity.put("meetInPersonDeliverySelected", new TableInfo.Column("meetInPersonDeliverySelected", "INTEGER", false, 0));
        _columnsItemPostEntity.put("autoAcceptFirstFullPrice", new TableInfo.Column("autoAcceptFirstFullPrice", "INTEGER", false, 0));
        _columnsItemPostEntity.put("paywallSelectedOptionType", new TableInfo.Column("paywallSelectedOptionType", "INTEGER", false, 0));
        _columnsItemPostEntity.put("vehicleYear", new TableInfo.Column("vehicleYear", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleMake", new TableInfo.Column("vehicleMake", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleMiles", new TableInfo.Column("vehicleMiles", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleFeatures", new TableInfo.Column("vehicleFeatures", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleFeaturesDisplayText", new TableInfo.Column("vehicleFeaturesDisplayText", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleTitleStatusDisplayText", new TableInfo.Column("vehicleTitleStatusDisplayText", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleTitleStatusServerKey", new TableInfo.Column("vehicleTitleStatusServerKey", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleColorDisplayText", new TableInfo.Column("vehicleColorDisplayText", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleColorServerKey", new TableInfo.Column("vehicleColorServerKey", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleSellerTypeDisplayText", new TableInfo.Column("vehicleSellerTypeDisplayText", "TEXT", false, 0));
        _columnsItemPostEntity.put("vehicleSellerTypeServerKey", new TableInfo.Column("vehicleSellerTypeServerKey", "TEXT", false, 0));
        _columnsItemPostEntity.put("hasUserSelectedDealerOrOwner", new TableInfo.Column("hasUserSelectedDealerOrOwner", "INTEGER", false, 0));
        _columnsItemPostEntity.put("isSoldByOwner", new TableInfo.Column("isSoldByOwner", "INTEGER", false, 0));
        _columnsItemPostEntity.put("shouldPostAfterSignUpDealerProgram", new TableInfo.Column("shouldPostAfterSignUpDealerProgram", "INTEGER", false, 0));
        _columnsItemPostEntity.put("paywallPrice", new TableInfo.Column("paywallPrice", "TEXT", false, 0));
        // Equality also covers foreign keys and indices, so an index or key present in the file
        // but absent from these empty sets makes the check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemPostEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemPostEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemPostEntity = new TableInfo("ItemPostEntity", _columnsItemPostEntity, _foreignKeysItemPostEntity, _indicesItemPostEntity);
        final TableInfo _existingItemPostEntity = TableInfo.read(_db, "ItemPostEntity");
        // Example: a migration that adds paywallPrice as TEXT NOT NULL yields a notNull of true
        // where false is expected, so equals fails and the message prints both layouts for
        // comparison.
        if (! _infoItemPostEntity.equals(_existingItemPostEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ItemPostEntity(com.tormero.android.database.itempost.entity.ItemPostEntity).\n"
                  + " Expected:\n" + _infoItemPostEntity + "\n"
                  + " Found:\n" + _existingItemPostEntity);
        }
        // Six columns, all not-null, with dbId as the only key column, matching the CREATE
        // statement for PostedItemEntity.
        final HashMap<String, TableInfo.Column> _columnsPostedItemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPostedItemEntity.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1));
        _columnsPostedItemEntity.put("postedItemId", new TableInfo.Column("postedItemId", "INTEGER", true, 0));
        _columnsPostedItemEntity.put("postedItemUrl", new TableInfo.Column("postedItemUrl", "TEXT", true, 0));
        _columnsPostedItemEntity.put("postedItemTitle", new TableInfo.Column("postedItemTitle", "TEXT", true, 0));
        _columnsPostedItemEntity.put("postedItemPrice", new TableInfo.Column("postedItemPrice", "TEXT", true, 0));
        _columnsPostedItemEntity.put("confirmationImageUrl", new TableInfo.Column("confirmationImageUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostedItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostedItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostedItemEntity = new TableInfo("PostedItemEntity", _columnsPostedItemEntity, _foreignKeysPostedItemEntity, _indicesPostedItemEntity);
        final TableInfo _existingPostedItemEntity = TableInfo.read(_db, "PostedItemEntity");
        if (! _infoPostedItemEntity.equals(_existingPostedItemEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PostedItemEntity(com.tormero.android.database.itempost.entity.PostedItemEntity).\n"
                  + " Expected:\n" + _infoPostedItemEntity + "\n"
                  + " Found:\n" + _existingPostedItemEntity);
        }
        // uri and remote must be non-null while uuid and compressedUri may be NULL, mirroring the
        // photo table definition.
        final HashMap<String, TableInfo.Column> _columnsItemPostPhotoEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsItemPostPhotoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsItemPostPhotoEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsItemPostPhotoEntity.put("uri", new TableInfo.Column("uri", "TEXT", true, 0));
        _columnsItemPostPhotoEntity.put("compressedUri", new TableInfo.Column("compressedUri", "TEXT", false, 0));
        _columnsItemPostPhotoEntity.put("remote", new TableInfo.Column("remote", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemPostPhotoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemPostPhotoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemPostPhotoEntity = new TableInfo("ItemPostPhotoEntity", _columnsItemPostPhotoEntity, _foreignKeysItemPostPhotoEntity, _indicesItemPostPhotoEntity);
        final TableInfo _existingItemPostPhotoEntity = TableInfo.read(_db, "ItemPostPhotoEntity");
        if (! _infoItemPostPhotoEntity.equals(_existingItemPostPhotoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ItemPostPhotoEntity(com.tormero.android.database.itempost.entity.ItemPostPhotoEntity).\n"
                  + " Expected:\n" + _infoItemPostPhotoEntity + "\n"
                  + " Found:\n" + _existingItemPostPhotoEntity);
        }
        // Only id and uploadStatus are not-null; the timing and intent columns start out NULL
        // until filled in.
        final HashMap<String, TableInfo.Column> _columnsPhotoUploadStatusEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPhotoUploadStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhotoUploadStatusEntity.put("uploadStatus", new TableInfo.Column("uploadStatus", "TEXT", true, 0));
        _columnsPhotoUploadStatusEntity.put("uploadIntentIdentifier", new TableInfo.Column("uploadIntentIdentifier", "TEXT", false, 0));
        _columnsPhotoUploadStatusEntity.put("uploadStartTime", new TableInfo.Column("uploadStartTime", "INTEGER", false, 0));
        _columnsPhotoUploadStatusEntity.put("uploadDuration", new TableInfo.Column("uploadDuration", "INTEGER", false, 0));
        _columnsPhotoUploadStatusEntity.put("uploadSuccessTime", new TableInfo.Column("uploadSuccessTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoUploadStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoUploadStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoUploadStatusEntity = new TableInfo("PhotoUploadStatusEntity", _columnsPhotoUploadStatusEntity, _foreignKeysPhotoUploadStatusEntity, _indicesPhotoUploadStatusEntity);
        final TableInfo _existingPhotoUploadStatusEntity = TableInfo.read(_db, "PhotoUploadStatusEntity");
        if (! _infoPhotoUploadStatusEntity.equals(_existingPhotoUploadStatusEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PhotoUploadStatusEntity(com.tormero.android.database.itempost.entity.PhotoUploadStatusEntity).\n"
                  + " Expected:\n" + _infoPhotoUploadStatusEntity + "\n"
                  + " Found:\n" + _existingPhotoUploadStatusEntity);
        }
        // Two columns; isPostConfirmationPending is a not-null INTEGER, stored as 0 or 1 when
        // written from a boolean.
        final HashMap<String, TableInfo.Column> _columnsPostingItemStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPostingItemStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPostingItemStatusEntity.put("isPostConfirmationPending", new TableInfo.Column("isPostConfirmationPending", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostingItemStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostingItemStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostingItemStatusEntity = new TableInfo("PostingItemStatusEntity", _columnsPostingItemStatusEntity, _foreignKeysPostingItemStatusEntity, _indicesPostingItemStatusEntity);
        final TableInfo _existingPostingItemStatusEntity = TableInfo.read(_db, "PostingItemStatusEntity");
        if (! _infoPostingItemStatusEntity.equals(_existingPostingItemStatusEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PostingItemStatusEntity(com.tormero.android.database.itempost.entity.PostingItemStatusEntity).\n"
                  + " Expected:\n" + _infoPostingItemStatusEntity + "\n"
                  + " Found:\n" + _existingPostingItemStatusEntity);
        }
      }

      // Left empty: no step has to run once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b276d06ce82c31966b84f74162e8185b", "ecda197963d0c1f71ffacbb7e42120ac");
    // A null configuration.name gives an in-memory database under the SupportSQLiteOpenHelper
    // contract; otherwise the file is opened by that name and _openCallback drives creation,
    // migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen when the database was built decides which SQLite implementation backs the
    // helper; this method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables or views are declared; only the five
    // table names listed are observed, so a new table must be added here or observers of it are
    // never notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemPostEntity","PostedItemEntity","ItemPostPhotoEntity","PhotoUploadStatusEntity","PostingItemStatusEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, since this method blocks on writes and VACUUM.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which may run creation or
    // migration through the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db directly so its own bookkeeping
      // around transactions runs; the five deletes then commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ItemPostEntity`");
      _db.execSQL("DELETE FROM `PostedItemEntity`");
      _db.execSQL("DELETE FROM `ItemPostPhotoEntity`");
      _db.execSQL("DELETE FROM `PhotoUploadStatusEntity`");
      _db.execSQL("DELETE FROM `PostingItemStatusEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed: endTransaction commits only if
      // setTransactionSuccessful was reached and otherwise rolls back, and the checkpoint and
      // VACUUM below run in both cases.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so the deleted rows no
      // longer sit in the log; the returned cursor is closed at once because only the side effect
      // is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when a caller still holds an outer
      // transaction the compaction is skipped rather than raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemPostDAO itemPostDAO() {
    // Lock-free fast path: once the DAO exists, every later call returns it without synchronising.
    if (_itemPostDAO != null) {
      return _itemPostDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null do not each create a
        // DAO; the second one finds the instance the first one stored.
        if(_itemPostDAO == null) {
          _itemPostDAO = new ItemPostDAO_Impl(this);
        }
        return _itemPostDAO;
      }
    }
  }
}
