/*
 * Callbacks for a subscription offer card: start billing for a subscription, or open a help link.
 */
package com.tormero.android.promoproduct.viewmodel;

import com.tormero.android.itempromo.dto.PromoSubscription;

public interface OUSubscriptionListener
{
    void onSubscriptionBillingButtonClicked(PromoSubscription promoSubscription);
    void onHelpButtonClicked(String helpLink);
}
