/*
 * Stores, lists and deletes IABData rows, with deletions matched on dbKey. Writes go through one
 * insertion adapter that flattens each object into thirteen columns: three promo_experiment_
 * columns for its nested PromoExperimentHeaderData, and 0/1 integers for booleans. getIABDataList
 * reverses that mapping. deleteByKey uses a statement shared across calls. Each write runs in its
 * own transaction on the shared RoomDatabase, and the bind and read code must agree on column
 * names and on how a missing promo object is represented.
 */
package com.tormero.android.database.iab;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class IABDataDao_Impl extends IABDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIABData;

  /**
   * Compiled once and handed out by acquire; each use must release it so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public IABDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIABData = new EntityInsertionAdapter<IABData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with a stored row on a uniqueness constraint
        // deletes the stored row first, so writing the same key twice keeps the last values.
        return "INSERT OR REPLACE INTO `IABData`(`dbKey`,`ouErrorCode`,`purchaseState`,`purchaseType`,`priceToDisplay`,`promoType`,`itemId`,`sku`,`isConsumable`,`hasFreeTrialAvailable`,`promo_experiment_experimentId`,`promo_experiment_sellFasterSimplification`,`promo_experiment_enableMultiItemSubscription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IABData value) {
        if (value.getDbKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDbKey());
        }
        if (value.getOuErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOuErrorCode());
        }
        if (value.getPurchaseState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPurchaseState());
        }
        if (value.getPurchaseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseType());
        }
        if (value.getPriceToDisplay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriceToDisplay());
        }
        if (value.getPromoType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoType());
        }
        // itemId is a boxed Long: null is stored as NULL and read back as null, not 0.
        if (value.getItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getItemId());
        }
        if (value.getSku() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSku());
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp;
        _tmp = value.isConsumable() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasFreeTrialAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);

        final PromoExperimentHeaderData _tmpPromoExperimentHeaderData;
        _tmpPromoExperimentHeaderData = value.getPromoExperimentHeaderData();
        // A null promo object becomes three NULL columns, but a present one always writes 0 or 1
        // into column 13. For example, an object with null experimentId, null
        // sellFasterSimplification and enableMultiItemSubscription false is stored as NULL, NULL,
        // 0. It is read back as a non-null object holding those values, because column 13 is not
        // NULL.
        if (_tmpPromoExperimentHeaderData != null) {
          if (_tmpPromoExperimentHeaderData.getExperimentId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPromoExperimentHeaderData.getExperimentId());
          }
          if (_tmpPromoExperimentHeaderData.getSellFasterSimplification() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpPromoExperimentHeaderData.getSellFasterSimplification());
          }
          final int _tmp_2;
          _tmp_2 = _tmpPromoExperimentHeaderData.isEnableMultiItemSubscription() ? 1 : 0;
          stmt.bindLong(13, _tmp_2);
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IABData WHERE `dbKey` = ?";
        return _query;
      }
    };
  }

  @Override
  public void writeIABDataItem(IABData data) {
    __db.assertNotSuspendingTransaction();
    // A single object is written in its own transaction, so a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIABData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void writeIABDataList(List<IABData> dataList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: either every row is written, or an exception rolls
    // all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIABData.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(String key) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction and released only after endTransaction in the
    // finally block, so it returns to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    // A null key binds NULL, and because dbKey = NULL is never true in SQL, the call then deletes
    // nothing.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public List<IABData> getIABDataList() {
    final String _sql = "SELECT * FROM IABData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfOuErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ouErrorCode");
      final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      final int _cursorIndexOfPriceToDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "priceToDisplay");
      final int _cursorIndexOfPromoType = CursorUtil.getColumnIndexOrThrow(_cursor, "promoType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfIsConsumable = CursorUtil.getColumnIndexOrThrow(_cursor, "isConsumable");
      final int _cursorIndexOfHasFreeTrialAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFreeTrialAvailable");
      final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_experiment_experimentId");
      final int _cursorIndexOfSellFasterSimplification = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_experiment_sellFasterSimplification");
      final int _cursorIndexOfEnableMultiItemSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_experiment_enableMultiItemSubscription");
      // Sized from the row count; an empty table gives an empty list.
      final List<IABData> _result = new ArrayList<IABData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IABData _item;
        final String _tmpPurchaseState;
        _tmpPurchaseState = _cursor.getString(_cursorIndexOfPurchaseState);
        final String _tmpPurchaseType;
        _tmpPurchaseType = _cursor.getString(_cursorIndexOfPurchaseType);
        // The embedded promo data is absent only when all of its columns are null
        final PromoExperimentHeaderData _tmpPromoExperimentHeaderData;
        if (_cursor.isNull(_cursorIndexOfExperimentId) && _cursor.isNull(_cursorIndexOfSellFasterSimplification) && _cursor.isNull(_cursorIndexOfEnableMultiItemSubscription)) {
          _tmpPromoExperimentHeaderData = null;
        } else {
          final String _tmpExperimentId;
          _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
          final String _tmpSellFasterSimplification;
          _tmpSellFasterSimplification = _cursor.getString(_cursorIndexOfSellFasterSimplification);
          final boolean _tmpEnableMultiItemSubscription;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnableMultiItemSubscription);
          _tmpEnableMultiItemSubscription = _tmp != 0;
          _tmpPromoExperimentHeaderData = new PromoExperimentHeaderData(_tmpExperimentId,_tmpSellFasterSimplification,_tmpEnableMultiItemSubscription);
        }
        final String _tmpPriceToDisplay;
        _tmpPriceToDisplay = _cursor.getString(_cursorIndexOfPriceToDisplay);
        final String _tmpPromoType;
        _tmpPromoType = _cursor.getString(_cursorIndexOfPromoType);
        final Long _tmpItemId;
        // The isNull check keeps a stored NULL distinct from 0, since a primitive read would turn
        // it into a number.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        }
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final boolean _tmpIsConsumable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConsumable);
        _tmpIsConsumable = _tmp_1 != 0;
        final boolean _tmpHasFreeTrialAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasFreeTrialAvailable);
        _tmpHasFreeTrialAvailable = _tmp_2 != 0;
        // The constructor takes nine values in its own order, not column order. dbKey and
        // ouErrorCode are not constructor parameters and are set through setters after
        // construction.
        _item = new com.tormero.android.billing.datatype.IABData(_tmpPurchaseState,_tmpPurchaseType,_tmpPromoExperimentHeaderData,_tmpPriceToDisplay,_tmpPromoType,_tmpItemId,_tmpSku,_tmpIsConsumable,_tmpHasFreeTrialAvailable);
        _item.setDbKey(_cursor.getString(_cursorIndexOfDbKey));
        _item.setOuErrorCode(_cursor.getString(_cursorIndexOfOuErrorCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }
}
