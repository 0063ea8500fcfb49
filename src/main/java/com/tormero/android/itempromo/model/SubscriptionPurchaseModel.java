/*
 * Holds the state of a subscription purchase screen: the subscriptions from the global helper, the
 * SKU of the selected tier, whether a free trial applies, and the item looked up in the cache. The
 * public constructor builds this state from a bundle and helpers. The parcel constructor restores
 * only the id, the subscriptions, the SKU and the flag, so the item stays null until
 * reloadDependancies looks it up again. Tier changes are pushed to the single observer set through
 * addObserver.
 */
package com.tormero.android.itempromo.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.contract.SubscriptionPurchaseContract;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ImageUtil;

public class SubscriptionPurchaseModel implements SubscriptionPurchaseContract.Model {

    private SubscriptionPurchaseContract.ModelObserver modelObserver;
    public static final String PARCELABLE_MODEL = "subscription_purchase_model";
    /**
     * Stays 0 unless the parcel constructor sets it; reloadDependancies uses it as the cache key.
     */
    private long itemId = 0;

    private PromoSubscription[] promoSubscriptions;
    private String selectedTierSku;
    private boolean isFreeTrialAvailable;
    private Item item;
    private ImageUtil imageUtil;
    private static final String SKU_NULL_MESSAGE = "SKU is expected to be non-null!";

    public static final Parcelable.Creator<SubscriptionPurchaseModel> CREATOR = new Parcelable.Creator<SubscriptionPurchaseModel>() {
        @Override
        public SubscriptionPurchaseModel createFromParcel(Parcel in) {
            return new SubscriptionPurchaseModel(in);
        }

        @Override
        public SubscriptionPurchaseModel[] newArray(int size) {
            return new SubscriptionPurchaseModel[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel writes them: long id, typed array, string, byte;
     * item and imageUtil are left null here.
     */
    protected SubscriptionPurchaseModel(Parcel in) {
        itemId = in.readLong();
        promoSubscriptions = in.createTypedArray(PromoSubscription.CREATOR);
        selectedTierSku = in.readString();
        isFreeTrialAvailable = in.readByte() != 0;
    }

    public SubscriptionPurchaseModel(
        BundleWrapper bundle,
        GlobalSubscriptionHelper globalSubscriptionHelper,
        ImageUtil imageUtil,
        ItemPromoDTOExtractor itemPromoDTOExtractor,
        ItemCache itemCache
    ) {
        // Without an "itemId" key the item stays null and is passed as null to
        // isFreeTrialAvailable and later to getThumbnailImage.
        if (bundle.containsKey("itemId")) {
            this.item = itemCache.getItemById(bundle.getLong("itemId", 0));
        }
        this.imageUtil = imageUtil;
        promoSubscriptions = globalSubscriptionHelper.getSubscriptions();
        isFreeTrialAvailable = itemPromoDTOExtractor.isFreeTrialAvailable(item);
        // When several subscriptions are preselected, the last one in array order wins; when none
        // is, selectedTierSku stays null.
        for (PromoSubscription promoSub: promoSubscriptions) {
            if (promoSub.isPreselected()) {
                selectedTierSku = promoSub.getPaymentDataAndroid().getSku();
            }
        }
        DeveloperUtil.Assert(selectedTierSku != null, SKU_NULL_MESSAGE);
    }

    @Override
    public PromoSubscription[] getPromoSubscriptions() {
        return promoSubscriptions;
    }

    @Override
    public void setSelectedTier(String sku) {
        DeveloperUtil.Assert(selectedTierSku != null, SKU_NULL_MESSAGE);
        selectedTierSku = sku;
        // The observer is called without a null check, so addObserver must have run first.
        modelObserver.onTierSelectionChanged(getSelectedSubscription());
    }

    @Override
    public PromoSubscription getSelectedSubscription() {
        // Linear search by SKU equality; returns null when no subscription carries the selected
        // SKU.
        for (PromoSubscription promoSubscription : promoSubscriptions) {
            if (promoSubscription.getPaymentDataAndroid().getSku().equals(selectedTierSku)) {
                return promoSubscription;
            }
        }
        return null;
    }

    @Override
    public PromoSubscription getPurchasedSubscription() {
        // Returns the first purchased subscription in array order, or null if none is purchased.
        for (PromoSubscription promoSubscription : promoSubscriptions) {
            if (promoSubscription.isPurchased()) {
                return promoSubscription;
            }
        }

        return null;
    }

    @Override
    public Uri getItemImageUriIfAvailable() {
        // A missing thumbnail leaves the result null.
        Image thumbnailImage = imageUtil.getThumbnailImage(item);
        Uri itemImageUri = null;
        if (thumbnailImage != null) {
            itemImageUri = thumbnailImage.getUri();
        }
        DeveloperUtil.Assert(itemImageUri != null);
        return itemImageUri;
    }

    @Override
    public boolean isFreeTrialAvailable() {
        return isFreeTrialAvailable;
    }

    @Override
    public Item getItem() {
        return item;
    }

    @Override
    public void addObserver(SubscriptionPurchaseContract.ModelObserver observer) {
        modelObserver = observer;
    }

    @Override
    public void removeObserver() {
        modelObserver = null;
    }

    @Override
    public void reloadDependancies(ItemCache itemCache) {
        this.item = itemCache.getItemById(itemId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes item.getId() rather than the itemId field, so item must be non-null when the
        // model is parceled.
        dest.writeLong(item.getId());
        dest.writeTypedArray(promoSubscriptions, flags);
        dest.writeString(selectedTierSku);
        // The boolean travels as one byte, 1 or 0, and is read back as != 0.
        dest.writeByte((byte) (isFreeTrialAvailable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
