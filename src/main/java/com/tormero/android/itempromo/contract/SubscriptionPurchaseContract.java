/*
 * Splits the subscription purchase screen into displayer, presenter and model roles. The presenter
 * forwards tier clicks to the model by title through setSelectedTier. The model answers through
 * ModelObserver.onTierSelectionChanged with the chosen PromoSubscription, so the displayer can
 * update the description, price and action button. After a purchase the displayer can show a
 * success dialog listing promoted items and then finish the activity.
 */
package com.tormero.android.itempromo.contract;

import android.net.Uri;

import com.tormero.android.core.BaseContract;
import com.tormero.android.dto.Item;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.itempromo.dto.PromotedItem;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.ArrayList;

public interface SubscriptionPurchaseContract
        extends BaseContract<SubscriptionPurchaseContract.Displayer, SubscriptionPurchaseContract.Presenter>
{
    interface Displayer extends BaseDisplayer
    {
        void setDescription(String description);

        void setPriceToDisplay(String priceToDisplay);

        void makeActionButtonPrimary(String buttonText);

        void makeActionButtonSecondary(String buttonText);

        /**
         * selection is the index into tierData of the tier shown as chosen.
         */
        void initTiers(ArrayList<TormeRoSelectionViewData> tierData, int selection);

        void showSuccessDialogFragment(boolean maxPromotedItems,
                                       ArrayList<PromotedItem> promotedItems,
                                       ThrottleClickListener onUnpromotedItemClicked);

        void finishActivity();
    }

    interface Presenter extends BasePresenter<Displayer>
    {
        String getRestrictionText();

        void onActionButtonClicked();

        void onLearnMoreButtonClick();

        /**
         * Tiers are identified by their title string here and in setSelectedTier, so titles must
         * be distinct.
         */
        void onTierViewClicked(String title);
    }

    interface Model extends BaseModel
    {
        void addObserver(ModelObserver observer);

        void removeObserver();

        void setSelectedTier(String title);

        /**
         * Swaps in a new ItemCache without recreating the model.
         */
        void reloadDependancies(ItemCache itemCache);

        Uri getItemImageUriIfAvailable();

        Item getItem();

        PromoSubscription[] getPromoSubscriptions();

        PromoSubscription getSelectedSubscription();

        PromoSubscription getPurchasedSubscription();

        boolean isFreeTrialAvailable();
    }

    interface ModelObserver
    {
        void onTierSelectionChanged(PromoSubscription promoSubscription);
    }
}
