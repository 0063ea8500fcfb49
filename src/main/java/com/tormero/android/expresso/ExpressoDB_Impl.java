/*
 * Implements the Room database for one table of experiment rows, supplying the open helper, the
 * invalidation tracker and the DAO. Room calls createOpenHelper with its configuration, and the
 * delegate built there creates the tables on first open, checks the table after migrations and
 * wires the tracker on each open. The DAO is created lazily and shared, and clearAllTables empties
 * the table and then compacts the file.
 */
package com.tormero.android.expresso;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class ExpressoDB_Impl extends ExpressoDB {
  /**
   * Volatile so that a DAO built under the lock in expressoDAO is seen fully by threads that read
   * it without locking.
   */
  private volatile ExpressoDao _expressoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version, and the two strings after the delegate are the
    // schema hashes that RoomOpenHelper checks against the value kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Expresso` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api_service` TEXT, `name` TEXT, `leanplum_variable` TEXT, `treatments` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash passed to RoomOpenHelper in a fixed master-table row, so that later
        // opens can tell whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3762eebb87df81ac964e6c95acf7077a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Expresso`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before any registered
        // callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag and primary-key position. Only id is not
        // null and is key column 1; the rest are nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsExpresso = new HashMap<String, TableInfo.Column>(5);
        _columnsExpresso.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExpresso.put("api_service", new TableInfo.Column("api_service", "TEXT", false, 0));
        _columnsExpresso.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsExpresso.put("leanplum_variable", new TableInfo.Column("leanplum_variable", "TEXT", false, 0));
        _columnsExpresso.put("treatments", new TableInfo.Column("treatments", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpresso = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpresso = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpresso = new TableInfo("Expresso", _columnsExpresso, _foreignKeysExpresso, _indicesExpresso);
        final TableInfo _existingExpresso = TableInfo.read(_db, "Expresso");
        // Any difference from the expected columns, foreign keys or indices aborts the open, with
        // both descriptions in the message.
        if (! _infoExpresso.equals(_existingExpresso)) {
          throw new IllegalStateException("Migration didn't properly handle Expresso(com.tormero.android.expresso.Expresso).\n"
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
    return new InvalidationTracker(this, "Expresso");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM below all work
    // on the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Expresso`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The write-ahead log is checkpointed after the transaction ends. VACUUM runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExpressoDao expressoDAO() {
    // Uses double-checked lazy creation. The unlocked read serves the common case, and the second
    // null check under the lock stops two threads from each building a DAO.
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
