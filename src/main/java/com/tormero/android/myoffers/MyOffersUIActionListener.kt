/*
 * Interface whose default methods record an analytics event for an action on a My Offers screen
 * and then, where there is one, navigate through activityController. Implementers supply the four
 * dependencies, and navigator.analyticsIdentifier gives the screen name for most events. Events go
 * out by one of three paths: eventFactory with string names, an unbuilt builder handed to
 * logEvent, or a built event sent to eventRouter. In every method that does both, the event is
 * recorded before the navigation call.
 */
package com.tormero.android.myoffers

import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData
import com.tormero.android.navigation.Navigator
import com.tormero.android.utils.DeveloperUtil

interface MyOffersUIActionListener {
    val eventFactory: EventFactory
    val activityController: ActivityController
    val eventRouter: EventRouter
    val navigator: Navigator

    /**
     * Default does nothing, so only implementers that override it show a menu.
     */
    fun createContextMenuForItem(item: Item) {}

    /**
     * The screen name is the fixed "MyOffersBoards" rather than navigator.analyticsIdentifier,
     * unlike the other events.
     */
    fun goToBoardCreation() {
        eventFactory.onUIEvent(
            "Boards_UI_Event",
            "MyOffersBoards",
            "CreateBoard",
            ElementType.Button,
            ActionType.Click
        )
        activityController.gotoBoardCreation()
    }

    /**
     * Navigation only; no event is recorded.
     */
    fun goToBoardDetail(boardId: String) {
        activityController.gotoBoardDetail(boardId)
    }

    fun launchArchivedItemActivity(currentTabPosition: Int) {
        activityController.goToArchivedItems(currentTabPosition)
    }

    /**
     * The builder is never built here, so the event name it is sent under is chosen by whichever
     * logEvent implementation receives it.
     */
    fun launchItemDashboard(item: Item) {
        val builder = MyOffersUIEventData.Builder()
        builder.setItemId(item.id)
            .setElementName("Item")
            .setElementType(ElementType.ListItem)
            .setActionType(ActionType.Click)
            .setScreenName(navigator.analyticsIdentifier)

        logEvent(builder)
        activityController.gotoItemDashboard(item)
    }

    fun launchPaymentsActivity() {
        activityController.launchPaymentsActivity()
    }

    /**
     * No item id is set, unlike launchItemDashboard; only the element name "PromotionResults"
     * tells this click apart.
     */
    fun launchPerformanceDashboardActivity() {
        logEvent(
            MyOffersUIEventData.Builder()
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.analyticsIdentifier)
                .setElementName("PromotionResults")
        )
        activityController.launchPerformanceDashboardActivity()
    }

    /**
     * The same analytics identifier is also passed on to gotoPostItem.
     */
    fun launchPostItem() {
        eventFactory.onUIEvent(
            "MyOffersSelling_UI_Event",
            navigator.analyticsIdentifier,
            "EmptyState",
            ElementType.Button, ActionType.Click
        )
        activityController.gotoPostItem(navigator.analyticsIdentifier)
    }

    /**
     * Records the same "EmptyState" click as launchPostItem, but under the buying event name.
     */
    fun launchSearchToTopOfActivityStack() {
        eventFactory.onUIEvent(
            "MyOffersBuying_UI_Event",
            navigator.analyticsIdentifier,
            "EmptyState",
            ElementType.Button, ActionType.Click
        )
        activityController.launchSearchToTopOfActivityStack()
    }

    /**
     * The default body only asserts through DeveloperUtil and sends nothing, so
     * launchItemDashboard and launchPerformanceDashboardActivity record events only when an
     * implementer overrides this.
     */
    fun logEvent(eventBuilder: ClientUIEventData.Builder?) {
        DeveloperUtil.Assert(false, "Need to implement LogEvent to fire events on this screen.")
    }

    /**
     * The last argument to onArchiveOrUnarchiveItemEvent is always the literal true on this path.
     */
    fun sendArchiveSuccessEvent(
        currentlySelectedItem: Item,
        isFromMyOffersBuyingTab: Boolean
    ) {
        eventFactory.onArchiveOrUnarchiveItemEvent(
            navigator.analyticsIdentifier,
            currentlySelectedItem,
            isFromMyOffersBuyingTab,
            true
        )
    }

    fun sendMarkSoldEvent(updatedItem: Item) {
        eventFactory.onMarkItemSoldEvent(navigator.analyticsIdentifier, updatedItem)
    }

    /**
     * Unlike the other builders, this one is built here with its event name and sent straight to
     * eventRouter, bypassing logEvent.
     */
    fun sendRateBuyerEvent(itemId: Long) {
        eventRouter.onEvent(
            MyOffersUIEventData.Builder()
                .setItemId(itemId)
                .setScreenName(navigator.analyticsIdentifier)
                .setElementName("Rate")
                .setActionType(ActionType.Click)
                .setElementType(ElementType.Button)
                .build("MyOffersSelling_UI_Event")
        )
    }

    /**
     * A null item sends nothing; inside let the parameter is smart-cast to non-null, so it is
     * passed on directly.
     */
    fun sendShareItemEvent(currentlySelectedItem: Item?, isFromMyOffersBuyingTab: Boolean) {
        currentlySelectedItem?.let {
            eventFactory.onMyOffersShareItemEvent(
                navigator.analyticsIdentifier,
                currentlySelectedItem, isFromMyOffersBuyingTab
            )
        }
    }
}
