/*
 * One item-post photo: its uri, optional compressed uri, and a remote flag.
 */
package com.tormero.android.database.itempost.entity

data class ItemPostPhotoEntity (
    val id: Long,
    val uuid: String?,
    val uri: String,
    val compressedUri: String?,
    val remote: Boolean,
)
