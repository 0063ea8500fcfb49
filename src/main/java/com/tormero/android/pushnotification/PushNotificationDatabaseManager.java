/*
 * Stores push notifications as rows of notification_table in an injected SQLiteDatabase and reads
 * them back as PushNotificationData. Writes map each getter to a column, with the group ID kept in
 * discussionID, and createPushNotificationFromCursor maps the columns back in the constructor's
 * argument order. Every method that touches db first runs the DeveloperUtil main-thread assertion
 * and this instance's ThreadWatcher check. The two delete-by-key methods read the matching rows
 * before deleting them so they can return what was removed.
 */
package com.tormero.android.pushnotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.annotation.NonNull;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThreadWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PushNotificationDatabaseManager {
  @Inject
  SQLiteDatabase db;
  private ThreadWatcher threadWatcher;

  /**
   * The context's application must be an TormeRoApplication or the cast throws; db is injected
   * before any method can use it.
   */
  PushNotificationDatabaseManager(Context context){
    ((TormeRoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    // Each manager gets its own ThreadWatcher, used by the ensureValidThread call at the top of
    // every database method.
    threadWatcher = new ThreadWatcher();
  }

  public void addNotification(@NonNull PushNotificationData data){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();
    ContentValues values = new ContentValues();
    values.put("title", data.getTitle());
    values.put("discussionID", data.getGroupID());
    values.put("notificationID", data.getNotificationID());
    values.put("iconUrl", data.getIconUrl());
    values.put("message", data.getMessage());
    values.put("notificationType", data.getNotificationType());
    values.put("notificationMessageMetadata", data.getEventMetaData());

    // The row id returned by insert, which is -1 if the insert failed, is not passed back to the
    // caller.
    db.insert("notification_table", null, values);
  }

  // Returns a list of the pushnotificationdata items removed from the db
  public List<PushNotificationData> deleteNotificationsByGroupId(String groupID){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();

    // Reading before the delete is what makes the returned list the removed rows; read afterwards
    // it would always be empty.
    List<PushNotificationData> notifications = getAllNoticationByGroupID(groupID);
    // String.valueOf turns a null groupID into the text "null", so a null id matches only rows
    // whose discussionID holds that text.
    db.delete("notification_table",
            "discussionID=?", new String[] {String.valueOf(groupID)});
    return notifications;
  }

  // Returns the pushnotificationdata item removed from the db
  public PushNotificationData deleteNotificationByNotificationId(int notificationId) {
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();

    // Null when no row has this id; if several rows share it, only the first is returned though
    // the delete below removes all of them.
    PushNotificationData notification = getNotificationsByNotificationID(notificationId);

    db.delete("notification_table",
            "notificationID=" + notificationId, null);

    return notification;
  }

  public void deleteAllNotifications(){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();
    // A null where clause deletes every row in the table.
    db.delete("notification_table", null, null);
  }

  public List<PushNotificationData> getAllNotifications(){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();

    List<PushNotificationData> notifications = new ArrayList<>();
    String selectQuery = "SELECT * FROM notification_table";
    // With no ORDER BY, rows come back in no set order; try-with-resources closes the cursor even
    // if building an item throws, and an empty table yields an empty list.
    try (Cursor cursor = db.rawQuery(selectQuery, null)) {
      while (cursor.moveToNext()) {
        PushNotificationData notification = createPushNotificationFromCursor(cursor);
        notifications.add(notification);
      }
    }
    return notifications;
  }

  public List<PushNotificationData> getAllNoticationByGroupID(String groupId){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();

    List<PushNotificationData> notificationsByGroupId = new ArrayList<>();
    String selectQuery = "SELECT * FROM notification_table WHERE discussionID=?";
    try (Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(groupId)}))
    {
      while (cursor.moveToNext()) {
        PushNotificationData notification = createPushNotificationFromCursor(cursor);
        notificationsByGroupId.add(notification);
      }
    }
    return notificationsByGroupId;
  }

  private PushNotificationData getNotificationsByNotificationID(int notificationID){
    DeveloperUtil.AssertNotOnMainThread();
    threadWatcher.ensureValidThread();
    String selectQuery = "SELECT * FROM notification_table WHERE notificationID=" + notificationID;
    PushNotificationData data = null;
    try (Cursor cursor = db.rawQuery(selectQuery, null)) {
      // Only the first match is read, leaving data null when the query returns no rows.
      if (cursor.moveToFirst()) {
        data = createPushNotificationFromCursor(cursor);
      }
    }
    return data;
  }

  /**
   * Each column is looked up by name in the SELECT * result, so these names must match the keys
   * written in addNotification; a missing one gives index -1 and the get call fails.
   */
  @NonNull private PushNotificationData createPushNotificationFromCursor(Cursor cursor) {
    String title = cursor.getString(
            cursor.getColumnIndex("title"));
    String groupId = cursor.getString(
            cursor.getColumnIndex("discussionID"));
    int notificationId = cursor.getInt(
        cursor.getColumnIndex("notificationID"));
    String iconUrl = cursor.getString(
        cursor.getColumnIndex("iconUrl"));
    String message = cursor.getString(
        cursor.getColumnIndex("message"));
    int notificationType = cursor.getInt(
        cursor.getColumnIndex("notificationType"));

    String eventMetaData = cursor.getString(
      cursor.getColumnIndex("notificationMessageMetadata"));

    return new PushNotificationData(title, groupId, notificationId, iconUrl, message, notificationType, eventMetaData);
  }
}
