/*
 * Builds the SQLite schema for four tables (years, makes, models, and a table linking one uid from
 * each) and ties it into Room's open and migration lifecycle. createOpenHelper gives Room a
 * delegate for schema version 2. Its createAllTables builds a fresh file, and its
 * validateMigration checks each live table against the expected columns, foreign keys and indexes
 * after a migration. Its onOpen turns on foreign-key enforcement and starts invalidation tracking.
 * createInvalidationTracker watches the same four tables, clearAllTables empties them in one
 * transaction, and autosDAO lazily creates one DAO bound to this database.
 */
package com.tormero.android.database.autos;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tormero.android.database.autos.dao.AutosDAO;
import com.tormero.android.database.autos.dao.AutosDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutosDB_Impl extends AutosDB {
  // Cached DAO instance. It is volatile so the unlocked null check in autosDAO sees an instance
  // that another thread fully built under the lock.
  private volatile AutosDAO _autosDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument is the schema version. The two strings after the delegate are identity
    // hashes that RoomOpenHelper compares with the value stored in room_master_table, so a schema
    // change is noticed even if the version stays the same.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each name table pairs an AUTOINCREMENT uid with a unique index on name, so a name is
        // stored at most once per table. Duplicate inserts through the DAO's INSERT OR IGNORE are
        // skipped rather than raising an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutosYear` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_AutosYear_name` ON `AutosYear` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutosMake` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_AutosMake_name` ON `AutosMake` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutosModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_AutosModel_name` ON `AutosModel` (`name`)");
        // Each link row ties one year, make and model uid together. While foreign keys are on, a
        // row cannot point at a missing uid. A parent row still referenced here cannot be deleted,
        // because NO ACTION rejects the statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutosYearMakeModelIds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `yearId` INTEGER NOT NULL, `makeId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, FOREIGN KEY(`yearId`) REFERENCES `AutosYear`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`makeId`) REFERENCES `AutosMake`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`modelId`) REFERENCES `AutosModel`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The composite unique index lets each (yearId, makeId, modelId) triple appear at most
        // once.
        _db.execSQL("CREATE UNIQUE INDEX `index_AutosYearMakeModelIds_yearId_makeId_modelId` ON `AutosYearMakeModelIds` (`yearId`, `makeId`, `modelId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row holding the identity hash that
        // createOpenHelper passes to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2cf94e945d36e5a01f1bd2cd3c7bf62b')");
      }

      // Drops the four entity tables but leaves room_master_table in place; createAllTables
      // overwrites that table's row when it runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AutosYear`");
        _db.execSQL("DROP TABLE IF EXISTS `AutosMake`");
        _db.execSQL("DROP TABLE IF EXISTS `AutosModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AutosYearMakeModelIds`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that Room's own accessors see this connection before any
        // callback runs.
        mDatabase = _db;
        // SQLite's foreign_keys setting is per connection and off by default. Without this line on
        // every open, the FOREIGN KEY clauses in createAllTables would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is installed before the user onOpen callbacks run, so writes
        // those callbacks make are also tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run, so migrations start
        // without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table this builds the expected TableInfo and compares it with TableInfo.read on
      // the live database. Any difference in columns, foreign keys or indexes throws an
      // IllegalStateException that prints both versions and stops the database from opening.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAutosYear = new HashMap<String, TableInfo.Column>(2);
        // The boolean marks the column NOT NULL. The last argument is the column's position in the
        // primary key: 1 for uid, and 0 for columns outside the key, such as name.
        _columnsAutosYear.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAutosYear.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutosYear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutosYear = new HashSet<TableInfo.Index>(1);
        _indicesAutosYear.add(new TableInfo.Index("index_AutosYear_name", true, Arrays.asList("name")));
        final TableInfo _infoAutosYear = new TableInfo("AutosYear", _columnsAutosYear, _foreignKeysAutosYear, _indicesAutosYear);
        final TableInfo _existingAutosYear = TableInfo.read(_db, "AutosYear");
        if (!_infoAutosYear.equals(_existingAutosYear)) {
          throw new IllegalStateException("Migration didn't properly handle AutosYear(com.tormero.android.database.autos.entity.AutosYear).\n"
                  + " Expected:\n" + _infoAutosYear + "\n"
                  + " Found:\n" + _existingAutosYear);
        }
        final HashMap<String, TableInfo.Column> _columnsAutosMake = new HashMap<String, TableInfo.Column>(2);
        _columnsAutosMake.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAutosMake.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutosMake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutosMake = new HashSet<TableInfo.Index>(1);
        _indicesAutosMake.add(new TableInfo.Index("index_AutosMake_name", true, Arrays.asList("name")));
        final TableInfo _infoAutosMake = new TableInfo("AutosMake", _columnsAutosMake, _foreignKeysAutosMake, _indicesAutosMake);
        final TableInfo _existingAutosMake = TableInfo.read(_db, "AutosMake");
        if (!_infoAutosMake.equals(_existingAutosMake)) {
          throw new IllegalStateException("Migration didn't properly handle AutosMake(com.tormero.android.database.autos.entity.AutosMake).\n"
                  + " Expected:\n" + _infoAutosMake + "\n"
                  + " Found:\n" + _existingAutosMake);
        }
        final HashMap<String, TableInfo.Column> _columnsAutosModel = new HashMap<String, TableInfo.Column>(2);
        _columnsAutosModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAutosModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutosModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutosModel = new HashSet<TableInfo.Index>(1);
        _indicesAutosModel.add(new TableInfo.Index("index_AutosModel_name", true, Arrays.asList("name")));
        final TableInfo _infoAutosModel = new TableInfo("AutosModel", _columnsAutosModel, _foreignKeysAutosModel, _indicesAutosModel);
        final TableInfo _existingAutosModel = TableInfo.read(_db, "AutosModel");
        if (!_infoAutosModel.equals(_existingAutosModel)) {
          throw new IllegalStateException("Migration didn't properly handle AutosModel(com.tormero.android.database.autos.entity.AutosModel).\n"
                  + " Expected:\n" + _infoAutosModel + "\n"
                  + " Found:\n" + _existingAutosModel);
        }
        final HashMap<String, TableInfo.Column> _columnsAutosYearMakeModelIds = new HashMap<String, TableInfo.Column>(4);
        _columnsAutosYearMakeModelIds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAutosYearMakeModelIds.put("yearId", new TableInfo.Column("yearId", "INTEGER", true, 0));
        _columnsAutosYearMakeModelIds.put("makeId", new TableInfo.Column("makeId", "INTEGER", true, 0));
        _columnsAutosYearMakeModelIds.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0));
        // There are three foreign keys, one per parent table. Each maps a single link column to
        // the parent's uid with NO ACTION on update and delete, matching the DDL in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutosYearMakeModelIds = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysAutosYearMakeModelIds.add(new TableInfo.ForeignKey("AutosYear", "NO ACTION", "NO ACTION", Arrays.asList("yearId"), Arrays.asList("uid")));
        _foreignKeysAutosYearMakeModelIds.add(new TableInfo.ForeignKey("AutosMake", "NO ACTION", "NO ACTION", Arrays.asList("makeId"), Arrays.asList("uid")));
        _foreignKeysAutosYearMakeModelIds.add(new TableInfo.ForeignKey("AutosModel", "NO ACTION", "NO ACTION", Arrays.asList("modelId"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesAutosYearMakeModelIds = new HashSet<TableInfo.Index>(1);
        _indicesAutosYearMakeModelIds.add(new TableInfo.Index("index_AutosYearMakeModelIds_yearId_makeId_modelId", true, Arrays.asList("yearId", "makeId", "modelId")));
        final TableInfo _infoAutosYearMakeModelIds = new TableInfo("AutosYearMakeModelIds", _columnsAutosYearMakeModelIds, _foreignKeysAutosYearMakeModelIds, _indicesAutosYearMakeModelIds);
        final TableInfo _existingAutosYearMakeModelIds = TableInfo.read(_db, "AutosYearMakeModelIds");
        if (!_infoAutosYearMakeModelIds.equals(_existingAutosYearMakeModelIds)) {
          throw new IllegalStateException("Migration didn't properly handle AutosYearMakeModelIds(com.tormero.android.database.autos.entity.AutosYearMakeModelIds).\n"
                  + " Expected:\n" + _infoAutosYearMakeModelIds + "\n"
                  + " Found:\n" + _existingAutosYearMakeModelIds);
        }
      }
    }, "2cf94e945d36e5a01f1bd2cd3c7bf62b", "9171189f7093193e1b9909f478767205");
    // The helper takes its context and file name from the caller's configuration, and the
    // RoomOpenHelper serves as its callback. The configured factory decides which SQLite
    // implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AutosYear","AutosMake","AutosModel","AutosYearMakeModelIds");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The link table is emptied first, so no remaining row references a year, make or model by
      // the time those tables are cleared.
      _db.execSQL("DELETE FROM `AutosYearMakeModelIds`");
      _db.execSQL("DELETE FROM `AutosYear`");
      _db.execSQL("DELETE FROM `AutosMake`");
      _db.execSQL("DELETE FROM `AutosModel`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even if a delete throws. It ends the transaction, which rolls back if
      // setTransactionSuccessful was not reached, and restores foreign-key enforcement on old
      // devices.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes pending pages into the main file. The returned cursor must be
      // closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still open
      // on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Uses double-checked locking. After the first creation, calls return without locking.
  // Synchronizing on the database makes concurrent first callers share one AutosDAO_Impl.
  @Override
  public AutosDAO autosDAO() {
    if (_autosDAO != null) {
      return _autosDAO;
    } else {
      synchronized(this) {
        if(_autosDAO == null) {
          _autosDAO = new AutosDAO_Impl(this);
        }
        return _autosDAO;
      }
    }
  }
}
