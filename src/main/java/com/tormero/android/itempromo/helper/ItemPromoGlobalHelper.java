package com.tormero.android.itempromo.helper;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.PurchasedPromos;
import com.tormero.android.dto.SellerAdsPromosStatus;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.dto.Promo;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

/**
 * Central client-side allow-lists for promo and special types. The module provides a single
 * application-scoped instance.
 */
public class ItemPromoGlobalHelper {
    private Set<String> supportedPromotionTypeSet;
    private Set<String> supportedSpecialTypeSet;

    /**
     * This is the central place to show if the app supports certain promotions
     * or special types.
     */
    ItemPromoGlobalHelper() {
        // Subscription types are absent here, so isAtLeastOnePromotionAvailable never counts them.
        this.supportedPromotionTypeSet = new HashSet<>();
        this.supportedPromotionTypeSet.add("bump");
        this.supportedPromotionTypeSet.add("seller_ad_1d");
        this.supportedPromotionTypeSet.add("seller_ad_3d");
        this.supportedPromotionTypeSet.add("seller_ad_7d");
        this.supportedPromotionTypeSet.add("seller_ad_14d");

        this.supportedSpecialTypeSet = new HashSet<>();
        this.supportedSpecialTypeSet.add("best_value");
        this.supportedSpecialTypeSet.add("most_popular");
    }

    /**
     * a place to centralise logic for deciding if an item has promotions available to be purchased
     *
     * @param item
     *
     * @return true if there is at least one promotion available
     */
    public boolean isAtLeastOnePromotionAvailable(Item item) {
        boolean result = false;

        if (item != null && item.getItemActions() != null
                && item.getItemActions().getItemPromos() != null
                && item.getItemActions().getItemPromos().getPromos() != null) {
            // no promote option for items in state 4
            if (item.getState() == 4) {
                return false;
            }
            // Starts from the total and subtracts each unusable entry. For example, 3 promos where
            // one has no SKU and one has an unsupported type leaves 1, so the result is true.
            int counterOfPromotionsAvailable = item.getItemActions().getItemPromos().getPromos().length;
            Promo[] promotions = item.getItemActions().getItemPromos().getPromos();

            for (Promo promotion : promotions) {
                if (promotion == null || promotion.getPaymentDataAndroid() == null
                        || promotion.getPaymentDataAndroid().getSku() == null ||
                        !isPromotionTypeSupported(promotion)) {
                    counterOfPromotionsAvailable -= 1;
                }
            }

            result = counterOfPromotionsAvailable > 0;
        }

        return result;
    }

    /**
     * determines if a promo type can be promoted or not.
     * @param promotion the promotion that we are checking if it's supported
     * @return true if the promotion has no next available time and its type is supported
     */
    public boolean isPromotionTypeSupported(Promo promotion) {
        // Any non-null next available time makes the promo unsupported, whatever its type. The
        // promotion must be non-null.
        if (promotion.getNextAvailableTimeUtc() != null) {
            return false;
        }
        return this.supportedPromotionTypeSet.contains(promotion.getPromoType());
    }

    /**
     * determines if the user should see the badge for a certain special type,
     * e.g. showing most popular
     *
     * @param specialType
     *
     * @return if the special type is supported in the app
     */
    public boolean isSpecialTypeSupported(String specialType) {
        return this.supportedSpecialTypeSet.contains(specialType);
    }

    public SellerAdsPromosStatus getActiveSellerAdsPromosStatus(PurchasedPromos purchasedPromos) {
        if (purchasedPromos == null) {
            return null;
        }
        // An active status whose promotion list is empty is treated the same as no active status.
        if (purchasedPromos.getActive() != null) {
            if (checkIfSellerAdsPromosStatusExists(purchasedPromos.getActive().getSellerAd())) {
                return purchasedPromos.getActive().getSellerAd();
            }
        }
        return null;
    }

    public SellerAdsPromosStatus getExpiredSellerAdsPromosStatus(PurchasedPromos purchasedPromos) {
        if (purchasedPromos == null) {
            return null;
        }
        // Same rule as the active case: an empty promotion list yields null.
        if (purchasedPromos.getExpired() != null) {
            if (checkIfSellerAdsPromosStatusExists(purchasedPromos.getExpired().getSellerAd())) {
                return purchasedPromos.getExpired().getSellerAd();
            }
        }
        return null;
    }

    /**
     * true if the seller ads status holds at least one promotion.
     */
    private boolean checkIfSellerAdsPromosStatusExists(SellerAdsPromosStatus sellerAdsPromotion) {
        return sellerAdsPromotion != null && sellerAdsPromotion.getPromotions() != null
                && !sellerAdsPromotion.getPromotions().isEmpty();
    }

    /**
     * This method checks if the item is the current item of one of its inventory promos.
     * @param item the item that we are checking for inventory promotion
     * @return true if this is part of an inventory promo item
     */
    public static boolean isInventoryPromoItem(Item item) {
        if (item != null && item.getItemActions() != null && item.getItemActions().getInventoryPromos() != null) {
            InventoryPromo[] inventoryPromos = item.getItemActions().getInventoryPromos();
            // Entries in the inventory promos array must be non-null. The first entry whose
            // current item id matches this item returns true.
            for (InventoryPromo inventoryPromo : inventoryPromos) {
                Long currentItemId = inventoryPromo.getCurrentItemId();
                if (currentItemId != null && currentItemId == item.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @dagger.Module
    public static class Module {
        /**
         * Application scope means every injection point shares one instance.
         */
        @ApplicationScope
        @Provides
        ItemPromoGlobalHelper ItemPromoGlobalHelper() {
            return new ItemPromoGlobalHelper();
        }
    }
}
