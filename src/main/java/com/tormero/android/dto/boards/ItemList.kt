package com.tormero.android.dto.boards

import android.os.Parcelable

import com.tormero.android.boards.data.BoardItem
import com.tormero.android.dto.Item
import kotlinx.android.parcel.Parcelize

// Properties live outside the constructor, so they are not written to the parcel.
@Parcelize
class ItemList : Parcelable {
    /**
     * None of these are parceled, so after a round trip every field is null or zero.
     */
    val itemList: List<Item>? = null
    var boardItems: List<BoardItem>? = null
    val pageCount: Int = 0
    val pageSize: Int = 0
    val pageCurrent: Int = 0
    var total: Int = 0
    val actors: Map<Long, BoardItemContributor>? = null
    /** The actors keyed by the id, as text, of the item each one added. */
    val itemContributors: Map<String, BoardItemContributor>?
        get() = actors?.mapKeys { it.key.toString() }
}
