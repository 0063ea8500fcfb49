package com.tormero.android.itemactions;

import android.view.ContextMenu;
import android.view.View;

import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventConstants;

/**
 * Pairs a view-side Displayer with its Presenter for the item context menu. The Presenter also
 * observes ItemActionsModel, so model results come back to it.
 */
public interface ItemActionsContract {

    /**
     * Unlike the Presenter's methods of the same name, these layout methods receive the item and
     * the expiry flag directly. The caller works these out before it asks for a menu.
     */
    interface Displayer {
        /**
         * Initializes the context menu for a selling item
         *
         * @param menu the context menu
         *
         * @param item the item to display
         *
         * @param isExpired true iff the item is expired
         */
        void layoutSellingContextMenu(ContextMenu menu,
                                      final Item item,
                                      boolean isExpired);

        /**
         * Initializes the context menu for a buying item
         *
         * @param menu the context menu
         *
         * @param item the item to display
         */
        void layoutBuyingContextMenu(ContextMenu menu,
                                     final Item item);

        /**
         * Registers a view to show the context menu
         *
         * @param v the view to register
         */
        void registerViewForContextMenu(View v);

        /**
         * Called whenever an action request is processed successfully.
         */
        void onOfferUpdatedSuccess();
    }

    /**
     * The Presenter's layout methods take only the menu. The only method here that hands it an
     * Item ahead of them is registerViewForContextMenu, so the Presenter builds the menu for the
     * item it was last given there. Lifecycle callbacks should follow the host activity's order:
     * resume, pause, stop, destroy.
     */
    interface Presenter extends ItemActionsModel.ItemActionsModelObserver {

        /**
         * initializes item actions presenter
         * @param displayer for item actions
         */
        void startPresenter(final Displayer displayer);

        /**
         * Pause the presenter of activity's lifecycle
         */
        void onPause();

        /**
         * Resume the presenter of activity's lifecycle
         */
        void onResume();

        /**
         * Stop the presenter of activity's lifecycle
         */
        void onStop();

        /**
         * Destroy the presenter of activity's lifecycle
         */
        void onDestroy();

        /**
         * Initializes the context menu for a selling item
         *
         * @param menu the context menu
         */
        void layoutSellingContextMenu(ContextMenu menu);

        /**
         * Initializes the context menu for a buying item
         *
         * @param menu the context menu
         */
        void layoutBuyingContextMenu(ContextMenu menu);

        /**
         * Register view for context menu
         * @param v the view
         * @param item the item
         */
        void registerViewForContextMenu(View v, Item item);

        /**
         * Sets event name for share, archive, and mark sold item events
         * @param eventName Event name
         */
        void setEventName(@EventConstants.EventName String eventName);

        /**
         * Listen to user clicks on items in context menu
         *
         * @param itemId the id of the menu item that was clicked
         *
         * @return true iff the item click was consumed
         */
        boolean onItemSelected(int itemId);

        /**
         * Marks the item as sold
         *
         * @param item the item to mark sold
         */
        void onMarkSoldButtonPressed(Item item);

        /**
         * Rates a buyer for an item
         *
         * @param item the item
         */
        void onRateTheBuyerButtonPressed(final Item item);

        /**
         * Archives an item
         *
         * @param item the item to archive
         */
        void onArchiveButtonPressed(final Item item);

        /**
         * Sell another of this kind of item
         *
         * @param item the item to sell
         */
        void onSellAnotherButtonPressed(final Item item);

        /**
         * Relists rejected item
         *
         * @param item the item to relist
         */
        void onRelistButtonPressed(final Item item);

        /**
         * Shares a listed item
         *
         * @param item the item to share
         */
        void onShareButtonPressed(final Item item);
    }

}
