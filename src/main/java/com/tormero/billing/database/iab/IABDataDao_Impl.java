package com.tormero.billing.database.iab;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.billing.datatype.IABData;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's annotation processor would generate for {@link IABDataDao}.
 */
public final class IABDataDao_Impl extends IABDataDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<IABData> __insertionAdapterOfIABData;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public IABDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIABData = new EntityInsertionAdapter<IABData>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `IABData` (`purchaseState`,`purchaseType`,`sku`,`itemId`,`listingId`,`isConsumable`,`dbKey`,`purchaseToken`,`orderId`,`ouErrorCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, IABData value) {
        bindNullable(stmt, 1, value.getPurchaseState());
        stmt.bindString(2, value.getPurchaseType());
        stmt.bindString(3, value.getSku());
        if (value.getItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getItemId());
        }
        bindNullable(stmt, 5, value.getListingId());
        stmt.bindLong(6, value.isConsumable() ? 1 : 0);
        stmt.bindString(7, value.getDbKey());
        bindNullable(stmt, 8, value.getPurchaseToken());
        bindNullable(stmt, 9, value.getOrderId());
        bindNullable(stmt, 10, value.getOuErrorCode());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM IABData WHERE dbKey = ?";
      }
    };
  }

  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<IABData> getIabDataList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IABData", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _purchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseState");
      final int _purchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      final int _sku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _itemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _listingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listingId");
      final int _isConsumable = CursorUtil.getColumnIndexOrThrow(_cursor, "isConsumable");
      final int _dbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _purchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _orderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _ouErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ouErrorCode");
      final List<IABData> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IABData _item = new IABData(
            _cursor.isNull(_purchaseState) ? null : _cursor.getString(_purchaseState),
            _cursor.getString(_purchaseType),
            _cursor.getString(_sku),
            _cursor.isNull(_itemId) ? null : _cursor.getLong(_itemId),
            _cursor.isNull(_listingId) ? null : _cursor.getString(_listingId),
            _cursor.getInt(_isConsumable) != 0);
        _item.setDbKey(_cursor.getString(_dbKey));
        _item.setPurchaseToken(_cursor.isNull(_purchaseToken) ? null : _cursor.getString(_purchaseToken));
        _item.setOrderId(_cursor.isNull(_orderId) ? null : _cursor.getString(_orderId));
        _item.setOuErrorCode(_cursor.isNull(_ouErrorCode) ? null : _cursor.getString(_ouErrorCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByKey(String dbKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    _stmt.bindString(1, dbKey);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void writeIABDataItem(IABData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIABData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
