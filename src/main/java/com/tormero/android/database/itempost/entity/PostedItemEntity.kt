/*
 * Plain value holder for a posted item's ids, URL, title, price as text and confirmation image
 * URL.
 */
package com.tormero.android.database.itempost.entity

data class PostedItemEntity(
    val dbId: Long,
    val postedItemId: Long,
    val postedItemUrl: String,
    val postedItemTitle: String,
    val postedItemPrice: String,
    val confirmationImageUrl: String
)
