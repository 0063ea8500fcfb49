/*
 * One photo upload's status string, with optional intent identifier, start, duration and success
 * times.
 */
package com.tormero.android.database.itempost.entity

data class PhotoUploadStatusEntity(
    val id: Long,
    val uploadStatus: String,
    val uploadIntentIdentifier: String?,
    val uploadStartTime: Long?,
    val uploadDuration: Long?,
    val uploadSuccessTime: Long?,
)
