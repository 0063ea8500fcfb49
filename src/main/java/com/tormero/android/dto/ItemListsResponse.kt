/*
 * exposes the item lists nested in the response data, and counts as successful only when at least
 * one list exists and the base response succeeds.
 */
package com.tormero.android.dto

import com.tormero.android.dto.response.BaseResponse

class ItemListsResponse : BaseResponse() {

    internal var data: Data? = null

    val itemLists: List<ItemList>?
        get() = data?.itemLists

    override fun isSuccess(): Boolean {
        return itemLists != null && itemLists!!.size != 0 && super.isSuccess()
    }

    class Data {
        var itemLists: List<ItemList>? = null
            internal set
    }
}
