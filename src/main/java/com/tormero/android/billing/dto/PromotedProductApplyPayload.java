/*
 * Pairs a subscription promotion id with the item it moves to and, optionally, the item it
 * replaces.
 */
package com.tormero.android.billing.dto;

public class PromotedProductApplyPayload {
    String subscriptionPromotionId;
    /**
     * A primitive, so it always has a value, unlike previousItemId, which may be null.
     */
    long updatedItemId;
    Long previousItemId;

    public PromotedProductApplyPayload(String subscriptionPromotionId, long updatedItemId,
            Long previousItemId) {
        this.subscriptionPromotionId = subscriptionPromotionId;
        this.updatedItemId = updatedItemId;
        this.previousItemId = previousItemId;
    }

    public long getUpdatedItemId() {
        return updatedItemId;
    }

    public Long getPreviousItemId() {
        return previousItemId;
    }

    public String getSubscriptionPromotionId() {
        return subscriptionPromotionId;
    }
}
