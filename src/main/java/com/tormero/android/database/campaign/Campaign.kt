package com.tormero.android.database.campaign

import androidx.room.Entity
import androidx.room.PrimaryKey
import hirondelle.date4j.DateTime

/**
 * context is the primary key, so there is at most one campaign per context. expiresAt is stored
 * through DateTimeConverter.
 */
@Entity(tableName = CampaignDatabase.TABLE_NAME)
data class Campaign(
    val dismissable: Boolean = false,
    val text: String?,
    val name: String?,
    val actionPath: String?,
    val uuid: String?,
    @PrimaryKey val context: String,
    val expiresAt: DateTime?,
    val severity: Int = 0
)
