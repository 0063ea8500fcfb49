/*
 * Callbacks for an applied-subscription card: applying inventory promos, opening a help link, or
 * managing the subscription.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.android.itempromo.dto.InventoryPromo;

public interface OUSubscriptionAppliedListener
{
    void onSubscriptionAppliedButtonClicked(InventoryPromo[] promoPromoSubscription);
    void onHelpButtonClicked(String helpLink);
    void onManageSubscriptionClicked();
}
