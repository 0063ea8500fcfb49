/*
 * Builds and opens the Room database that holds one table, Expresso, and hands out its data-access
 * object. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates the schema at version 1, then lets the factory from the configuration build the SQLite
 * helper. The invalidation tracker watches only Expresso, clearAllTables empties that table and
 * compacts the file, and expressoDAO lazily creates one shared ExpressoDao_Impl. The CREATE TABLE
 * text in createAllTables and the column list in validateMigration describe the same table and
 * must change together.
 */
package com.tormero.android.database.expresso;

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

@SuppressWarnings("unchecked")
public final class ExpressoDB_Impl extends ExpressoDB {
  /**
   * Written only under the lock in expressoDAO; volatile so a thread reading it outside the lock
   * sees a fully constructed object.
   */
  private volatile ExpressoDao _expressoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first string passed at the end of this call is the same
    // value that createAllTables writes into room_master_table, so the two must stay identical or
    // the stored and expected identities differ when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expresso` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api_service` TEXT, `name` TEXT, `leanplum_variable` TEXT, `treatments` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3762eebb87df81ac964e6c95acf7077a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Expresso is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Expresso`");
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
        // The open database is stored first, change tracking is set up on it next, and registered
        // callbacks are notified only after both.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Compare the expected schema with what is actually on disk after migration
        final HashMap<String, TableInfo.Column> _columnsExpresso = new HashMap<String, TableInfo.Column>(5);
        // id is the only NOT NULL column and the first and only primary-key column; the other four
        // have position 0, which keeps them out of the key.
        _columnsExpresso.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExpresso.put("api_service", new TableInfo.Column("api_service", "TEXT", false, 0));
        _columnsExpresso.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsExpresso.put("leanplum_variable", new TableInfo.Column("leanplum_variable", "TEXT", false, 0));
        _columnsExpresso.put("treatments", new TableInfo.Column("treatments", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpresso = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpresso = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpresso = new TableInfo("Expresso", _columnsExpresso, _foreignKeysExpresso, _indicesExpresso);
        final TableInfo _existingExpresso = TableInfo.read(_db, "Expresso");
        // The comparison covers each column's name, type, nullability and key position plus
        // foreign keys and indices. For example, a migration that left treatments as INTEGER or
        // made name NOT NULL fails here, and opening the database throws.
        if (! _infoExpresso.equals(_existingExpresso)) {
          throw new IllegalStateException("Migration didn't properly handle Expresso(com.tormero.android.database.expresso.Expresso).\n"
                  + " Expected:\n" + _infoExpresso + "\n"
                  + " Found:\n" + _existingExpresso);
        }
      }
    }, "3762eebb87df81ac964e6c95acf7077a", "caf097be743e8690b810ceb11cb8577e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers hear only about writes to Expresso.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Expresso");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call from the main thread is rejected here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Expresso`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the checkpoint so the DELETE is committed, or rolled back on
      // failure, first; the checkpoint and VACUUM still run even when the DELETE threw.
      super.endTransaction();
      // Flush the WAL and reclaim space unless still inside an outer transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExpressoDao expressoDAO() {
    // Fast path without locking once the DAO exists; the null check is repeated inside
    // synchronized so two racing threads still create only one instance.
    if (_expressoDao != null) {
      return _expressoDao;
    } else {
      synchronized(this) {
        if(_expressoDao == null) {
          _expressoDao = new ExpressoDao_Impl(this);
        }
        return _expressoDao;
      }
    }
  }
}
