package com.tormero.android.database.systemmessage

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row is keyed by uuid, so inserting a message with an existing uuid replaces it. Lookups and
 * deletes go by context instead, which has no unique constraint, so several rows may share one
 * context.
 */
@Entity(tableName = SystemMessageDatabase.TABLE_NAME)
class SystemMessage(

    /**
     * string id of the system message.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    val uuid: String?,

    /**
     * the url of the icon to display for the system message.
     */
    @ColumnInfo(name = "icon")
    val icon: String?,

    /**
     * the action path of the system message.
     */
    @ColumnInfo(name = "action_path")
    val actionPath: String?,

    /**
     * a description of the system message.
     */
    @ColumnInfo(name = "body_text")
    val text: String?,

    /**
     * some HTML text that the system message should display.
     */
    @ColumnInfo(name = "formattable_text")
    val formattableText: String?,

    /**
     * some HTML text that the system message should make tappable.
     */
    @ColumnInfo(name = "tappable_text")
    val tappableText: String?,

    /**
     * hint string for which screen the system message came from.
     */
    @ColumnInfo(name = "context")
    val context: String,

    /**
     * whether this system message allows for dismissal.
     */
    @ColumnInfo(name = "dismissible")
    val dismissible: Boolean
)
