/*
 * Holds the category strings for item promotion events as fields of a nested annotation type. Such
 * fields are implicitly public static final constants.
 */
package com.tormero.android.itempromo;

public class ItemPromoEventConstants
{
    public @interface ItemPromoCategory
    {
        String SELLER_AD_PURCHASE = "seller_ad_purchase";
        String INVENTORY_PROMO_USE = "inventory_promo_use";
        String SUBSCRIPTION_PURCHASE = "subscription_purchase";
        String BUMP_PURCHASE = "bump_purchase";
        String PROMO_SIMPLIFIED_HELP = "promo_simplified_help";
    }
}
