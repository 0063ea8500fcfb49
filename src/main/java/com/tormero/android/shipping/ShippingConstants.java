/*
 * Holds two string tags, one for a buyer shipping discount type and one for a free-shipping
 * promotion.
 */
package com.tormero.android.shipping;

public class ShippingConstants {
    public static String SHIPPING_BUYER_DISCOUNT_TYPE_MVP = "ShippingDiscountMVP";
    public static String SHIPPING_BUYER_PROMO_FREE_SHIPPING = "FreeShipping";
}
