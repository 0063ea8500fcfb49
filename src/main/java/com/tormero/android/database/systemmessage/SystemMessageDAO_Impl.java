package com.tormero.android.database.systemmessage;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for system_message_table. An insert replaces the message with the same uuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemMessageDAO_Impl implements SystemMessageDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemMessage> __insertionAdapterOfSystemMessage;
  private final SharedSQLiteStatement __preparedStmtOfClearSystemMessageByContext;
  private final SharedSQLiteStatement __preparedStmtOfClearAllSystemMessages;

  public SystemMessageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemMessage = new EntityInsertionAdapter<SystemMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `system_message_table` (`uuid`,`icon`,`action_path`,`body_text`,`formattable_text`,`tappable_text`,`context`,`dismissible`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessage value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getActionPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActionPath());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getFormattableText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormattableText());
        }
        if (value.getTappableText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTappableText());
        }
        if (value.getContext() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContext());
        }
        stmt.bindLong(8, value.getDismissible() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClearSystemMessageByContext = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_message_table WHERE context = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllSystemMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_message_table";
        return _query;
      }
    };
  }

  @Override
  public void insertSystemMessage(final SystemMessage systemMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemMessage.insert(systemMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SystemMessage> getSystemMessageByContext(final String context) {
    final String _sql = "SELECT * FROM system_message_table WHERE context = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (context == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, context);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"system_message_table"}, false, new Callable<SystemMessage>() {
      @Override
      public SystemMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfActionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "action_path");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
          final int _cursorIndexOfFormattableText = CursorUtil.getColumnIndexOrThrow(_cursor, "formattable_text");
          final int _cursorIndexOfTappableText = CursorUtil.getColumnIndexOrThrow(_cursor, "tappable_text");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfDismissible = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissible");
          final SystemMessage _result;
          if (_cursor.moveToFirst()) {
            final SystemMessage _item;
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpActionPath = _cursor.isNull(_cursorIndexOfActionPath) ? null : _cursor.getString(_cursorIndexOfActionPath);
            final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
            final String _tmpFormattableText = _cursor.isNull(_cursorIndexOfFormattableText) ? null : _cursor.getString(_cursorIndexOfFormattableText);
            final String _tmpTappableText = _cursor.isNull(_cursorIndexOfTappableText) ? null : _cursor.getString(_cursorIndexOfTappableText);
            final String _tmpContext = _cursor.isNull(_cursorIndexOfContext) ? null : _cursor.getString(_cursorIndexOfContext);
            final boolean _tmpDismissible = _cursor.getInt(_cursorIndexOfDismissible) != 0;
            _item = new SystemMessage(_tmpUuid, _tmpIcon, _tmpActionPath, _tmpText, _tmpFormattableText, _tmpTappableText, _tmpContext, _tmpDismissible);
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
  public void clearSystemMessageByContext(final String context) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSystemMessageByContext.acquire();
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
      __preparedStmtOfClearSystemMessageByContext.release(_stmt);
    }
  }

  @Override
  public void clearAllSystemMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllSystemMessages.acquire();
    
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllSystemMessages.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
