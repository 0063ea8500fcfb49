package com.tormero.billing.database.iab;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's annotation processor would generate for {@link IABDatabase} (the build runs no
 * processor): the schema of version 3 and the DAO.
 */
public final class IABDatabase_Impl extends IABDatabase {
  private static final String IDENTITY_HASH = "rn-iab-3";

  private volatile IABDataDao _iabDataDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `IABData` (`purchaseState` TEXT, `purchaseType` TEXT NOT NULL, `sku` TEXT NOT NULL, `itemId` INTEGER, `listingId` TEXT, `isConsumable` INTEGER NOT NULL, `dbKey` TEXT NOT NULL, `purchaseToken` TEXT, `orderId` TEXT, `ouErrorCode` TEXT, PRIMARY KEY(`dbKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `IABData`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return configuration.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "IABData");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      db.execSQL("DELETE FROM `IABData`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public IABDataDao iabDataDao() {
    if (_iabDataDao == null) {
      synchronized (this) {
        if (_iabDataDao == null) {
          _iabDataDao = new IABDataDao_Impl(this);
        }
      }
    }
    return _iabDataDao;
  }
}
