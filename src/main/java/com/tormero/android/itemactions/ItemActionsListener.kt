/*
 * Declares the navigation and logging calls that item-action UI logic can request, so that logic
 * holds no activity code. ItemActionsViewModel sends blocks that call these methods through its
 * activityChangeListener. ItemActionsDisplayer implements them by delegating to
 * ActivityController. Nullable item parameters are passed through unchanged.
 */
package com.tormero.android.itemactions

import android.net.Uri
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemPost
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData

interface ItemActionsListener {

    fun launchPromotedItemSoldCongratulationsActivity(soldItem: Item, unsoldItems: ArrayList<Item>?)

    fun gotoEditItem(itemPost: ItemPost?)

    fun launchItemPromoteActivity(currentItem: Item?)

    fun gotoRatingScreen(itemId: Long, userId: Long, isFullScreenTakeover: Boolean, ratingType: String)

    fun goToPaymentReceipt(itemId: Long)

    fun gotoItemDetail(itemId: Long)

    fun shareItem(itemId: Long, itemPrice: String, itemName: String, isFromSubprimeDealer: Boolean, uri: Uri)

    fun openChatActivity(discussionId: Long)

    fun goToPostToSellAnother(currentItem: Item?)

    fun logEvent(eventBuilder: ClientUIEventData.Builder?)
}
