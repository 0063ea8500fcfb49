/*
 * Pairs an id with a flag telling whether its post confirmation is still pending.
 */
package com.tormero.android.database.itempost.entity

data class PostingItemStatusEntity(
    val id: Long,
    val isPostConfirmationPending: Boolean
)
