/*
 * Static checks about shipping for an item being posted, a listed item and a buyer discount. A
 * missing category, missing shipping attributes or a missing discount make these return false
 * instead of throwing.
 */
package com.tormero.android.utils;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.payments.BuyerDiscountResponse;
import com.tormero.android.shipping.ShippingConstants;

public class ShippingUtils {
    public static boolean isItemCategoryNotShippable(PostingShippingInfo postingShippingInfo, ItemPost itemPost) {
        // An item without a category is never reported as a disallowed category.
        if (itemPost.getCategory() == null) {
            return false;
        }
        int categoryId = itemPost.getCategory().getId();

        // A null disallowed list means no category is blocked; categoryId is boxed to Integer for
        // the contains() lookup.
        return postingShippingInfo.getCategoriesForWhichPostingAsShippableIsDisallowed() != null &&
                postingShippingInfo.getCategoriesForWhichPostingAsShippableIsDisallowed().contains(categoryId);

    }

    public static boolean isSellerPayingForShipping(Item item) {
        return item != null && item.getShippingAttributes() != null && item.getShippingAttributes().isSellerPayingForShipping();
    }

    public static boolean hasFreeShippingBuyerDiscount(BuyerDiscountResponse.BuyerDiscount buyerDiscount) {
        // Calling equals on the constant means a null type name returns false instead of throwing.
        return buyerDiscount != null
                && ShippingConstants.SHIPPING_BUYER_PROMO_FREE_SHIPPING.equals(buyerDiscount.getBuyerDiscountTypeName());
    }

}
