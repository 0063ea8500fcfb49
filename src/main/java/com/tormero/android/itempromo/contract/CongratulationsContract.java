/*
 * Splits a post-sale screen into displayer, presenter and model roles, with the model feeding the
 * presenter through ModelObserver. fetchListedItems returns nothing, so results arrive only
 * through onItemsAvailable or onErrorFetchingItems on the registered observer. User clicks on
 * items, see-all and post flow back through the presenter, and the displayer only renders items,
 * the header image, buttons and messages.
 */
package com.tormero.android.itempromo.contract;

import android.net.Uri;

import com.tormero.android.core.BaseContract;
import com.tormero.android.dto.Item;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;

import java.util.List;

/**
 * MVP interface for the Congratulations activity.
 */

public interface CongratulationsContract
        extends BaseContract<CongratulationsContract.Displayer, CongratulationsContract.Presenter>
{
    interface Displayer extends BaseDisplayer
    {
        void showUnsoldItems(List<Item> items);

        void showHeaderImage(Uri uri);

        void showSeeAllItemsButton();

        void showPostButton();

        void showMessage(String message);

        void showPromotionSuccessMessage(String formattedDate);
    }

    interface Presenter extends BasePresenter<Displayer>
    {
        void onUseButtonClicked(Item item);

        void onSeeAllItemsClicked();

        void onPostButtonClicked();
    }

    interface Model extends BaseModel
    {
        void addObserver(ModelObserver observer);

        /**
         * Takes no argument, so the model is shaped around a single observer at a time.
         */
        void removeObserver();

        void unSubscribeSubscriptions();

        /**
         * Replaces the model's collaborators in place instead of requiring a new model.
         */
        void reloadDependency(ItemViewMyOffersService itemViewMyOffersService, ResourceProvider resourceProvider, DeveloperUtilWrapper developerUtilWrapper, ItemPromoGlobalHelper itemPromoGlobalHelper);

        void fetchListedItems();

        List<Item> reorderItemsByPromotionStatus(List<Item> items);

        Item getSoldItem();

        /**
         * The sold item's promotion is read separately from the item itself.
         */
        InventoryPromo getSoldItemInventoryPromo();
    }

    interface ModelObserver
    {
        void onItemsAvailable(List<Item> items);

        void onErrorFetchingItems();
    }
}
