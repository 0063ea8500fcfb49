package com.tormero.android.database.iab;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the store purchases not yet acknowledged, one row a dbKey.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IABDatabase_Impl extends IABDatabase {
  private volatile IABDataDao _iABDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IABData` (`dbKey` TEXT NOT NULL, `ouErrorCode` TEXT, `purchaseState` TEXT, `purchaseType` TEXT NOT NULL, `priceToDisplay` TEXT, `promoType` TEXT, `itemId` INTEGER, `sku` TEXT NOT NULL, `isConsumable` INTEGER NOT NULL, `hasFreeTrialAvailable` INTEGER NOT NULL, `promo_experiment_experimentId` TEXT, `promo_experiment_sellFasterSimplification` TEXT, `promo_experiment_enableMultiItemSubscription` INTEGER, PRIMARY KEY(`dbKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0df8b005d2f3686a4c8e8cbc41877cc1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `IABData`");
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsIABData = new HashMap<String, TableInfo.Column>(13);
        _columnsIABData.put("dbKey", new TableInfo.Column("dbKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("ouErrorCode", new TableInfo.Column("ouErrorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("purchaseState", new TableInfo.Column("purchaseState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("purchaseType", new TableInfo.Column("purchaseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("priceToDisplay", new TableInfo.Column("priceToDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("promoType", new TableInfo.Column("promoType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("isConsumable", new TableInfo.Column("isConsumable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("hasFreeTrialAvailable", new TableInfo.Column("hasFreeTrialAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("promo_experiment_experimentId", new TableInfo.Column("promo_experiment_experimentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("promo_experiment_sellFasterSimplification", new TableInfo.Column("promo_experiment_sellFasterSimplification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIABData.put("promo_experiment_enableMultiItemSubscription", new TableInfo.Column("promo_experiment_enableMultiItemSubscription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIABData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIABData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIABData = new TableInfo("IABData", _columnsIABData, _foreignKeysIABData, _indicesIABData);
        final TableInfo _existingIABData = TableInfo.read(_db, "IABData");
        if (!_infoIABData.equals(_existingIABData)) {
          return new RoomOpenHelper.ValidationResult(false, "IABData(com.tormero.android.billing.datatype.IABData).\n"
                  + " Expected:\n" + _infoIABData + "\n"
                  + " Found:\n" + _existingIABData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0df8b005d2f3686a4c8e8cbc41877cc1", "299c6bcd127db38a18d7da52e191e7d3");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IABData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IABData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IABDataDao.class, Collections.<Class<?>>emptyList());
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
    return Arrays.asList();
  }

  @Override
  public IABDataDao iabDataDao() {
    if (_iABDataDao != null) {
      return _iABDataDao;
    } else {
      synchronized(this) {
        if(_iABDataDao == null) {
          _iABDataDao = new IABDataDao_Impl(this);
        }
        return _iABDataDao;
      }
    }
  }
}
