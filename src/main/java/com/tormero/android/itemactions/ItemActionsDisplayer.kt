/*
 * Turns item-action requests into screen launches by forwarding each call to ActivityController.
 * Most calls also pass the Navigator's analytics identifier. The sold-congratulations and
 * payment-receipt launches do not pass it. Analytics events take a separate path: the builder is
 * stamped with the same identifier and handed to the EventRouter.
 */
package com.tormero.android.itemactions

import android.net.Uri
import com.tormero.android.activities.ActivityController
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemPost
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.navigation.Navigator
import javax.inject.Inject

class ItemActionsDisplayer @Inject
constructor(private val activityController: ActivityController, private val navigator: Navigator,
            private val eventRouter: EventRouter) : ItemActionsListener {

    override fun launchPromotedItemSoldCongratulationsActivity(soldItem: Item, unsoldItems: ArrayList<Item>?) {
        activityController.launchPromotedItemSoldCongratulationsActivity(soldItem, unsoldItems)
    }

    override fun gotoEditItem(itemPost: ItemPost?) {
        activityController.gotoEditItem(itemPost, navigator.analyticsIdentifier)
    }

    override fun launchItemPromoteActivity(currentItem: Item?) {
        activityController.launchItemPromoteActivity(currentItem, navigator.analyticsIdentifier)
    }

    override fun gotoRatingScreen(
            itemId: Long,
            userId: Long,
            isFullScreenTakeover: Boolean,
            ratingType: String) {
        activityController.gotoRatingScreen(itemId, userId,
                navigator.analyticsIdentifier,
                isFullScreenTakeover,
                ratingType)
    }

    // Unlike most methods here, no analytics identifier is passed for the receipt screen.
    override fun goToPaymentReceipt(itemId: Long) {
        activityController.goToPaymentReceipt(itemId)
    }

    override fun gotoItemDetail(itemId: Long) {
        activityController.gotoItemDetail(itemId, navigator.analyticsIdentifier)
    }

    // Share data is forwarded as given; ItemActionsViewModel replaces a missing price or title
    // with an empty string and a missing subprime flag with false before calling this.
    override fun shareItem(itemId: Long, itemPrice: String, itemName: String,
                           isFromSubprimeDealer: Boolean, uri: Uri) {
        activityController.shareItem(itemId, itemPrice, itemName, isFromSubprimeDealer, uri, navigator.analyticsIdentifier)
    }

    override fun openChatActivity(discussionId: Long) {
        activityController.openChatActivity(discussionId, navigator.analyticsIdentifier)
    }

    override fun goToPostToSellAnother(currentItem: Item?) {
        activityController.goToPostToSellAnother(currentItem, navigator.analyticsIdentifier)
    }

    // A null builder is dropped without logging anything. Otherwise the screen name is set from
    // the Navigator just before build, so callers such as ItemActionsViewModel need not set it
    // themselves.
    override fun logEvent(eventBuilder: ClientUIEventData.Builder?) {
        eventBuilder?.let {
            it.setScreenName(navigator.getAnalyticsIdentifier())
            eventRouter.onEvent(it.build())
        }
    }
}
