/*
 * Connects a selling list's RecyclerView to its view model for per-item context menus and
 * analytics. createContextMenuForItem stores the chosen item in the view model, registers the list
 * for a context menu and opens it, and createContextMenu then fills the menu from the view model's
 * title and actions for that stored item, so selection must come first. logEvent stamps UI events
 * with the navigator's current screen name before routing them, and any scroll state change turns
 * off the promo description tooltip.
 */
package com.tormero.android.myoffers.displayers

import android.view.ContextMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tormero.android.activities.ActivityController
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.myoffers.MyOffersSellingViewModel
import com.tormero.android.myoffers.MyOffersUIActionListener
import com.tormero.android.navigation.Navigator

class MyOffersSellingDisplayer(
    private val fragment: Fragment,
    private val viewModel: MyOffersSellingViewModel,
    private val recyclerView: RecyclerView,
    override val activityController: ActivityController,
    override val navigator: Navigator,
    override val eventFactory: EventFactory,
    override val eventRouter: EventRouter
) : MyOffersUIActionListener {

    init {
        // Registered once, when the displayer is constructed.
        recyclerView.addOnScrollListener(RecyclerViewScrollListener())
    }

    fun createContextMenu(menu: ContextMenu) {
        // Reads the item stored by createContextMenuForItem, so that call has to happen before the
        // menu is built.
        menu.setHeaderTitle(viewModel.getTitleForSelectedItem())

        val configurableActions = viewModel.getConfigurableActionsForSelectedItem()
        // A null action list leaves a menu with only the header title.
        if (configurableActions != null) {
            for (action in configurableActions) {
                val item = menu.add(action.title)
                item.setOnMenuItemClickListener { _ ->
                    action.clickAction?.invoke()
                    // The click is reported as consumed only when the action has a handler;
                    // otherwise it is returned as unhandled.
                    action.clickAction != null
                }
            }
        }
    }

    override fun createContextMenuForItem(item: Item) {
        viewModel.itemActionsModel.currentlySelectedItem = item
        // The list must be registered with the fragment before showContextMenu, or the fragment's
        // context menu callback is not invoked.
        fragment.registerForContextMenu(recyclerView)
        recyclerView.showContextMenu()
    }

    override fun logEvent(eventBuilder: ClientUIEventData.Builder?) {
        // A null builder is dropped without logging anything.
        if (eventBuilder != null) {
            // Uses the screen name the navigator holds at the moment the event is logged.
            eventBuilder.setScreenName(navigator.analyticsIdentifier)
            eventRouter.onEvent(eventBuilder.build("MyOffersSelling_UI_Event"))
        }
    }

    private inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires for every scroll state change, including settling to idle, and passes false
            // for both flags.
            viewModel.setPromoDescriptionTooltipAllowed(false, false)
        }
    }
}
