/*
 * Declares the two sides of the older item-actions screen. The Presenter takes button presses,
 * menu selections and lifecycle calls. The Displayer lays out context menus and shows the success
 * toast for it. Because Presenter extends the model's observer interface, a presenter added to
 * ItemActionsModel receives the archive, mark-sold, relist and error callbacks itself.
 * startPresenter is where it receives the Displayer it will drive.
 */
package com.tormero.android.itemactions.oldMVP;

import android.view.ContextMenu;
import android.view.View;

import com.tormero.android.dto.Item;

public interface ItemActionsContract {
    interface Presenter extends ItemActionsModel.ItemActionsModelObserver {
        void startPresenter(Displayer displayer);

        void registerViewForContextMenu(View view, Item item);

        void layoutBuyingContextMenu(ContextMenu menu);

        void layoutSellingContextMenu(ContextMenu menu);

        void onRateTheBuyerButtonPressed(Item item);

        void onSellAnotherButtonPressed(Item item);

        void onRelistButtonPressed(Item item);

        void onArchiveButtonPressed(Item item);

        void onShareButtonPressed(Item item);

        void onMarkSoldButtonPressed(Item item);

        boolean onItemSelected(int id);

        void onPause();

        void onResume();

        void onStop();

        void onDestroy();

        void setEventName(String eventName);
    }

    interface Displayer {
        void registerViewForContextMenu(View view);

        /**
         * hasPendingReview decides whether a sold item offers rate-buyer or sell-another, so the
         * presenter must work it out before calling.
         */
        void layoutSellingContextMenu(ContextMenu menu, Item item, boolean hasPendingReview);

        void layoutBuyingContextMenu(ContextMenu menu, Item item);

        void onOfferUpdatedSuccess();
    }
}
