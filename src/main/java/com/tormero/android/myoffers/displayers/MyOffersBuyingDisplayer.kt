/*
 * Sets up the buying-offers grid and handles item context menus and analytics for it. The
 * constructor configures the recycler view's layout, scroll listener and spacing.
 * createContextMenuForItem stores the selected item in the view model and asks the list to show a
 * menu. createContextMenu builds that menu from the stored selection, so it depends on that
 * selection being set first. UI events are tagged with the navigator's analytics identifier before
 * routing.
 */
package com.tormero.android.myoffers.displayers

import android.view.ContextMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tormero.R
import com.tormero.android.activities.ActivityController
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.EventData
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.myoffers.MyOffersBuyingViewModel
import com.tormero.android.myoffers.MyOffersUIActionListener
import com.tormero.android.navigation.Navigator
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.views.StaggeredGridItemPaddingDecorator

/**
 * Displayer for MyOffers Buying Page
 */
class MyOffersBuyingDisplayer(
    private val fragment: Fragment,
    private val viewModel: MyOffersBuyingViewModel,
    private val recyclerView: RecyclerView,
    resourceProvider: ResourceProvider,
    override val activityController: ActivityController,
    override val navigator: Navigator,
    override val eventFactory: EventFactory,
    override val eventRouter: EventRouter
) : MyOffersUIActionListener {

    init {
        // The column count comes from a resource integer, so it can differ per configuration. The
        // same value sizes the scroll listener's position buffer.
        val layoutManager =
            StaggeredGridLayoutManager(
                resourceProvider.getInt(R.integer.fragment_activity_col),
                StaggeredGridLayoutManager.VERTICAL
            )
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(
            NotifyScrolledToTopScrollListener(
                viewModel, layoutManager,
                resourceProvider.getInt(R.integer.fragment_activity_col)
            ))
        // Item padding uses the narrow_margin dimension in pixels, with the same layout manager as
        // the grid.
        recyclerView.addItemDecoration(
            StaggeredGridItemPaddingDecorator(
                resourceProvider.getDimensionPixelSize(R.dimen.narrow_margin), 0,
                layoutManager
            )
        )
    }

    fun createContextMenu(menu: ContextMenu) {
        menu.setHeaderTitle(viewModel.getTitleForSelectedItem())
        // A null action list leaves the menu with only its header title.
        viewModel.getConfigurableActionsForSelectedItem()?.forEach {
            menu
                .add(it.title)
                .setOnMenuItemClickListener { _ ->
                    it.clickAction?.invoke()
                    // Returns true (handled) only when an action exists. A null action returns
                    // false, leaving the click to default menu handling.
                    it.clickAction != null
                }
        }
    }

    override fun createContextMenuForItem(item: Item) {
        // This must be set before the menu is shown, because createContextMenu reads the title and
        // actions of the currently selected item.
        viewModel.itemActionsModel.currentlySelectedItem = item
        fragment.registerForContextMenu(recyclerView)
        recyclerView.showContextMenu()
    }

    override fun logEvent(eventBuilder: ClientUIEventData.Builder?) {
        // A null builder logs nothing.
        eventBuilder?.let { it ->
            it.setScreenName(navigator.analyticsIdentifier)
            // Every event is built under the fixed name MyOffersBuying_UI_Event and cast to
            // EventData for the router.
            eventRouter.onEvent(
                it.build("MyOffersBuying_UI_Event") as EventData
            )
        }
    }

    /**
     * Notifies the view model when the user scrolls up close to the top of the list
     */
    private class NotifyScrolledToTopScrollListener(
        private val viewModel: MyOffersBuyingViewModel,
        private val layoutManager: StaggeredGridLayoutManager,
        span: Int
    ) : RecyclerView.OnScrollListener() {
        /**
         * Holds one slot per column and is reused on each scroll callback rather than reallocated.
         */
        private val topVisiblePositions = IntArray(span)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A negative dy means an upward scroll; downward scrolls never notify.
            if (dy < 0) {
                layoutManager.findFirstVisibleItemPositions(topVisiblePositions)
                // Only the first slot is checked. For example, with two columns and first visible
                // positions [1, 0], 1 < 2, so the view model is notified; with [4, 5] it is not.
                // The notification repeats on every upward scroll event near the top.
                if (topVisiblePositions[0] < 2) {
                    viewModel.onUserIsScrolledToTheTop()
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
