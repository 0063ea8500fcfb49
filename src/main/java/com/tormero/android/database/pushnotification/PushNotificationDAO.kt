package com.tormero.android.database.pushnotification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PushNotificationDAO {

    /**
     * IGNORE skips an insert whose key already exists instead of throwing. A zero id always gets a
     * new key, so only a row with a nonzero id can be skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPushNotification(notification: PushNotification)

    @Query("DELETE FROM notification_table WHERE discussionID = :groupId")
    fun deleteNotificationsByGroupdId(groupId: String)

    @Query("DELETE FROM notification_table WHERE notificationID = :notificationId")
    fun deleteNotificationByNotificationID(notificationId : Int)

    /**
     * Lists rows oldest first within one group, while getAllPushNotifications lists every row
     * newest first.
     */
    @Query("SELECT * FROM notification_table WHERE discussionID = :groupID ORDER BY id ASC")
    fun getPushNotificationsByGroupId(groupID : String):List<PushNotification>

    @Query("SELECT * FROM notification_table ORDER BY id DESC")
    fun getAllPushNotifications() : List<PushNotification>

    /**
     * If several rows share the notificationID, the earliest inserted is returned; with none, null.
     */
    @Query("SELECT * FROM notification_table WHERE notificationID = :notificationID  ORDER BY id ASC" )
    fun getPushNotificationByNotificationId(notificationID : Int) : PushNotification?

}
