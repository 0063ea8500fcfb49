/*
 * Wraps a response holding discussion threads and the items, buy requests and users they refer to,
 * plus prev and next cursors. All of this sits in a private LocalData that may be null. Each
 * getter reads from it null-safely: the thread list and the cursors come back as null, and the
 * maps fall back to an empty HashMap. Only the next cursor can change after parsing, through
 * setNextCursor.
 */
package com.tormero.android.myoffers.dto

import com.tormero.android.dto.BuyRequest
import com.tormero.android.dto.Item
import com.tormero.android.dto.Person
import com.tormero.android.dto.response.BaseResponse
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class DiscussionsResponse(
    private val data: LocalData? = null
) : BaseResponse() {

    /**
     * Null when either the response has no data or the data has no threads.
     */
    val discussions: List<Discussion>?
        get() {
            var discussions: List<Discussion>? = null
            if (data != null) {
                discussions = data.threads
            }
            return discussions
        }

    /**
     * Returns a new empty map when missing, so callers can look up keys without a null check.
     */
    val items: Map<String, Item>
        get() {
            var items: Map<String, Item>? = null
            if (data != null) {
                items = data.items
            }
            return items ?: HashMap()
        }

    val buyRequestMap: Map<String, BuyRequest>
        get() {
            var buyRequestMap: Map<String, BuyRequest>? = null
            if (data != null) {
                buyRequestMap = data.buyRequests
            }
            return buyRequestMap ?: HashMap()
        }

    val usersMap: Map<String, Person>
        get() {
            var users: Map<String, Person>? = null
            if (data != null) {
                users = data.users
            }
            return users ?: HashMap()
        }

    /**
     * Null when data is absent.
     */
    val previous: String?
        get() {
            var prev: String? = null
            if (data != null) {
                prev = data.prev
            }
            return prev
        }

    /**
     * Null when data is absent or holds no next cursor.
     */
    val next: String?
        get() {
            var next: String? = null
            if (data != null) {
                next = data.next
            }
            return next
        }

    /**
     * Does nothing when data is null, so the cursor cannot be set on an empty response.
     */
    fun setNextCursor(newNextCursor: String?) {
        if (data != null) {
            data.next = newNextCursor
        }
    }

    /**
     * The payload itself; next is a var so setNextCursor can change it.
     */
    data class LocalData(
        val threads: List<Discussion>? = null,
        val items: Map<String, Item>? = null,
        val buyRequests: Map<String, BuyRequest>? = null,
        val users: Map<String, Person>? = null,
        val prev: String? = null,
        var next: String? = null
    )

    /**
     * RUNTIME retention keeps the annotation readable at runtime; its constants are 0 and 1.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SellerTipType {
        companion object {
            const val NONE = 0
            const val IMPROVE_COVER_PHOTO = 1
        }
    }
}
