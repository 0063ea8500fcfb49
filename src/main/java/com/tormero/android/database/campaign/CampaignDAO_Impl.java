package com.tormero.android.database.campaign;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormero.android.database.typeconverters.DateTimeConverter;
import hirondelle.date4j.DateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for campaign_table. Inserts replace the row with the same context; expiresAt is stored as milliseconds through DateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignDAO_Impl implements CampaignDAO {
  private final RoomDatabase __db;

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();
  private final EntityInsertionAdapter<Campaign> __insertionAdapterOfCampaign;
  private final SharedSQLiteStatement __preparedStmtOfClearCampaignByContext;
  private final SharedSQLiteStatement __preparedStmtOfClearAllCampaigns;

  public CampaignDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampaign = new EntityInsertionAdapter<Campaign>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `campaign_table` (`dismissable`,`text`,`name`,`actionPath`,`uuid`,`context`,`expiresAt`,`severity`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Campaign value) {
        stmt.bindLong(1, value.getDismissable() ? 1 : 0);
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getActionPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActionPath());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        if (value.getContext() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContext());
        }
        final Long _tmp7 = __dateTimeConverter.dateToString(value.getExpiresAt());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp7);
        }
        stmt.bindLong(8, value.getSeverity());
      }
    };
    this.__preparedStmtOfClearCampaignByContext = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM campaign_table WHERE context = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllCampaigns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM campaign_table";
        return _query;
      }
    };
  }

  @Override
  public LiveData<Campaign> getCampaignByContext(final String context) {
    final String _sql = "SELECT * FROM campaign_table WHERE context = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (context == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, context);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"campaign_table"}, false, new Callable<Campaign>() {
      @Override
      public Campaign call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDismissable = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissable");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPath");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
          final Campaign _result;
          if (_cursor.moveToFirst()) {
            final Campaign _item;
            final boolean _tmpDismissable = _cursor.getInt(_cursorIndexOfDismissable) != 0;
            final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpActionPath = _cursor.isNull(_cursorIndexOfActionPath) ? null : _cursor.getString(_cursorIndexOfActionPath);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final String _tmpContext = _cursor.isNull(_cursorIndexOfContext) ? null : _cursor.getString(_cursorIndexOfContext);
            final DateTime _tmpExpiresAt = __dateTimeConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiresAt) ? null : _cursor.getLong(_cursorIndexOfExpiresAt));
            final int _tmpSeverity = _cursor.getInt(_cursorIndexOfSeverity);
            _item = new Campaign(_tmpDismissable, _tmpText, _tmpName, _tmpActionPath, _tmpUuid, _tmpContext, _tmpExpiresAt, _tmpSeverity);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearCampaignByContext(final String context) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCampaignByContext.acquire();
    if (context == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, context);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCampaignByContext.release(_stmt);
    }
  }

  @Override
  public void clearAllCampaigns() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllCampaigns.acquire();
    
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllCampaigns.release(_stmt);
    }
  }

  @Override
  public void insertCampaigns(final List<Campaign> campaign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCampaign.insert(campaign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
