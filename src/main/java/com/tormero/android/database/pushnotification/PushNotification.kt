/*
 * Room entity for one stored push notification. A zero id tells Room to let SQLite assign the key
 * on insert.
 */
package com.tormero.android.database.pushnotification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_table")
data class PushNotification(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String?,
    val discussionID: String?,
    val notificationID: Int?,
    val iconUrl: String?,
    val message: String?,
    val notificationType: Int?,
    val notificationMessageMetadata: String?
)
