/*
 * Lets the user apply a pending subscription item to one of several existing inventory promos. It
 * holds the promo list and the pending item's id and title, and it builds one row view model per
 * promo on first request. swap sends an apply payload through IABHelper and passes this object as
 * the result handler, so success or failure comes back here and goes on to the observer if one is
 * registered. Only the promo list, id and title are parceled; iabHelper is null after restoration
 * until setDependencies supplies it.
 */
package com.tormero.android.itempromo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.dto.PromotedProductApplyPayload;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.dto.InventoryPromo;

import java.util.ArrayList;

public class SubscriptionSwapModel implements SubscriptionSwapContract.Model,
        IABHelper.ApplyResultHandler {
    public static final String INVENTORY_PROMOS = "inventory_promos";
    public static final String PENDING_SUBSCRIPTION_ITEM_ID = "pending_subscription_item_id";
    public static final String PENDING_SUBSCRIPTIONS_ITEM_TITLE =
            "pending_subscription_item_title";

    private SubscriptionSwapContract.ModelObserver modelObserver;
    private ArrayList<InventoryPromo> inventoryPromos;
    /**
     * Built lazily and cached; not parceled, so it is rebuilt after restoration.
     */
    private OUInventoryPromoViewModel[] viewModels;
    private long pendingSubscriptionItemId;
    private String pendingSubscriptionItemTitle;
    private IABHelper iabHelper;

    public static final Parcelable.Creator<SubscriptionSwapModel> CREATOR = new Parcelable.Creator<SubscriptionSwapModel>() {
        @Override
        public SubscriptionSwapModel createFromParcel(Parcel in) {
            return new SubscriptionSwapModel(in);
        }

        @Override
        public SubscriptionSwapModel[] newArray(int size) {
            return new SubscriptionSwapModel[size];
        }
    };

    public SubscriptionSwapModel(
            IABHelper iabHelper,
            ArrayList<InventoryPromo> inventoryPromos,
            long pendingSubscriptionItemId,
            String pendingSubscriptionItemTitle
    ) {
        this.inventoryPromos = inventoryPromos;
        this.pendingSubscriptionItemId = pendingSubscriptionItemId;
        this.pendingSubscriptionItemTitle = pendingSubscriptionItemTitle;
        // Uses the same assignment path that a restored model uses to receive its helper.
        setDependencies(iabHelper);
    }

    @Override
    public OUInventoryPromoViewModel[] getOUInventoryPromoViewModels() {
        // Built once and never refreshed, so later changes to the list are not reflected; for
        // example, three promos give an array of three entries in list order.
        if (viewModels == null) {
            viewModels = new OUInventoryPromoViewModel[inventoryPromos.size()];
            for (int i = 0; i < inventoryPromos.size(); i++) {
                viewModels[i] = new OUInventoryPromoViewModel(inventoryPromos.get(i));
            }
        }
        return viewModels;
    }

    @Override
    public String getPendingSubscriptionItemTitle() {
        return pendingSubscriptionItemTitle;
    }

    @Override
    public String getTitle(int position) {
        // position indexes the list directly, matching the view model array order; an out-of-range
        // position throws IndexOutOfBoundsException.
        return inventoryPromos.get(position).getCurrentItemTitle();
    }

    @Override
    public void swap(int position) {
        InventoryPromo promo = inventoryPromos.get(position);
        // Combines the chosen promo's id, the pending subscription item id and the item currently
        // holding that promo.
        PromotedProductApplyPayload payload = new PromotedProductApplyPayload(
                promo.getInventoryPromoId(),
                pendingSubscriptionItemId,
                promo.getCurrentItemId());
        // Passing this routes the outcome to onApplySuccess or onApplyFailure below.
        iabHelper.applyProduct(payload, iabHelper.createApplyResultCallback(this));
    }

    @Override
    public void addModelObserver(SubscriptionSwapContract.ModelObserver modelObserver) {
        this.modelObserver = modelObserver;
    }

    @Override
    public void removeModelObserver() {
        this.modelObserver = null;
    }

    @Override
    public void setDependencies(IABHelper iabHelper) {
        this.iabHelper = iabHelper;
    }

    @Override
    public void onApplySuccess() {
        // The null check drops results that arrive after removeModelObserver.
        if (modelObserver != null) {
            modelObserver.applySuccess();
        }
    }

    @Override
    public void onApplyFailure(IABHelper.ActivationFailureInfo result) {
        if (modelObserver != null) {
            modelObserver.applyFailure(result);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the parcel constructor.
        dest.writeTypedList(inventoryPromos);
        dest.writeLong(pendingSubscriptionItemId);
        dest.writeString(pendingSubscriptionItemTitle);
    }

    @Override
    public ArrayList<InventoryPromo> getInventoryPromos() {
        return inventoryPromos;
    }

    @Override
    public long getPendingSubscriptionItemId() {
        return pendingSubscriptionItemId;
    }

    /**
     * iabHelper, the observer and viewModels are all null after this constructor.
     */
    protected SubscriptionSwapModel(Parcel in) {
        inventoryPromos = in.createTypedArrayList(InventoryPromo.CREATOR);
        pendingSubscriptionItemId = in.readLong();
        pendingSubscriptionItemTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its model; it copies the
     * title, small image link and overall view count once, at construction.
     */
    public class OUInventoryPromoViewModel {
        String title;
        String imgUri;
        int viewCount;

        public OUInventoryPromoViewModel(InventoryPromo inventoryPromo) {
            this.title = inventoryPromo.getCurrentItemTitle();
            this.imgUri = inventoryPromo.getGetImgPermalinkSmall();
            this.viewCount = inventoryPromo.getViewCountOverall();
        }

        public String getTitle() {
            return title;
        }

        public String getImgUri() {
            return imgUri;
        }

        public int getViewCount() {
            return viewCount;
        }
    }

}
