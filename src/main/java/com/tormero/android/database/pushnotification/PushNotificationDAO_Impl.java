package com.tormero.android.database.pushnotification;

import android.database.Cursor;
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
 * Room DAO for notification_table. An insert of an existing id is ignored; a new row with id 0 gets the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushNotificationDAO_Impl implements PushNotificationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushNotification> __insertionAdapterOfPushNotification;
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsByGroupdId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationByNotificationID;

  public PushNotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushNotification = new EntityInsertionAdapter<PushNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `notification_table` (`id`,`title`,`discussionID`,`notificationID`,`iconUrl`,`message`,`notificationType`,`notificationMessageMetadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushNotification value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDiscussionID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscussionID());
        }
        if (value.getNotificationID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNotificationID());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationType());
        }
        if (value.getNotificationMessageMetadata() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotificationMessageMetadata());
        }
      }
    };
    this.__preparedStmtOfDeleteNotificationsByGroupdId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_table WHERE discussionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotificationByNotificationID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_table WHERE notificationID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPushNotification(final PushNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationsByGroupdId(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationsByGroupdId.acquire();
    if (groupId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupId);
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
      __preparedStmtOfDeleteNotificationsByGroupdId.release(_stmt);
    }
  }

  @Override
  public void deleteNotificationByNotificationID(final int notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationByNotificationID.acquire();
    _stmt.bindLong(1, notificationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotificationByNotificationID.release(_stmt);
    }
  }

  @Override
  public List<PushNotification> getPushNotificationsByGroupId(final String groupID) {
    final String _sql = "SELECT * FROM notification_table WHERE discussionID = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDiscussionID = CursorUtil.getColumnIndexOrThrow(_cursor, "discussionID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationMessageMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessageMetadata");
      final List<PushNotification> _result = new ArrayList<PushNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PushNotification _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDiscussionID = _cursor.isNull(_cursorIndexOfDiscussionID) ? null : _cursor.getString(_cursorIndexOfDiscussionID);
        final Integer _tmpNotificationID = _cursor.isNull(_cursorIndexOfNotificationID) ? null : _cursor.getInt(_cursorIndexOfNotificationID);
        final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
        final Integer _tmpNotificationType = _cursor.isNull(_cursorIndexOfNotificationType) ? null : _cursor.getInt(_cursorIndexOfNotificationType);
        final String _tmpNotificationMessageMetadata = _cursor.isNull(_cursorIndexOfNotificationMessageMetadata) ? null : _cursor.getString(_cursorIndexOfNotificationMessageMetadata);
        _item = new PushNotification(_tmpId, _tmpTitle, _tmpDiscussionID, _tmpNotificationID, _tmpIconUrl, _tmpMessage, _tmpNotificationType, _tmpNotificationMessageMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushNotification> getAllPushNotifications() {
    final String _sql = "SELECT * FROM notification_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDiscussionID = CursorUtil.getColumnIndexOrThrow(_cursor, "discussionID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationMessageMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessageMetadata");
      final List<PushNotification> _result = new ArrayList<PushNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PushNotification _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDiscussionID = _cursor.isNull(_cursorIndexOfDiscussionID) ? null : _cursor.getString(_cursorIndexOfDiscussionID);
        final Integer _tmpNotificationID = _cursor.isNull(_cursorIndexOfNotificationID) ? null : _cursor.getInt(_cursorIndexOfNotificationID);
        final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
        final Integer _tmpNotificationType = _cursor.isNull(_cursorIndexOfNotificationType) ? null : _cursor.getInt(_cursorIndexOfNotificationType);
        final String _tmpNotificationMessageMetadata = _cursor.isNull(_cursorIndexOfNotificationMessageMetadata) ? null : _cursor.getString(_cursorIndexOfNotificationMessageMetadata);
        _item = new PushNotification(_tmpId, _tmpTitle, _tmpDiscussionID, _tmpNotificationID, _tmpIconUrl, _tmpMessage, _tmpNotificationType, _tmpNotificationMessageMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PushNotification getPushNotificationByNotificationId(final int notificationID) {
    final String _sql = "SELECT * FROM notification_table WHERE notificationID = ?  ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, notificationID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDiscussionID = CursorUtil.getColumnIndexOrThrow(_cursor, "discussionID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationMessageMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessageMetadata");
      final PushNotification _result;
      if (_cursor.moveToFirst()) {
        final PushNotification _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDiscussionID = _cursor.isNull(_cursorIndexOfDiscussionID) ? null : _cursor.getString(_cursorIndexOfDiscussionID);
        final Integer _tmpNotificationID = _cursor.isNull(_cursorIndexOfNotificationID) ? null : _cursor.getInt(_cursorIndexOfNotificationID);
        final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
        final Integer _tmpNotificationType = _cursor.isNull(_cursorIndexOfNotificationType) ? null : _cursor.getInt(_cursorIndexOfNotificationType);
        final String _tmpNotificationMessageMetadata = _cursor.isNull(_cursorIndexOfNotificationMessageMetadata) ? null : _cursor.getString(_cursorIndexOfNotificationMessageMetadata);
        _item = new PushNotification(_tmpId, _tmpTitle, _tmpDiscussionID, _tmpNotificationID, _tmpIconUrl, _tmpMessage, _tmpNotificationType, _tmpNotificationMessageMetadata);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
