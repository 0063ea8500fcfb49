/*
 * Splits the item-selection screen for a subscription swap into presenter, displayer and model
 * roles. The displayer builds its list from the model's OUInventoryPromoViewModel array and
 * reports taps through OnSwapClickedListener as a position, which maps onto Model.swap. The model
 * reports the outcome through applySuccess or applyFailure. Because Model is Parcelable, saveModel
 * can store it in the outgoing Bundle under SWAP_MODEL so the state survives activity recreation.
 */
package com.tormero.android.itempromo.contract;

import android.os.Bundle;
import android.os.Parcelable;

import com.tormero.android.billing.IABHelper;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.model.SubscriptionSwapModel;

import java.util.ArrayList;

/**
 * MVPD components for the Select Item for subscription swapping screen
 */
public interface SubscriptionSwapContract
{
    interface Presenter
    {
        void saveModel(Bundle outState);

        void start();

        void stop();
    }

    interface Displayer
    {
        void init(SubscriptionSwapModel.OUInventoryPromoViewModel[] items, OnSwapClickedListener swapClickedListener);

        void showPromotionSuccessToast(String tierName);

        void finish();

        void setResult(int resultOK);

        void setPendingSusbcriptionItemTitle(String pendingSubscriptionItem);
    }

    interface Model extends Parcelable
    {
        String getTitle(int position);

        void swap(int position);

        ArrayList<InventoryPromo> getInventoryPromos();

        SubscriptionSwapModel.OUInventoryPromoViewModel[] getOUInventoryPromoViewModels();

        void addModelObserver(ModelObserver modelObserver);

        void removeModelObserver();

        void setDependencies(IABHelper iabHelper);

        long getPendingSubscriptionItemId();

        String getPendingSubscriptionItemTitle();
    }

    interface ModelObserver
    {
        void applySuccess();

        /**
         * errorInfo carries the billing helper's activation failure details.
         */
        void applyFailure(IABHelper.ActivationFailureInfo errorInfo);
    }

    interface OnSwapClickedListener
    {
        void swapClicked(int position);
    }

    public static final String SWAP_MODEL = "swap_model_parcelable";
}
