/*
 * Null-tolerant checks on an Item: each returns false for a null item, and the rating and receipt
 * checks also require the item to be sold.
 */
package com.tormero.android.binding.extensions

import com.tormero.android.dto.Item
import com.tormero.android.item.data.ItemState

const val INVALID_ITEM_ID = 0L


fun Item?.isSold(): Boolean{
    return this?.let{
        it.state == ItemState.SOLD
    } ?: false
}


fun Item?.hasRateTheBuyerAction(): Boolean{
    return this.isSold() && this?.itemActions?.isAllowRating ?: false
}


fun Item?.hasPaymentReceipt(): Boolean {
    return isSold() && this?.isPaid() ?: false
}
