package com.tormero.android.database.recentquery;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for RecentQuery. An insert with id 0 gets a new id; it replaces the row with the same id or the same label, sub-label, action path and preposition.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentQueryDao_Impl extends RecentQueryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentQuery> __insertionAdapterOfRecentQuery;
  private final EntityDeletionOrUpdateAdapter<RecentQuery> __deletionAdapterOfRecentQuery;
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderQueryEntriesPastTheThreshold;

  public RecentQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentQuery = new EntityInsertionAdapter<RecentQuery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentQuery` (`id`,`label`,`date`,`subLabel`,`actionPath`,`preposition`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentQuery value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getSubLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubLabel());
        }
        if (value.getActionPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionPath());
        }
        if (value.getPreposition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreposition());
        }
      }
    };
    this.__deletionAdapterOfRecentQuery = new EntityDeletionOrUpdateAdapter<RecentQuery>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecentQuery` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentQuery value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOlderQueryEntriesPastTheThreshold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentQuery WHERE date NOT IN (SELECT date FROM RecentQuery ORDER BY date DESC LIMIT 20)";
        return _query;
      }
    };
  }

  @Override
  public List<RecentQuery> retrieveRecentQueryData() {
    final String _sql = "SELECT * from RecentQuery ORDER BY date DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
      final int _cursorIndexOfActionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPath");
      final int _cursorIndexOfPreposition = CursorUtil.getColumnIndexOrThrow(_cursor, "preposition");
      final List<RecentQuery> _result = new ArrayList<RecentQuery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentQuery _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
        final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
        final String _tmpSubLabel = _cursor.isNull(_cursorIndexOfSubLabel) ? null : _cursor.getString(_cursorIndexOfSubLabel);
        final String _tmpActionPath = _cursor.isNull(_cursorIndexOfActionPath) ? null : _cursor.getString(_cursorIndexOfActionPath);
        final String _tmpPreposition = _cursor.isNull(_cursorIndexOfPreposition) ? null : _cursor.getString(_cursorIndexOfPreposition);
        _item = new RecentQuery(_tmpId, _tmpLabel, _tmpDate, _tmpSubLabel, _tmpActionPath, _tmpPreposition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentQuery> retrieveRecentQueryDataBasedOnQueryText(final String queryText) {
    final String _sql = "SELECT * from RecentQuery WHERE label LIKE '%' || ? || '%' ORDER BY date DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (queryText == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, queryText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSubLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subLabel");
      final int _cursorIndexOfActionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPath");
      final int _cursorIndexOfPreposition = CursorUtil.getColumnIndexOrThrow(_cursor, "preposition");
      final List<RecentQuery> _result = new ArrayList<RecentQuery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentQuery _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
        final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
        final String _tmpSubLabel = _cursor.isNull(_cursorIndexOfSubLabel) ? null : _cursor.getString(_cursorIndexOfSubLabel);
        final String _tmpActionPath = _cursor.isNull(_cursorIndexOfActionPath) ? null : _cursor.getString(_cursorIndexOfActionPath);
        final String _tmpPreposition = _cursor.isNull(_cursorIndexOfPreposition) ? null : _cursor.getString(_cursorIndexOfPreposition);
        _item = new RecentQuery(_tmpId, _tmpLabel, _tmpDate, _tmpSubLabel, _tmpActionPath, _tmpPreposition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertRecentQueryData(final RecentQuery recentQuery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentQuery.insert(recentQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeRecentQueryData(final RecentQuery recentQuery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentQuery.handle(recentQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderQueryEntriesPastTheThreshold() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderQueryEntriesPastTheThreshold.acquire();
    
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderQueryEntriesPastTheThreshold.release(_stmt);
    }
  }

  @Override
  public void insertAndDeleteRecentQueryData(final RecentQuery recentQuery) {
    __db.beginTransaction();
    try {
      super.insertAndDeleteRecentQueryData(recentQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
