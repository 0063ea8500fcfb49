/*
 * Opens a Room-backed SQLite database with two tables, categories and explore, and hands out one
 * lazily created DAO per table. createOpenHelper gives RoomOpenHelper a delegate that creates,
 * drops and checks both tables and passes create and open events on to registered callbacks.
 * onOpen stores the open handle and starts the invalidation tracker, which watches both tables so
 * DAO LiveData queries rerun after writes. clearAllTables empties both tables in one transaction
 * and then compacts the file.
 */
package com.tormero.android.database.itempostproperties;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tormero.android.database.itempostproperties.category.CategoryDao;
import com.tormero.android.database.itempostproperties.category.CategoryDao_Impl;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesDao;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ItemPostDatabase_Impl extends ItemPostDatabase {
    /**
     * Volatile so the unlocked null check in categoryDao sees a fully built instance published by
     * another thread; _searchCategoriesDao is used the same way.
     */
    private volatile CategoryDao _categoryDao;
    private volatile SearchCategoriesDao _searchCategoriesDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets schema version 3. The string that createAllTables writes into
        // room_master_table is passed to RoomOpenHelper here, together with a second string.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Runs after migration. The expected shape of each table is built here and
                // compared with what TableInfo.read finds in the file. Any difference in columns,
                // types, nullability or key throws, and the message shows both shapes. In each
                // Column the third argument marks NOT NULL and the fourth gives the primary-key
                // position, so dbId at 1 is the only key column.
                HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<>(3);
                _columnsCategories.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1));
                _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCategories = new HashSet<>(0);
                TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                TableInfo _existingCategories = TableInfo.read(_db, "categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle categories(com.tormero.android.database.itempostproperties.category.CategoryEntity).\n Expected:\n" + _infoCategories + "\n" + " Found:\n" + _existingCategories);
                }
                HashMap<String, TableInfo.Column> _columnsExplore = new HashMap<>(9);
                _columnsExplore.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1));
                _columnsExplore.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsExplore.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsExplore.put("imageMediumUrl", new TableInfo.Column("imageMediumUrl", "TEXT", false, 0));
                _columnsExplore.put("imageMediumHeight", new TableInfo.Column("imageMediumHeight", "INTEGER", true, 0));
                _columnsExplore.put("imageMediumWidth", new TableInfo.Column("imageMediumWidth", "INTEGER", true, 0));
                _columnsExplore.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
                _columnsExplore.put("userRequired", new TableInfo.Column("userRequired", "INTEGER", true, 0));
                _columnsExplore.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysExplore = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesExplore = new HashSet<>(0);
                TableInfo _infoExplore = new TableInfo("explore", _columnsExplore, _foreignKeysExplore, _indicesExplore);
                TableInfo _existingExplore = TableInfo.read(_db, "explore");
                if (!_infoExplore.equals(_existingExplore)) {
                    throw new IllegalStateException("Migration didn't properly handle explore(com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesEntity).\n Expected:\n" + _infoExplore + "\n" + " Found:\n" + _existingExplore);
                }
            }

            // Drops FTS sync triggers before migration runs; createInvalidationTracker registers
            // no shadow tables, so none of these tables is FTS.
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Column order and NOT NULL flags here must match validateMigration, or a later
            // migration check throws.
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`dbId` INTEGER NOT NULL, `name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`dbId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `explore` (`dbId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `imageMediumUrl` TEXT, `imageMediumHeight` INTEGER NOT NULL, `imageMediumWidth` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `userRequired` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`dbId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row under its fixed id, holding the same
                // string given to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fa27dcfb40433dab0178a1def3b7f6c')");
            }

            // Drops only the two data tables and leaves room_master_table in place.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `categories`");
                _db.execSQL("DROP TABLE IF EXISTS `explore`");
            }

            // Calls every registered callback in list order; a null list means none were
            // registered.
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ItemPostDatabase_Impl.this.mCallbacks != null) {
                    int _size = ItemPostDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ItemPostDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // Callbacks run last, after the handle is stored and tracking has started.
                ItemPostDatabase_Impl.this.mDatabase = _db;
                ItemPostDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ItemPostDatabase_Impl.this.mCallbacks != null) {
                    int _size = ItemPostDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ItemPostDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "2fa27dcfb40433dab0178a1def3b7f6c", "c71b7f87325371733bbc115a47be7f44")).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists both tables so LiveData queries on either one hear about changes; the empty maps mean
     * no shadow tables and no views.
     */
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "explore");
    }

    /**
     * Must run off the main thread. Both DELETEs share one transaction, so readers never see only
     * one table cleared.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `categories`");
            _db.execSQL("DELETE FROM `explore`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a DELETE threw. A full WAL checkpoint then moves the
            // deletions into the main file before VACUUM shrinks it.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking. The fast path returns an existing DAO without locking, and the
     * second check inside the lock makes racing threads share one instance. searchCategoriesDao
     * works the same way.
     */
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDao_Impl(this);
            }
            categoryDao = this._categoryDao;
        }
        return categoryDao;
    }

    public SearchCategoriesDao searchCategoriesDao() {
        SearchCategoriesDao searchCategoriesDao;
        if (this._searchCategoriesDao != null) {
            return this._searchCategoriesDao;
        }
        synchronized (this) {
            if (this._searchCategoriesDao == null) {
                this._searchCategoriesDao = new SearchCategoriesDao_Impl(this);
            }
            searchCategoriesDao = this._searchCategoriesDao;
        }
        return searchCategoriesDao;
    }
}
