/*
 * Bundles one Discussion with its buyer and offer price, both already looked up from a response's
 * side maps, plus a read flag. The flag is either passed in or derived by comparing the seller's
 * last-read cursor with the last-post cursor.
 */
package com.tormero.android.dashboard.discussions

import com.tormero.android.dto.BuyRequest
import com.tormero.android.dto.Person
import com.tormero.android.myoffers.dto.Discussion

class CompiledDiscussion {
    val discussion: Discussion
    val buyer: Person?
    val offerPrice: String?
    var isRead: Boolean = false
        set

    constructor(discussion: Discussion, buyer: Person?, offerPrice: String?, isRead: Boolean) {
        this.discussion = discussion
        this.buyer = buyer
        this.offerPrice = offerPrice
        this.isRead = isRead
    }

    constructor(discussion: Discussion, buyer: Person?, buyRequest: BuyRequest?) {
        this.discussion = discussion
        this.buyer = buyer
        this.offerPrice = buyRequest?.offer
        this.isRead = isDiscussionRead(discussion)
    }

    /**
     * Cursors are parsed as doubles, and a missing or unparseable cursor counts as 0.0. For
     * example, read 1700.5 against post 1700.0 gives true, and both missing gives 0.0 >= 0.0,
     * which is also true.
     */
    private fun isDiscussionRead(newDiscussion: Discussion): Boolean {
        return (newDiscussion.userReadStatusForSeller?.lastReadDateCursor?.toDoubleOrNull() ?: 0.0) >= (newDiscussion.lastPostDateCursor?.toDoubleOrNull()?: 0.0)

    }
}
