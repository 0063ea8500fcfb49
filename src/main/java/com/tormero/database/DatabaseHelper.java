/*
 * Manages a separate notification database that holds one table of notification rows: title,
 * discussion id, message and icon URL as text, with an integer id and type. Fresh installs get the
 * version 2 schema from onCreate, which already includes the metadata column, while a database
 * still at version 1 gains that column through onUpgrade.
 */
package com.tormero.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

  public static final String DATABASE_NAME = "tormero_database";

  private static final int DATABASE_VERSION = 2;

  public static final String NOTIFICATION_TABLE = "notification_table";

  public static final String NOTIFICATION_TITLE = "title";

  public static final String NOTIFICATION_ID = "notificationID";

  public static final String NOTIFICATION_DISCUSSION_ID = "discussionID";

  public static final String NOTIFICATION_ICON_URL = "iconUrl";

  public static final String NOTIFICATION_MESSAGE = "message";

  public static final String NOTIFICATION_TYPE = "notificationType";

  public static final String NOTIFICATION_MESSAGE_METADATA = "notificationMessageMetadata";

  /**
   * Table and column names are written out literally here, so they must stay in step with the
   * constants above; the last column is the one onUpgrade adds.
   */
  public static final String CREATE_NOTICATION_TABLE =
      "CREATE TABLE notification_table(title STRING,"
          + "discussionID STRING,notificationID INTEGER,iconUrl STRING,message STRING,notificationType INTEGER, "
          + "notificationMessageMetadata TEXT)";

  public DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * Opens at a caller-chosen version: a value above the stored one triggers onUpgrade, and a lower
   * one reaches the framework's default onDowngrade, which throws.
   */
  public DatabaseHelper(Context context, int databaseVersion) {
    super(context, DATABASE_NAME, null, databaseVersion);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_NOTICATION_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Adds the column only when crossing from 1 or below to 2 or above: 1 to 2 adds it, while 2 to
    // 3 does not, which avoids a duplicate-column error on tables that already have it.
    if (newVersion >= 2 && oldVersion <= 1) {
      db.execSQL("ALTER TABLE " + NOTIFICATION_TABLE + " ADD COLUMN " + NOTIFICATION_MESSAGE_METADATA + " TEXT");
    }
  }
}
